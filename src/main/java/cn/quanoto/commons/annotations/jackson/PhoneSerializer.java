package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.PhoneDesensitization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 座机号脱敏注解
 */
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = PhoneDesensitization.class)
public @interface PhoneSerializer {
}
