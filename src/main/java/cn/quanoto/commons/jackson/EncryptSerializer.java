/*
 * Encrypts non-empty string values with the application's Symmetric bean when writing JSON. Any
 * encryption failure becomes a BusinessException with code 10030.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.extra.spring.SpringUtil;
import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.commons.security.Symmetric;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 加密 序列化
 */
public class EncryptSerializer extends JsonSerializer<String> {

    /**
     * Fetched once from the Spring context during class initialization, so the context must exist
     * before this serializer is first loaded.
     */
    private static final Symmetric symmetric = SpringUtil.getBean(Symmetric.class);

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Null and empty values are written without encryption.
        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            try {
                gen.writeString(symmetric.encrypt(value));
            } catch (Exception ex) {
                throw new BusinessException("10030", "无效的数据");
            }
        }

    }

}
