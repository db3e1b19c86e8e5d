package cn.quanoto.commons.security;

/**
 * 非对称加密
 */
public interface Asymmetric {
}
