/*
 * Glide bitmap transformation that redraws each bitmap into a pooled output of the requested size,
 * with all four corners rounded. The radius is fixed at construction, given in dp and stored in
 * pixels. transform hands each bitmap to roundBitmap, which paints the source through a scaled
 * shader onto a rounded rectangle.
 */
package com.zenvevio.chat.library.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    public RoundedCornersTransformation() {
        this(4);
    }

    /**
     * The corner radius of this instance, in pixels.
     */
    private float radius = 0f;

    /**
     * Dp are converted with the system display density; for example, 4 dp at density 2.0 gives an
     * 8 px radius. The no-argument constructor uses 4 dp.
     */
    public RoundedCornersTransformation(int dp) {
        radius = (float) Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bmp, int width, int height) {
        Bitmap bitmap = bmp;
        if (bitmap == null)
            return null;
        // The output is taken from the pool at the requested size, and the source is scaled so the
        // rounded rectangle fills it.
        Bitmap result =pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so a 200×100 source drawn into 100×100 is squashed
        // horizontally by 0.5 rather than cropped.
        matrix.setScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }


}
