package cn.quanoto.commons.annotations.response;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记异常处理的注解
 *
 * <p>定义异常处理类顺序</p>
 * <p>注意将一些关键的处理器放到前面，不然会出现无法处理的异常</p>
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RespError {

    // Lower values sort first in ErrorHandler.build, so a handler with a smaller order is asked
    // before one with a larger order.
    int value() default 0;

    // ErrorHandler leaves a class out of the chain when this is false.
    boolean enable() default true;
}
