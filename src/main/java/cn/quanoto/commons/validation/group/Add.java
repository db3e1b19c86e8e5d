package cn.quanoto.commons.validation.group;

/**
 * 增加实体校验组
 */
public interface Add {
}
