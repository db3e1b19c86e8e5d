/*
 * Masks identity card numbers in JSON output, leaving some leading and trailing characters
 * visible. createContextual reads both counts from the property's IdCardSerializer annotation, or
 * else keeps this instance's counts, which are 1 and 2 by default. It returns a new instance that
 * does the masking.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.core.util.DesensitizedUtil;
import cn.quanoto.commons.annotations.jackson.IdCardSerializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 身份证信息 序列化
 */
public class IdCardDesensitization extends JsonSerializer<String> implements ContextualSerializer {

    /**
     * Number of leading characters left visible.
     */
    private int front = 1;

    /**
     * Number of trailing characters left visible.
     */
    private int end = 2;

    public IdCardDesensitization() {
    }

    public IdCardDesensitization(int front, int end) {
        this.front = front;
        this.end = end;
    }

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            // With the defaults, an 18-character number keeps its first character and last two,
            // and the 15 in between become asterisks.
            gen.writeString(DesensitizedUtil.idCardNum(value, front, end));
        }
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider serializerProvider, BeanProperty property) throws JsonMappingException {

        // Starts from this instance's settings, so a property without the annotation inherits them
        // rather than fixed constants.
        int front = this.front;
        int end = this.end;

        if (property != null) {
            IdCardSerializer idCardSerializer = property.getAnnotation(IdCardSerializer.class);
            if (idCardSerializer != null) {
                front = idCardSerializer.front();
                end = idCardSerializer.end();
            }
        }

        return new IdCardDesensitization(front,end);
    }
}
