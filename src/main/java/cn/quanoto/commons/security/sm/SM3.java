/*
 * Signs content with an SM3 digest, hex encoded; the Hutool digester is built once per instance
 * and reused for every call.
 */
package cn.quanoto.commons.security.sm;

import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.crypto.digest.Digester;
import cn.quanoto.commons.security.Signature;

public class SM3 implements Signature {
    private final Digester sm3 = DigestUtil.digester("sm3");

    @Override
    public String sign(String content) {
        return sm3.digestHex(content);
    }
}
