package cn.quanoto.commons.helper;

import cn.hutool.core.util.RandomUtil;
import cn.quanoto.commons.security.Signature;
import cn.quanoto.utils.entity.UserPwd;

/**
 * <p>注册时：</p>
 * <p>使用{@link PwdRuleHelper#generatePwd(String)}方法获取加密后的密码与盐</p>
 * <p>或者使用{@link PwdRuleHelper#randomSalt()} + {@link PwdRuleHelper#generatePwd(String, String)}方法获取加密后的密码</p>
 *
 * <p>登录时：</p>
 * <p>使用{@link PwdRuleHelper#verify(UserPwd, String)}或者{@link PwdRuleHelper#verify(String, String, String)}方法校验密码</p>
 * <p>首先是从数据库获取密码数据，数据库中需要有保存用户密码与盐</p>
 * <p>然后使用{@link UserPwd#setPwd(String)}与{@link UserPwd#setSalt(String)}保存密码与盐</p>
 * <p>最后将登录密码封装在{@link PwdRuleHelper#verify(String, String, String)}第一个参数中，</p>
 * <p>或者将登录密码与数据库中的盐封装在{@link PwdRuleHelper#verify(UserPwd, String)}中</p>
 */
public class PwdRuleHelper {
    private final Signature signature;
    /**
     * Password and salt are inserted into this template in that order; changing it invalidates
     * every stored hash.
     */
    private static final String PWD_FORMAT = "$#a%s.%s!";

    public PwdRuleHelper(Signature signature) {
        this.signature = signature;
    }

    public String randomSalt() {
        // 16 random characters; the salt must be stored alongside the hash, because verify needs
        // it.
        return RandomUtil.randomString(16);
    }

    public String generatePwd(String pwd, String salt) {
        // Same pwd and salt always give the same result, which is what lets verify recompute and
        // compare.
        return signature.sign(String.format(PWD_FORMAT, pwd, salt));
    }

    public UserPwd generatePwd(String pwd) {
        String salt = randomSalt();
        // Salt is generated first and used for the hash, and both are returned together for
        // storage.
        return new UserPwd(generatePwd(pwd, salt), salt);
    }

    /**
     * <p>登录时校验方式1</p>
     *
     * @param pwd      密码
     * @param salt     盐
     * @param security 加密后的密码
     * @return boolean true 表示校验通过，反之失败
     */
    public boolean verify(String pwd, String salt, String security) {
        // A plain equals comparison; a null security value gives false.
        return signature.sign(String.format(PWD_FORMAT, pwd, salt)).equals(security);
    }

    /**
     * <p>登录时校验方式2</p>
     *
     * @param pwd      用户信息，{@link UserPwd#setSalt(String)}盐；{@link UserPwd#setPwd(String)}登录密码
     * @param security 加密后的密码
     * @return boolean true 表示校验通过，反之失败
     */
    public boolean verify(UserPwd pwd, String security) {
        // The UserPwd carries the login password, not the stored hash; the stored hash is passed
        // as security.
        return verify(pwd.getPwd(), pwd.getSalt(), security);
    }
}
