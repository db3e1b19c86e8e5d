package cn.quanoto.commons.validation.group;

/**
 * 删除实体校验组
 */
public interface Del {
}
