package com.zenvevio.lancher.entities;

/**
 * Reply envelope of the student API: code 0 is success, -1 means not logged in, msg says why not.
 */
public class BodyBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Same field as getMsg. Both names return msg.
     */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
