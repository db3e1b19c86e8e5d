/*
 * Finds classes annotated with RespError under cn.quanoto, instantiates them sorted by their order
 * value, and keeps them in a static list. handler() asks each in turn and returns the first
 * non-null response. The registry and list are static, so all instances share them. set() and
 * build() rebuild the list at runtime.
 */
package cn.quanoto.commons.exception;

import cn.quanoto.commons.annotations.response.RespError;
import cn.quanoto.commons.resp.RespFormat;
import cn.quanoto.utils.searcher.ClassSearcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;

@Component
public class ErrorHandler {
    /**
     * Instances sorted by order; rebuilt from errorHandlerClasses by build().
     */
    private static final List<IErrorHandler> errorHandlers = new LinkedList<>();
    /**
     * Keys join order and class name, e.g. "-99--cn.quanoto...JacksonErrorHandler"; the order
     * prefix drives sorting.
     */
    private static final Map<String, Class<? extends IErrorHandler>> errorHandlerClasses = new LinkedHashMap<>();
    private static final String KEY_FORMAT = "%s--%s";

    @PostConstruct
    private void init() throws InstantiationException, IllegalAccessException {
        List<String> packages = new ArrayList<>(2);
        packages.add("cn.quanoto");
        Set<Class<?>> classes = ClassSearcher.getClasses(packages, RespError.class);
        for (Class<?> clazz : classes) {
            RespError respError = clazz.getAnnotation(RespError.class);
            if (!respError.enable()) {
                continue;
            }
            // The cast is unchecked; an annotated class that does not implement IErrorHandler
            // fails only when used.
            errorHandlerClasses.put(String.format(KEY_FORMAT, respError.value(), clazz.getName()), (Class<? extends IErrorHandler>) clazz);
        }
        build();
    }

    public void set(int order, Class<? extends IErrorHandler> clazz) throws InstantiationException, IllegalAccessException {
        Set<String> keys = errorHandlerClasses.keySet();

        String key = String.format(KEY_FORMAT, order, clazz.getName());
        if (keys.contains(key)) {
            return;
        }

        String oldKey = null;
        for (String existingKey : keys) {
            // An existing entry with the same simple name is replaced, so one class is
            // re-registered under the new order instead of appearing twice.
            if (errorHandlerClasses.get(existingKey).getSimpleName().equals(clazz.getSimpleName())) {
                oldKey = existingKey;
                break;
            }
        }
        if (oldKey != null) {
            errorHandlerClasses.remove(oldKey);
        }
        errorHandlerClasses.put(key, clazz);
        build();
    }

    public void build() throws InstantiationException, IllegalAccessException {
        // Splitting on "--" keeps a leading minus sign: "-99--x" yields "-99", which parses to -99
        // and sorts first; equal orders keep the map's insertion order.
        List<String> sortedKeys = errorHandlerClasses.keySet().stream().sorted((a, b) -> {
            int orderA = Integer.parseInt(a.split("--")[0]);
            int orderB = Integer.parseInt(b.split("--")[0]);
            return Integer.compare(orderA, orderB);
        }).collect(Collectors.toList());
        errorHandlers.clear();
        for (String key : sortedKeys) {
            // Each class needs an accessible no-argument constructor; otherwise newInstance
            // throws.
            errorHandlers.add(errorHandlerClasses.get(key).newInstance());
        }
    }

    public List<IErrorHandler> getHandlers() {
        return errorHandlers;
    }

    public RespFormat<?> handler(Exception ex) {
        for (IErrorHandler handler : errorHandlers) {
            RespFormat<?> respFormat = handler.handleException(ex);
            if (respFormat != null) {
                return respFormat;
            }
        }
        // Reached when no handler returns a response, including when the list is empty.
        return RespFormat.error(RespFormat.SYSTEM_ERROR, "未知错误：" + ex.getMessage());
    }
}
