package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.RealNameDesensitization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注解：汉字姓名脱敏
 */
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = RealNameDesensitization.class)
public @interface ChineseNameSerializer {
}
