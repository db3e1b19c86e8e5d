/*
 * Writes email addresses to JSON masked by DesensitizedUtil.email, while null and empty strings go
 * out unchanged.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.core.util.DesensitizedUtil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 脱敏输出邮件地址 Json序列化
 */
public class EmailDesensitization extends JsonSerializer<String> {
    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // isEmpty is true for both null and "", so email only gets a non-empty string.
        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            gen.writeString(DesensitizedUtil.email(value));
        }
    }
}
