package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.NormalDesensitization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义脱敏注解
 */
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = NormalDesensitization.class)
public @interface DesensitizationSerializer {
    /**
     * 首部包含字符个数
     */
    int startInclude();

    /**
     * 尾部排除字符个数
     */
    int endExclude();
}
