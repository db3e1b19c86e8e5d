/*
 * Decorates another return value handler. Support checks pass straight through, and each body is
 * wrapped with RespFormat.success before being handed on. The value goes on as it is when the
 * method or its class carries IgnoreResponseWrapper, or when it already is a RespFormat.
 */
package cn.quanoto.commons.resp;

import cn.quanoto.commons.annotations.response.IgnoreResponseWrapper;

import org.springframework.core.MethodParameter;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 将{@link org.springframework.web.bind.annotation.ResponseBody}方法的返回结果包装为{@link RespFormat}
 */
public class ResponseBodyWrapHandler implements HandlerMethodReturnValueHandler {

    private final HandlerMethodReturnValueHandler delegate;

    public ResponseBodyWrapHandler(HandlerMethodReturnValueHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean supportsReturnType(MethodParameter returnType) {
        // Delegating this check keeps the set of handled methods exactly that of the wrapped
        // handler.
        return delegate.supportsReturnType(returnType);
    }

    @Override
    public void handleReturnValue(Object returnValue, MethodParameter returnType, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest) throws Exception {
        // 标记了忽略注解，或者已经是RespFormat，原样返回
        if (returnType.hasMethodAnnotation(IgnoreResponseWrapper.class)
                || returnType.getContainingClass().isAnnotationPresent(IgnoreResponseWrapper.class)
                || returnValue instanceof RespFormat) {
            delegate.handleReturnValue(returnValue, returnType, mavContainer, webRequest);
            return;
        }
        // A null return value fails the instanceof test, so it is also wrapped as success data.
        delegate.handleReturnValue(RespFormat.success(returnValue), returnType, mavContainer, webRequest);
    }
}
