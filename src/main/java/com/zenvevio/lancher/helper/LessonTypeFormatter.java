package com.zenvevio.lancher.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenvevio.lancher.R;

/**
 * Lesson type, lesson name, package type and role labels for the lesson lists.
 */
public class LessonTypeFormatter {

    /** Instrument (subject) ids, as in the "musicalInstrumentType" extras. */
    public static final int SUBJECT_PIANO = 1;
    public static final int SUBJECT_VIOLIN = 2;

    /**
     * Shows the badge text of a lesson type ("debug-lesson", "test-lesson", "regular-lesson"); a
     * null or unknown type leaves the view as it is.
     */
    public static void showLessonType(Context context, TextView view, String type) {
        if (type == null) {
            return;
        }
        // Matching is exact and case-sensitive, so "Test-lesson" counts as unknown.
        switch (type) {
            case "debug-lesson":
                view.setText(context.getString(R.string.shared_lesson_type_debug));
                break;
            case "test-lesson":
                view.setText(context.getString(R.string.shared_lesson_type_test));
                break;
            case "regular-lesson":
                view.setText(context.getString(R.string.shared_lesson_type_regular));
                break;
            default:
                break;
        }
    }

    /**
     * Same as showLessonType.
     */
    public static void setLessonType(Context context, TextView view, String type) {
        showLessonType(context, view, type);
    }

    /**
     * Same as showLessonType.
     */
    public static void bindLessonType(Context context, TextView view, String type) {
        showLessonType(context, view, type);
    }

    /** Shows the lesson name (the instrument, e.g. "钢琴"). */
    public static void showLessonName(Context context, TextView view, String lessonName) {
        // setText never receives null here. A missing name blanks the view.
        view.setText(format(lessonName));
    }

    public static void bindLessonName(Context context, TextView view, String lessonName) {
        showLessonName(context, view, lessonName);
    }

    /** The lesson name as shown; null gives "". */
    public static String format(String lessonName) {
        return lessonName == null ? "" : lessonName;
    }

    /** The name of a lesson package type: 1 regular lessons, 2 gift lessons; others "". */
    public static String formatPkgType(int pkgType) {
        switch (pkgType) {
            case 1:
                return "正式课";
            case 2:
                return "赠送课";
            default:
                return "";
        }
    }

    /** The tag put before a song: "老师" for any role other than "student", else "". */
    public static String getRoleLabel(Context context, String role) {
        // TextUtils.equals accepts null, and a null role is not "student", so it gets the teacher
        // label.
        return TextUtils.equals("student", role) ? "" : context.getString(R.string.shared_role_teacher);
    }

    /**
     * The role whose folder a picture folder type names, as the picture requests send it: 1 is the
     * student's own folder, any other type the teacher's.
     */
    public static String toFolderCode(int folderType) {
        // Any type but 1 gives "teacher". For example, 0 and 2 both give "teacher".
        return folderType == 1 ? "student" : "teacher";
    }

    /** The instrument id of a lesson name: violin if the name says "小提琴", else piano. */
    public static int parseSubjectId(String lessonName) {
        // This is a substring match, so "小提琴一对一" gives violin. A null name gives piano.
        return lessonName != null && lessonName.contains("小提琴") ? SUBJECT_VIOLIN : SUBJECT_PIANO;
    }
}
