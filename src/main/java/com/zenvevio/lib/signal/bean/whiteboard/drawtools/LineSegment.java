package com.zenvevio.lib.signal.bean.whiteboard.drawtools;

/**
 * Options of a line: width (id), colour, and type (1 = special line).
 */
public class LineSegment {
    /**
     * Despite the name, id holds the line width. Type 1 marks the special line.
     */
    private int id;
    private String color;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
