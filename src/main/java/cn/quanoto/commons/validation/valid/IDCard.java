/*
 * Field-only, runtime-visible Bean Validation constraint checked by IDCardValidator; groups and
 * payload are the members every Bean Validation constraint must declare.
 */
package cn.quanoto.commons.validation.valid;

import cn.quanoto.commons.validation.impl.IDCardValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 身份证号 自定义校验注解
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = IDCardValidator.class)
public @interface IDCard {
    // This text reaches the client in the 10031 message list when a value fails.
    String message() default "请输入正确的身份证号";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
