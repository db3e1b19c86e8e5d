/*
 * Writes Chinese personal names to JSON masked by DesensitizedUtil.chineseName, while null and
 * empty strings go out unchanged.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.core.util.DesensitizedUtil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 中文姓名 序列化
 */
public class RealNameDesensitization extends JsonSerializer<String> {
    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // isEmpty is true for both null and "", so chineseName only gets a non-empty string.
        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            gen.writeString(DesensitizedUtil.chineseName(value));
        }
    }
}
