/*
 * Builds a uniform API response envelope holding a success flag, a status code, a message and an
 * optional payload. Each static factory creates and fills a fresh instance. Success variants
 * always set code "0000". Error variants take a caller-supplied code, or with no arguments fall
 * back to SYSTEM_ERROR and a fixed message. Public getters and setters let callers or a serializer
 * read or change any field after construction.
 */
package cn.quanoto.commons.resp;

/**
 * API response data format
 */
public class RespFormat<T> {

    /**
     * Code set by every success factory; it is private, so outside code can only see it through
     * getCode.
     */
    private static final String SUCCESS = "0000";

    public static final String SYSTEM_ERROR = "9999";

    private boolean success;
    private String code;
    private String msg;
    private T data;

    public static <T> RespFormat<T> success(String msg, T data) {
        RespFormat<T> respEntity = new RespFormat<>();
        respEntity.setSuccess(true);
        respEntity.setCode(SUCCESS);
        respEntity.setMsg(msg);
        respEntity.setData(data);
        return respEntity;
    }

    /**
     * Returns a Void envelope whose data stays null, for replies that carry only a message.
     */
    public static RespFormat<Void> success(String msg) {
        RespFormat<Void> respEntity = new RespFormat<>();
        respEntity.setSuccess(true);
        respEntity.setCode(SUCCESS);
        respEntity.setMsg(msg);
        return respEntity;
    }

    /**
     * Msg is never set here, so it stays null in the result.
     */
    public static <T> RespFormat<T> success(T data) {
        RespFormat<T> respEntity = new RespFormat<>();
        respEntity.setSuccess(true);
        respEntity.setCode(SUCCESS);
        respEntity.setData(data);
        return respEntity;
    }

    /**
     * The code is stored as given; nothing checks that it differs from the success code.
     */
    public static RespFormat<Void> error(String code, String msg) {
        RespFormat<Void> respEntity = new RespFormat<>();
        respEntity.setSuccess(false);
        respEntity.setCode(code);
        respEntity.setMsg(msg);
        return respEntity;
    }

    public static <T> RespFormat<T> error(String code, String msg, T data) {
        RespFormat<T> respEntity = new RespFormat<>();
        respEntity.setSuccess(false);
        respEntity.setCode(code);
        respEntity.setMsg(msg);
        respEntity.setData(data);
        return respEntity;
    }

    /**
     * Default for unexpected failures: code SYSTEM_ERROR, success false, data left null.
     */
    public static RespFormat<Void> error() {
        RespFormat<Void> respEntity = new RespFormat<>();
        respEntity.setCode(SYSTEM_ERROR);
        respEntity.setSuccess(false);
        respEntity.setMsg("服务器遇到错误，无法完成请求");
        return respEntity;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
