/*
 * Opens a screen chosen by a destination name. The tablature id and file path are handed to the
 * chosen activity's start method, or dropped when the destination is the current lesson.
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.content.Intent;

import com.zenvevio.lancher.modules.course.CurrentLessonActivity;
import com.zenvevio.lancher.modules.currentlesson.onewithone.LessonTablatureActivity;

public class TablatureRouter {


    public static final String TABLATURE_DEST = "dest_tablature_activity";
    public static final String LESSON_TABLATURE_DEST = "dest_lesson_tablature_activity";//上课 1对1
    public static final String CURRENT_LESSON_DEST = "dest_current_lesson_activity";


    /**
     * navigateName must not be null, since a switch on a null String throws NullPointerException.
     * An unrecognised name, such as "abc", falls through to default and opens the same screen as
     * TABLATURE_DEST.
     */
    public static void navigate(Context context, int tablatureId, String filePath, String navigateName) {
        switch (navigateName) {
            case TABLATURE_DEST:
                TablatureActivity.start(context, tablatureId, filePath);
                break;
            case LESSON_TABLATURE_DEST://1对1上课
                LessonTablatureActivity.start(context, tablatureId, filePath);
                break;
            case CURRENT_LESSON_DEST://回到当前课程
                // This destination takes no arguments, so tablatureId and filePath are ignored
                // here.
                context.startActivity(new Intent(context, CurrentLessonActivity.class));
                break;

            default:
                TablatureActivity.start(context, tablatureId, filePath);
                break;
        }

    }
}
