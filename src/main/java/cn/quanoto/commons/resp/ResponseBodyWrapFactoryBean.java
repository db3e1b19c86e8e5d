/*
 * Replaces the Spring MVC adapter's RequestResponseBodyMethodProcessor with a
 * ResponseBodyWrapHandler built around it once this bean is initialized. The constructor receives
 * the adapter. afterPropertiesSet copies the adapter's return-value handler list, decorateHandler
 * swaps the processor inside that copy, and the copy is then installed back on the adapter.
 */
package cn.quanoto.commons.resp;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.RequestResponseBodyMethodProcessor;

/**
 * 自动增强{@link org.springframework.web.bind.annotation.ResponseBody}方法的返回结果
 */
@Component
@SuppressWarnings("unused")
public class ResponseBodyWrapFactoryBean implements InitializingBean {

    private final RequestMappingHandlerAdapter adapter;

    public ResponseBodyWrapFactoryBean(RequestMappingHandlerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void afterPropertiesSet() {
        List<HandlerMethodReturnValueHandler> returnValueHandlers = adapter.getReturnValueHandlers();
        assert returnValueHandlers != null;
        if (returnValueHandlers.size() > 0) {
            // The copy gives a list that set() can be called on, and the swap only takes effect
            // because setReturnValueHandlers installs this copy; when the adapter has no handlers,
            // nothing is changed.
            List<HandlerMethodReturnValueHandler> handlers = new ArrayList<>(returnValueHandlers);
            decorateHandler(handlers);
            adapter.setReturnValueHandlers(handlers);
        }
    }

    /**
     * 增强{@link org.springframework.web.bind.annotation.ResponseBody}注解
     *
     * @param handlers {@link org.springframework.web.bind.annotation.ResponseBody}方法返回处理器
     */
    private void decorateHandler(List<HandlerMethodReturnValueHandler> handlers) {
        for (HandlerMethodReturnValueHandler handler : handlers) {
            // Only the first matching processor is replaced, because break ends the loop right
            // after the swap.
            if (handler instanceof RequestResponseBodyMethodProcessor) {
                handlers.set(handlers.indexOf(handler), new ResponseBodyWrapHandler(handler));
                break;
            }
        }
    }
}
