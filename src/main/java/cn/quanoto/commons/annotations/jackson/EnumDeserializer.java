package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.EnumDeserializerImpl;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 枚举反序列化注解
 */
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonDeserialize(using = EnumDeserializerImpl.class)
public @interface EnumDeserializer {
}
