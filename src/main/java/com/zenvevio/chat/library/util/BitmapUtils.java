package com.zenvevio.chat.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Picture decoding.
 */
public class BitmapUtils {

    /**
     * Decodes the file at path scaled down by a power of two, as little as keeps it at least
     * reqWidth x reqHeight; null when the file is no picture.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The halving stops before either side would fall below the request. For 4000x3000 at
        // 1000x700 the factor is 4, giving 1000x750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
