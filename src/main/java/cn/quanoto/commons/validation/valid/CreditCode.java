/*
 * Constraint annotation for fields only, kept at runtime so Bean Validation can find it and run
 * CreditCodeValidator, which reports this message on failure.
 */
package cn.quanoto.commons.validation.valid;

import cn.quanoto.commons.validation.impl.CreditCodeValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 社会信用代码 自定义校验注解
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = CreditCodeValidator.class)
public @interface CreditCode {
    String message() default "请输入正确的社会信用代码";

    // Groups such as Add or Edit limit the check to validations run for those groups.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
