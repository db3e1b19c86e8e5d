/*
 * Writes bank card numbers to JSON masked by Hutool's DesensitizedUtil.bankCard, while null and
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
 * 银行卡 序列化
 */
public class BankCardDesensitization extends JsonSerializer<String> {
    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // isEmpty is true for both null and "", so the masking call only gets a non-empty string.
        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            gen.writeString(DesensitizedUtil.bankCard(value));
        }
    }
}
