/*
 * Masks any string in JSON output by replacing a range of characters with asterisks.
 * createContextual takes the range from the property's DesensitizationSerializer annotation, or
 * else keeps this instance's range, 1 to 2 by default. It returns a new instance that holds that
 * range and does the masking.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.core.util.StrUtil;
import cn.quanoto.commons.annotations.jackson.DesensitizationSerializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 通用脱敏
 */
public class NormalDesensitization extends JsonSerializer<String> implements ContextualSerializer {


    /**
     * Start index of the hidden range, counted from 0 and inclusive.
     */
    private int front = 1;

    /**
     * End index of the hidden range, exclusive. It is a position, not a count of trailing
     * characters kept, unlike the end in the identity card serializer.
     */
    private int end = 2;


    public NormalDesensitization() {
    }

    public NormalDesensitization(int front, int end) {
        this.front = front;
        this.end = end;
    }

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {

        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            // With the defaults 1 and 2, "abcdef" becomes "a*cdef", because only the character at
            // index 1 is hidden.
            gen.writeString(StrUtil.hide(value, front, end));
        }

    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider serializerProvider, BeanProperty property) throws JsonMappingException {

        // Starts from this instance's range, so a property without the annotation inherits it.
        int front = this.front;
        int end = this.end;

        if (property != null) {

            DesensitizationSerializer desensitizationSerializer = property.getAnnotation(DesensitizationSerializer.class);

            if (desensitizationSerializer != null) {
                front = desensitizationSerializer.startInclude();
                end = desensitizationSerializer.endExclude();
            }

        }

        return new NormalDesensitization(front, end);
    }
}
