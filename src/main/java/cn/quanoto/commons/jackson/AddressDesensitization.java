/*
 * Masks address strings when writing JSON by hiding a number of trailing characters. Jackson first
 * calls createContextual for each property; it reads that number from the property's
 * AddressSerializer annotation, or uses 6, and returns a configured instance that then does the
 * serializing.
 */
package cn.quanoto.commons.jackson;

import cn.hutool.core.util.DesensitizedUtil;
import cn.quanoto.commons.annotations.jackson.AddressSerializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 地址信息 序列化
 */
public class AddressDesensitization extends JsonSerializer<String> implements ContextualSerializer {

    /**
     * Number of trailing characters to hide; stays 0 in an instance built by the no-argument
     * constructor, since createContextual never reads it.
     */
    private int len;

    public AddressDesensitization() {
    }

    public AddressDesensitization(int len) {
        this.len = len;
    }

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {

        if (StringUtils.isEmpty(value)) {
            gen.writeString(value);
        } else {
            // With len 6, a 10-character address keeps its first 4 characters and shows 6
            // asterisks.
            gen.writeString(DesensitizedUtil.address(value, len));
        }

    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider prov, BeanProperty property) throws JsonMappingException {

        // Applies when there is no property, such as for a root value, or when the property has no
        // AddressSerializer annotation.
        int len = 6;

        if (property != null) {
            AddressSerializer addressSerializer = property.getAnnotation(AddressSerializer.class);
            if (addressSerializer != null) {
                len = addressSerializer.value();
            }
        }

        return new AddressDesensitization(len);
    }
}
