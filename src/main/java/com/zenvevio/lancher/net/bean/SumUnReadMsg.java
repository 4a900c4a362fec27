/*
 * Carries the total unread count, an int that reads 0 unless set.
 */
package com.zenvevio.lancher.net.bean;

/**
 * 未读消息总数
 */
public class SumUnReadMsg {

    private int num;

    public int getNum() {
        return num;
    }
}
