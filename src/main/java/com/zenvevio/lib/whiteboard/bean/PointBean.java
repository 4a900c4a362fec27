package com.zenvevio.lib.whiteboard.bean;

/**
 * One touch point of a stroke: the action (0 down, 1 move, 2 up), where it is, and whether it
 * ends the stroke.
 */
public class PointBean {
    /**
     * Only 0, 1 and 2 have a meaning; nothing here checks the range.
     */
    public int action;
    public float x;
    public float y;
    public boolean isEnd;
}
