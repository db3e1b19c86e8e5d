/*
 * Contract for enums exposing a value and a display text.
 */
package cn.quanoto.commons.enums;

import com.fasterxml.jackson.annotation.JsonValue;

public interface IEnum {

    String getValue();

    /**
     * Jackson writes implementing enums as this text, not the constant name.
     */
    @JsonValue
    String getText();
}
