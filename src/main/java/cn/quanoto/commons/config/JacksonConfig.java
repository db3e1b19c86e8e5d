/*
 * Registers a Jackson builder customizer that, when the common properties enable long-to-string,
 * serializes long values as JSON strings.
 */
package cn.quanoto.commons.config;

import cn.hutool.extra.spring.SpringUtil;
import cn.quanoto.commons.CommonProperties;

import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class JacksonConfig {
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer jackson2ObjectMapperBuilderCustomizer() {
        // The properties bean is looked up each time the builder is customized, so it must already
        // be registered when the ObjectMapper is built; a value such as 123L is then written as
        // "123".
        return jacksonObjectMapperBuilder -> {
            CommonProperties commonProperties = SpringUtil.getBean(CommonProperties.class);
            if (commonProperties.isLong2Str()) {
                jacksonObjectMapperBuilder.serializerByType(long.class, ToStringSerializer.instance);
                jacksonObjectMapperBuilder.serializerByType(Long.class, ToStringSerializer.instance);
                // Long.TYPE is the same class as long.class, so this repeats the first
                // registration.
                jacksonObjectMapperBuilder.serializerByType(Long.TYPE, ToStringSerializer.instance);
            }
        };
    }
}
