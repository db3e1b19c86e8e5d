/*
 * Signs content by hashing it with SHA-256 through Hutool, giving 64 hex characters.
 */
package cn.quanoto.commons.security.noraml;

import cn.hutool.crypto.digest.DigestUtil;
import cn.quanoto.commons.security.Signature;

public class Sha256 implements Signature {
    @Override
    public String sign(String content) {
        return DigestUtil.sha256Hex(content);
    }
}
