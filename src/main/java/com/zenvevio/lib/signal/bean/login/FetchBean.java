package com.zenvevio.lib.signal.bean.login;

/**
 * Answer of the signalling fetch: code "0" and the signalling address in data.
 */
public class FetchBean {
    /**
     * Kept as a string, so a success check compares with "0", not the number 0.
     */
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
