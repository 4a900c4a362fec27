package com.zenvevio.lib.signal.bean.channel;

/**
 * The audio channel the signalling chose for the room.
 */
public class ChannelBean {
    /**
     * Name of the channel to join, as the signalling sent it.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
