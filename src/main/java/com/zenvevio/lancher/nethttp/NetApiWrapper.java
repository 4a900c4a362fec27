package com.zenvevio.lancher.nethttp;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.mvp.net.BaseEntity;

import io.reactivex.Observable;

/**
 * Calls that several screens share, over the program's lesson repository; a refused call ends in
 * an error carrying the server's reason.
 */
public class NetApiWrapper {

    /** Asks whether the student may enter the lesson now (the session goes as its password). */
    public static Observable<BaseEntity<Object>> beforeStart(String lessonUid, String mobile) {
        // The session id is read at call time, so it is the current one.
        return LessonRepository.startPianoLesson(lessonUid, mobile, BaseApplication.getSessonId())
                .map(reply -> {
                    // Every code other than 0 becomes an error carrying the server's msg. onNext
                    // therefore only sees accepted replies.
                    if (reply.getCode() != 0) {
                        throw new IllegalStateException(reply.getMsg());
                    }
                    return reply;
                });
    }
}
