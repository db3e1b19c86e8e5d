/*
 * Bundles a JsonDeserialize binding so annotated elements are read by the same-named class in the
 * jackson package, referenced fully qualified.
 */
package cn.quanoto.commons.annotations.jackson;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotationsInside
@JsonDeserialize(using = cn.quanoto.commons.jackson.DecryptDeserializer.class)
public @interface DecryptDeserializer {
}
