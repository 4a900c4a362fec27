package com.zenvevio.lib.signal.bean;

/**
 * One signalling message: its type (the socket event name) and its data.
 */
public class SocketMsgBean<T> {
    private String msgType;
    /**
     * The caller picks T to match the data of the event type it reads.
     */
    private T msgData;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public T getMsgData() {
        return msgData;
    }

    public void setMsgData(T msgData) {
        this.msgData = msgData;
    }
}
