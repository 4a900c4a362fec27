package com.zenvevio.mvp.net;

/**
 * Reply envelope of the lesson API: code 0 is success, msg says why not.
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    /**
     * Left null by Gson when the reply has no data field.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
