/*
 * Lists the message center's rows. The outer class has no fields and only nests ListBean, one row
 * per message type, with its name, its last message and time, and a count.
 */
package com.zenvevio.lancher.net.bean;

/**
 * 消息中心: one row per message type.
 */
public class MessageCenterBean {

    public static class ListBean {

        private String msgType;
        private String name;
        private String lastMsg;
        private long lastMsgTime;
        /**
         * The int count for that type; it reads 0 when never set.
         */
        private int num;

        public String getMsgType() {
            return msgType;
        }

        public String getName() {
            return name;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public long getLastMsgTime() {
            return lastMsgTime;
        }

        public int getNum() {
            return num;
        }
    }
}
