package cn.quanoto.commons.security;

/**
 * 签名接口
 */
public interface Signature {
    /**
     * 摘要
     *
     * @param content 内容
     * @return {@link String}
     */
    String sign(String content);
}
