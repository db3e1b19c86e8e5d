/*
 * Enumerates two digest modes, each carrying a Chinese display text.
 */
package cn.quanoto.commons.enums;

public enum DigestEnum {
    normal("正常"),
    sm("国密"),
    ;

    private final String text;

    DigestEnum(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
