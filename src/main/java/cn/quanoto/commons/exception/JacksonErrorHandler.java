/*
 * Checks an exception's cause chain for a wrapped BusinessException and answers with that
 * exception's code and message.
 */
package cn.quanoto.commons.exception;

import cn.quanoto.commons.annotations.response.RespError;
import cn.quanoto.commons.resp.RespFormat;

@RespError(-99)
public class JacksonErrorHandler implements IErrorHandler {

    @Override
    public RespFormat<Void> handleException(Exception ex) {
        // The loop inspects causes only, never the top exception; reaching a null cause returns
        // null so later handlers try.
        Throwable e = ex;
        //遍历异常链查找BusinessException
        while (true) {
            if (e.getCause() != null) {
                if (e.getCause() instanceof BusinessException) {
                    BusinessException be = (BusinessException) e.getCause();
                    return RespFormat.error(be.getCode(), be.getMessage());
                } else {
                    e = e.getCause();
                }
            } else {
                return null;
            }
        }
    }
}
