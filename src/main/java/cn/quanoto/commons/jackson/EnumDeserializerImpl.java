/*
 * Turns a JSON scalar into the IEnum constant whose getValue() equals the scalar's text, and
 * throws BusinessException 10023 when no constant matches. Jackson calls createContextual first to
 * bind the target enum class from the contextual type. The instance it returns then does the
 * lookup by scanning that class's constants.
 */
package cn.quanoto.commons.jackson;

import cn.quanoto.commons.enums.IEnum;
import cn.quanoto.commons.exception.BusinessException;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Optional;

/**
 * Json反序列化实现
 */
public class EnumDeserializerImpl extends JsonDeserializer<IEnum> implements ContextualDeserializer {


    /**
     * Target enum type; it is null in an instance from the no-argument constructor, so only
     * instances returned by createContextual can deserialize.
     */
    private Class<? extends IEnum> enumClass;

    public EnumDeserializerImpl() {
    }

    public EnumDeserializerImpl(Class<? extends IEnum> enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public IEnum deserialize(JsonParser p, DeserializationContext ctx) throws IOException , JacksonException {

        String value;

        try {
            // Text form of the current scalar token; a parse error here yields null instead of an
            // exception.
            value = p.getValueAsString();
        } catch (JsonParseException e) {
            return null;
        }

        // Takes the first match in declaration order. The comparison is getValue().equals(text),
        // so JSON 1 matches only a constant whose getValue() equals the String "1". enumClass must
        // be an enum, because getEnumConstants returns null otherwise.
        Optional<? extends IEnum> optional = Arrays.stream(enumClass.getEnumConstants()).filter(x -> x.getValue().equals(value)).findFirst();

        if (optional.isPresent()) {
            return optional.get();
        } else {
            throw new BusinessException("10023", "无效的类型");
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext ctx, BeanProperty property) {
        // The contextual type is the enum itself, also for a root value (no property) or a list element.
        return new EnumDeserializerImpl((Class<? extends IEnum>) ctx.getContextualType().getRawClass());
    }
}
