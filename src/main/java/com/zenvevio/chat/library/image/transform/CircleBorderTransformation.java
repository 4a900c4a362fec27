/*
 * Crops a bitmap to a circle with Glide's circleCrop and, when the width is positive, strokes a
 * ring over the circle's edge in the same bitmap. Equality, hashCode and the disk cache key all
 * cover width and color, so Glide reuses cached results only for identical settings.
 */
package com.zenvevio.chat.library.image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide bitmap transformation: a circle crop with a ring of the given width (px) and color drawn
 * on its edge.
 */
public class CircleBorderTransformation extends BitmapTransformation {
    /**
     * Fixed prefix of the disk cache key, so this transformation's entries stay apart from other
     * transformations that hash the same numbers.
     */
    private static final byte[] ID_BYTES =
            "com.zenvevio.chat.library.image.transform.CircleBorderTransformation".getBytes(Charset.forName("UTF-8"));

    private final float borderWidth;
    private final int borderColor;

    public CircleBorderTransformation(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A width of 0 or less draws nothing and returns the plain crop.
        if (borderWidth <= 0) {
            return circle;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the bitmap. In a 100 px bitmap with width 4 the center is 50 and
        // the radius 48, so the ring covers 46 to 50 from the center.
        float center = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        new Canvas(circle).drawCircle(center, center, center - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleBorderTransformation)) return false;
        CircleBorderTransformation other = (CircleBorderTransformation) o;
        return borderWidth == other.borderWidth && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(borderWidth) + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: the float width, then the int color.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
