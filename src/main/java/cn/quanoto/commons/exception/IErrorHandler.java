/*
 * Handler contract: return a response to claim the exception, or null to pass it on.
 */
package cn.quanoto.commons.exception;

import cn.quanoto.commons.resp.RespFormat;

public interface IErrorHandler {

    RespFormat<Void> handleException(Exception e);
}
