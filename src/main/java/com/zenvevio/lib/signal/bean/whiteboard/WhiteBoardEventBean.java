/*
 * Mutable holder with a getter and setter per field and a toString listing them all; nothing here
 * checks or converts the values.
 */
package com.zenvevio.lib.signal.bean.whiteboard;

/**
 * One whiteboard event as the signalling sends it: position, action id and name, the options of
 * the action, whether it ends a stroke, and the text of a text action.
 */
public class WhiteBoardEventBean {
    private double x;
    private double y;
    /**
     * A double even though it is an id, so an id of 3 prints as 3.0 in toString.
     */
    private double actionId;
    private String actionName;
    /**
     * Untyped, so whoever reads it must work out its concrete form; toString shows whatever that
     * object's own toString gives.
     */
    private Object actionOptions;
    /**
     * False until setIsEnd is called; its accessors are named isEnd and setIsEnd.
     */
    private boolean isEnd;
    /**
     * Null unless set; only a text action carries it.
     */
    private String text;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getActionId() {
        return actionId;
    }

    public void setActionId(double actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public Object getActionOptions() {
        return actionOptions;
    }

    public void setActionOptions(Object actionOptions) {
        this.actionOptions = actionOptions;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "WhiteBoardEventBean{x=" + x + ", y=" + y + ", actionId=" + actionId + ", actionName='" + actionName
                + "', actionOptions=" + actionOptions + ", isEnd=" + isEnd + ", text='" + text + "'}";
    }
}
