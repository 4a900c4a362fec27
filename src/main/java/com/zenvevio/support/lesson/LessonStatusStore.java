package com.zenvevio.support.lesson;

import com.zenvevio.lancher.APP;
import com.zenvevio.mvp.cache.CacheManager;

/**
 * What the app remembers about a lesson between screens: whether a help ticket was already
 * submitted for it, kept per lesson uid in the app's cache.
 */
public final class LessonStatusStore {

    private static final String KEY_SUBMITTED = "help_submitted_";

    private LessonStatusStore() {
    }

    public static void setSubmitted(String lessonUid, boolean submitted) {
        // The key is the prefix plus the uid, e.g. "help_submitted_les-503"; a null uid gives
        // "help_submitted_null".
        CacheManager.get(APP.getContext()).put(KEY_SUBMITTED + lessonUid, submitted);
    }
}
