package com.zenvevio.lancher.nethttp.base;

/**
 * Reply envelope of the API: code 0 is success, msg/message say why not, data is the answer.
 */
public class CommonBaseBean<T> {

    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    /**
     * The server fills either msg or message. Both getters fall back to the other field and are
     * null only when both are missing.
     */
    public String getMsg() {
        return msg != null ? msg : message;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 0 counts as success, whatever data holds.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
