/*
 * Last-resort handler in the ordered chain; each branch builds an error response.
 */
package cn.quanoto.commons.exception;

import cn.quanoto.commons.annotations.response.RespError;
import cn.quanoto.commons.resp.RespFormat;

/**
 * Order 100000 places it after the -99 and -98 handlers.
 */
@RespError(100000)
public class EndErrorHandler implements IErrorHandler {


    @Override
    public RespFormat<Void> handleException(Exception e) {
        // BusinessException keeps its own code and message; everything else is reported as a
        // system error.
        if (e instanceof BusinessException) {
            BusinessException be = (BusinessException) e;
            return RespFormat.error(be.getCode(), be.getMessage());
        } else if (e instanceof IllegalArgumentException) {
            return RespFormat.error(RespFormat.SYSTEM_ERROR, "未知错误：" + e.getMessage());
        } else {
            String msg = e.getMessage();
            // A null or empty message gets a fixed fallback text, so the response never reads only
            // the prefix.
            if (msg == null || msg.equals("")) {
                msg = "服务器出错";
            }
            return RespFormat.error(RespFormat.SYSTEM_ERROR, "未知错误：" + msg);
        }
    }
}
