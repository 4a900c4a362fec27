package com.zenvevio.lib.whiteboard.bean;

/**
 * The teacher left the lesson's room.
 */
public class UserLeaveRoomBean {
    /**
     * Defaults to false, so an unset bean reads as not left.
     */
    public boolean isleave;
}
