/*
 * Unchecked exception carrying a caller-facing code beside its message; /fail shows both reaching
 * the response.
 */
package cn.quanoto.commons.exception;

/**
 * 业务异常，携带返回给调用方的错误码与提示信息
 */
public class BusinessException extends RuntimeException {

    private final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
