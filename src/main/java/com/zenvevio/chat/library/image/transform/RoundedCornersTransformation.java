package com.zenvevio.chat.library.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide bitmap transformation that draws the source with rounded corners, using a radius in
 * pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public RoundedCornersTransformation() {
        this(4);
    }

    /**
     * The radius is static, so every new instance overwrites it for all existing instances.
     */
    private static float radius = 0f;

    public RoundedCornersTransformation(int dp) {
        // Converts dp to px with the system density; for example, 4 dp at density 3.0 gives a
        // radius of 12 px.
        radius = (float) Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bmp, int width, int height) {
        Bitmap bitmap = bmp;
        if (bitmap == null)
            return null;
        // The output is taken from the pool at the requested size, but the rounded rectangle uses
        // the source bitmap's size; any area not covered stays as the pooled bitmap left it.
        Bitmap result =pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Writes nothing to the digest, so different radii produce the same cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }


}
