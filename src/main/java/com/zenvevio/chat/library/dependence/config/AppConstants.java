/*
 * Holds app-wide constants: the storage directory, the debug flag, base URLs for slides, lessons
 * and images, and log-tag construction.
 */
package com.zenvevio.chat.library.dependence.config;

import android.os.Environment;

public final class AppConstants {

    /**
     * Computed once when the class loads, from the external storage root at that moment.
     */
    public static final String STORAGE_DIR = Environment.getExternalStorageDirectory() + "/sample/";

    public static final boolean DEBUG = true;

    public static final String LOG_TAG_PREFIX = "SampleApp_";

    public static final String SLIDES_BASE_URL = "http://slides.sample-storage.example/";

    public static final String LESSONS_BASE_URL = "https://lessons.sample-storage.example/";

    public static final String IMAGE_BASE_URL = "https://image.sample.example/";

    // Builds a log tag from the prefix and the class name, capped at 50 characters.
    public static String getLogTag(Class<?> cls) {
        String res = LOG_TAG_PREFIX + cls.getSimpleName();
        // The prefix uses 10 characters, so only simple class names longer than 40 characters are
        // cut; a 45-character name gives 55 and loses its last 5.
        return res.length() > 50 ? res.substring(0, 50) : res;
    }

}
