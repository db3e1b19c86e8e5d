/*
 * Bean Validation check for fields annotated with @IDCard: null and empty strings pass, and any
 * other string is valid only if Hutool's IdcardUtil.isValidCard accepts it.
 */
package cn.quanoto.commons.validation.impl;

import cn.hutool.core.util.IdcardUtil;
import cn.quanoto.commons.validation.valid.IDCard;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 身份证校验验证器实现
 */
public class IDCardValidator implements ConstraintValidator<IDCard, String> {

    /**
     * Nothing is read from the annotation, so every instance checks strings the same way.
     */
    @Override
    public void initialize(IDCard constraintAnnotation) {
    }

    @Override
    public boolean isValid(String obj, ConstraintValidatorContext constraintValidatorContext) {
        if (StringUtils.isEmpty(obj)) {
           // 字符串为空 交给@NotBlank 作为统一验证提示约束
            return true;
        }
        return IdcardUtil.isValidCard(obj);
    }


}
