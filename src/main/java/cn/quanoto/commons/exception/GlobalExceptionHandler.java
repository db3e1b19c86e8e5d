/*
 * Catches every controller exception and returns the ErrorHandler chain's RespFormat as the
 * response body.
 */
package cn.quanoto.commons.exception;

import cn.quanoto.commons.resp.RespFormat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandler {
    @Autowired
    private ErrorHandler errorHandler;

    @ResponseBody
    @ExceptionHandler(Exception.class)
    public RespFormat<?> handleException(Exception e) {
        return errorHandler.handler(e);
    }
}
