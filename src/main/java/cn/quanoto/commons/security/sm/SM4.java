/*
 * Symmetric implementation backed by Hutool's SM4 cipher, using ECB mode with PKCS7Padding by
 * default; encrypt returns hex ciphertext and decrypt returns the plain text.
 */
package cn.quanoto.commons.security.sm;

import cn.quanoto.commons.security.Symmetric;

public class SM4 implements Symmetric {
    private static final String mode = "ECB";
    private static final String padding = "PKCS7Padding";
    cn.hutool.crypto.symmetric.SM4 sm4;

    public SM4() {
        this.sm4 = new cn.hutool.crypto.symmetric.SM4(mode, padding);
    }

    public SM4(String key) {
        this(mode, padding, key);
    }

    public SM4(String mode, String padding, String key) {
        // SM4 takes a 128-bit key, so the key string must encode to exactly 16 bytes in the
        // platform default charset.
        this.sm4 = new cn.hutool.crypto.symmetric.SM4(mode, padding, key.getBytes());
    }

    @Override
    public String encrypt(String content) {
        return sm4.encryptHex(content);
    }

    @Override
    public String decrypt(String encryptHex) {
        return sm4.decryptStr(encryptHex);
    }

    public static void main(String[] args) {
        SM4 sm4 = new SM4();
        String encrypted = sm4.encrypt("abc");
        System.out.println(encrypted);
        String decrypted = sm4.decrypt(encrypted);
        System.out.println(decrypted);
    }


}
