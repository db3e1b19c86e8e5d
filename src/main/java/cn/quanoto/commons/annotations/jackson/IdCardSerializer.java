package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.IdCardDesensitization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 身份证脱敏注解
 */
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = IdCardDesensitization.class)
public @interface IdCardSerializer {

    /**
     * 身份证号前端保留1位
     *
     * @return int
     */
    int front() default 1;

    /**
     * 尾部排除2位
     *
     * @return int
     */
    int end() default 2;
}
