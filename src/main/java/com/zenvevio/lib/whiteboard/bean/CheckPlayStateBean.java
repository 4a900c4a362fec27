package com.zenvevio.lib.whiteboard.bean;

/**
 * Whether a replay is playing, as the board reports it.
 */
public class CheckPlayStateBean {
    /**
     * Defaults to false until it is set.
     */
    public boolean isplay;
}
