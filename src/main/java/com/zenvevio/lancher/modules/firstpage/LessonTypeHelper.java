/*
 * Sets a TextView's background from a lesson type string; null or unrecognised types return early
 * or fall through, leaving whatever background the view already had, which matters for recycled
 * views.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.content.Context;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class LessonTypeHelper {
    public static void setLessonType(final Context context, TextView lessonType, String type) {
        if (type == null)
            return;
        switch (type) {
            case "debug-lesson":
                lessonType.setBackgroundResource(R.drawable.tiaoshi_class);
                break;
            case "test-lesson":
                lessonType.setBackgroundResource(R.drawable.ceping_class);
                break;
            case "regular-lesson":
                lessonType.setBackgroundResource(R.drawable.formal_class);
                break;
            default:
                break;
        }
    }
}
