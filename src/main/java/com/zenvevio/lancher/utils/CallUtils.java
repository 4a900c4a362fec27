package com.zenvevio.lancher.utils;

import com.zenvevio.lancher.modules.firstpage.LessonEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The teachers' calls into lessons that are waiting for an answer, each with its lesson, by lesson
 * id. (Not the phone-call helper of the same name in lancher.util.)
 */
public class CallUtils {

    /**
     * One map shared by the whole app; every access locks this instance.
     */
    private static final CallUtils INSTANCE = new CallUtils();

    private final Map<Integer, LessonEntity> calls = new HashMap<>();

    public static CallUtils getInstance() {
        return INSTANCE;
    }

    /** The lesson of the waiting call, or null when no call for it waits. */
    public synchronized LessonEntity getLesson(int lessonId) {
        // A lesson id with no waiting call gives null, not an error.
        return calls.get(lessonId);
    }

    public synchronized void removeCall(int lessonId) {
        calls.remove(lessonId);
    }
}
