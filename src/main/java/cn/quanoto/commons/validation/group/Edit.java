package cn.quanoto.commons.validation.group;

/**
 * 修改实体校验组
 */
public interface Edit {
}
