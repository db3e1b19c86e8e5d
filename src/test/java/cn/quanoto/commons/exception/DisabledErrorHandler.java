package cn.quanoto.commons.exception;

import cn.quanoto.commons.annotations.response.RespError;
import cn.quanoto.commons.resp.RespFormat;

/**
 * Answers every exception first, were it in the chain; {@code enable = false} must keep it out.
 */
@RespError(value = -1000, enable = false)
public class DisabledErrorHandler implements IErrorHandler {

    @Override
    public RespFormat<Void> handleException(Exception e) {
        // The code disabled can appear in a response only if this handler got into the chain.
        return RespFormat.error("disabled", "disabled");
    }
}
