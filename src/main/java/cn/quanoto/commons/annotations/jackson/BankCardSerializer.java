package cn.quanoto.commons.annotations.jackson;

import cn.quanoto.commons.jackson.BankCardDesensitization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 银行卡脱敏注解
 */
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonSerialize(using = BankCardDesensitization.class)
public @interface BankCardSerializer {
}
