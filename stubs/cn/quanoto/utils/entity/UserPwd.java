/*
 * Stand-in for the password entity of the separate cn.quanoto.utils library, which is not published:
 * the members that PwdRuleHelper uses.
 */
package cn.quanoto.utils.entity;

/**
 * 用户密码与盐
 */
public class UserPwd {
    private String pwd;
    private String salt;

    public UserPwd() {
    }

    public UserPwd(String pwd, String salt) {
        this.pwd = pwd;
        this.salt = salt;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
