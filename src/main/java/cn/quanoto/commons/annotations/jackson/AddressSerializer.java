/*
 * Field annotation that routes serialization of the field through AddressDesensitization. It
 * bundles that binding via JacksonAnnotationsInside, and value defaults to 6.
 */
package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.AddressDesensitization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 地址脱敏注解
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = AddressDesensitization.class)
public @interface AddressSerializer {

    int value() default 6;

}
