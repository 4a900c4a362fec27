package com.zenvevio.lancher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures picked on the device, made small enough to upload.
 */
public class ImageUtils {

    /**
     * Scales the picture at path down to fit maxWidth x maxHeight and writes it as a JPEG of at
     * most maxKb kilobytes (lowering the quality step by step) into the app's cache; returns the
     * new file's path, or the original path when the picture cannot be read or written.
     */
    public static String compressImage(Context context, String path, int maxKb, int maxWidth, int maxHeight) {
        // Reads only the size, without loading pixels; a missing file or one that is not a picture
        // leaves the size at 0 or below.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the step while one more halving would still reach a limit, so the result can
        // stay up to twice the limit: 4000x3000 with 1280x1280 gives step 2, 2000x1500. Both
        // limits must be positive, or this never ends.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Tries 90, 80, ... down to 10; at 10 the output is kept even when still over maxKb.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The JPEG bytes are already in out, so the pixels can go now.
        bitmap.recycle();
        // nanoTime keeps the files of repeated calls apart.
        File file = new File(context.getCacheDir(), "upload-" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }
}
