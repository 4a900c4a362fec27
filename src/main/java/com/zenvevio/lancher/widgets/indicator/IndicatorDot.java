/*
 * Plain position, radius and selected flag for one page dot. IndicatorView sets all four for every
 * dot in layoutIndicators and draws the active dot with its highlight paint.
 */
package com.zenvevio.lancher.widgets.indicator;

public class IndicatorDot {
    private int x;
    private int y;
    private int radius;
    private boolean active;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


}
