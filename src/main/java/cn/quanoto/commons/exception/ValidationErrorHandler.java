/*
 * Turns bean-validation failures on method arguments into a single error response and returns null
 * for any other exception.
 */
package cn.quanoto.commons.exception;

import cn.hutool.json.JSONUtil;
import cn.quanoto.commons.annotations.response.RespError;
import cn.quanoto.commons.resp.RespFormat;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;

@RespError(-98)
public class ValidationErrorHandler implements IErrorHandler {

    @Override
    public RespFormat<Void> handleException(Exception ex) {
        if (ex instanceof MethodArgumentNotValidException) {
            MethodArgumentNotValidException e = (MethodArgumentNotValidException) ex;
            BindingResult bindingResult = e.getBindingResult();
            // Collects each error's default message; errors "name required" and "age too small"
            // give the JSON array ["name required","age too small"] under code "10031".
            List<String> messages = bindingResult.getAllErrors().stream()
                    .map(DefaultMessageSourceResolvable::getDefaultMessage)
                    .collect(Collectors.toList());
            return RespFormat.error("10031", JSONUtil.toJsonStr(messages));
        }
        return null;
    }
}
