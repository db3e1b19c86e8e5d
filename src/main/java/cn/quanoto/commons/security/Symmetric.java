package cn.quanoto.commons.security;

/**
 * 对称加密
 */
public interface Symmetric {
    /**
     * 加密
     *
     * @param content 内容
     * @return {@link String}
     */
    String encrypt(String content);

    /**
     * 解密
     *
     * @param encryptHex 加密
     * @return {@link String}
     */
    String decrypt(String encryptHex);
}
