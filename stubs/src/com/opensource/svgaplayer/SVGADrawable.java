// Stand-in for SVGAPlayer (com.opensource.svgaplayer): draws the placeholder for an animation, a solid
// disc centred in the bounds that SVGAImageView pulses while it animates.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws a disc whose radius runs from 0.6 to 1.0 of half the smaller side over one sine cycle of
 * the 0..1 progress. SVGAPlayer renders the animation's sprites instead.
 */
public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float frame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        paint.setColor(0xffffc9c9);
    }

    /** Animation progress 0..1, set by SVGAImageView. */
    void setFrame(float frame) {
        this.frame = frame;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.getVideoSize().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.getVideoSize().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
        float pulse = 0.8f + 0.2f * (float) Math.sin(frame * 2 * Math.PI);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius * pulse, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
