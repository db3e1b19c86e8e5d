/*
 * Decrypts non-empty JSON string values with the application's Symmetric bean during
 * deserialization, and returns null or empty input as it is.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.extra.spring.SpringUtil;
import cn.quanoto.commons.security.Symmetric;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 解密 反序列化
 */
public class DecryptDeserializer extends JsonDeserializer<String> {

    /**
     * Fetched once from the Spring context when the class is initialized, so that context must be
     * ready before this class is first loaded.
     */
    private static final Symmetric symmetric = SpringUtil.getBean(Symmetric.class);

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctx) throws IOException {

        String valueAsString = p.getValueAsString();

        if (StringUtils.isEmpty(valueAsString)) {
            return valueAsString;
        }

        // Any decryption failure, including malformed input, is rethrown as a RuntimeException
        // with a fixed message.
        try {
            return symmetric.decrypt(valueAsString);
        }catch (Exception ex){
            throw new RuntimeException("非法数据");
        }
    }
}
