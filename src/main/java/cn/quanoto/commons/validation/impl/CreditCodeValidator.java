/*
 * Implements the CreditCode constraint on strings: null and empty values pass, and any other value
 * must satisfy hutool's credit-code check.
 */
package cn.quanoto.commons.validation.impl;

import cn.hutool.core.util.CreditCodeUtil;
import cn.quanoto.commons.validation.valid.CreditCode;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 社会信用代码校验验证器实现
 */
public class CreditCodeValidator implements ConstraintValidator<CreditCode, String> {

    /**
     * No annotation attributes are read, so nothing needs setting up.
     */
    @Override
    public void initialize(CreditCode constraintAnnotation) {
    }

    @Override
    public boolean isValid(String obj, ConstraintValidatorContext constraintValidatorContext) {
        if (StringUtils.isEmpty(obj)) {
            // 字符串为空 交给@NotBlank 作为统一验证提示约束
            return true;
        }
        return CreditCodeUtil.isCreditCode(obj);
    }


}
