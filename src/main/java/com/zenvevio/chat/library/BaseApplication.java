package com.zenvevio.chat.library;

/**
 * Application base of the chat library: holds the session id sent with requests. getInstance comes
 * from com.zenvevio.app.BaseApplication.
 */
public abstract class BaseApplication extends com.zenvevio.app.BaseApplication {

    /**
     * Static, so there is one session id for the whole process; it is null until setSessonId is
     * called.
     */
    private static String sessonId;

    public static String getSessonId() {
        return sessonId;
    }

    public static void setSessonId(String id) {
        sessonId = id;
    }
}
