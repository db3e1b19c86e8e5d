/*
 * Symmetric implementation backed by Hutool's AES cipher, using ECB mode with PKCS7Padding by
 * default; encrypt returns hex text and decrypt turns that text back into a string.
 */
package cn.quanoto.commons.security.noraml;

import cn.quanoto.commons.security.Symmetric;

public class AES implements Symmetric {
    private static final String mode = "ECB";
    private static final String padding = "PKCS7Padding";

    private final cn.hutool.crypto.symmetric.AES aes;


    public AES() {
        this.aes = new cn.hutool.crypto.symmetric.AES(mode, padding);
    }

    public AES(String key) {
        this(mode, padding, key);
    }

    public AES(String mode, String padding, String key) {
        // The key is the string's bytes in the platform default charset, and AES accepts only 16,
        // 24 or 32 bytes, so a 16-character ASCII key gives AES-128.
        this.aes = new cn.hutool.crypto.symmetric.AES(mode, padding, key.getBytes());
    }

    @Override
    public String encrypt(String content) {
        return aes.encryptHex(content);
    }

    @Override
    public String decrypt(String encryptHex) {
        return aes.decryptStr(encryptHex);
    }


    public static void main(String[] args) {
        AES aes = new AES();
        String encrypted = aes.encrypt("abc");
        System.out.println(encrypted);
        String decrypted = aes.decrypt(encrypted);
        System.out.println(decrypted);
    }


}
