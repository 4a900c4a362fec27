package com.zenvevio.lib.whiteboard.bean;

/**
 * Asks for a text input at a point of the board, with the text size to use.
 */
public class PopupInputEvent {
    /**
     * Board coordinates where the input should appear, kept exactly as passed to the constructor.
     */
    private float x;
    private float y;
    private float textSize;

    public PopupInputEvent(float x, float y, float textSize) {
        this.x = x;
        this.y = y;
        this.textSize = textSize;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getTextSize() {
        return textSize;
    }
}
