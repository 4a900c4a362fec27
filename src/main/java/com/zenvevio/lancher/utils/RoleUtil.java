package com.zenvevio.lancher.utils;

import android.content.Context;

import com.zenvevio.lancher.R;

/**
 * Who put a song into a lesson, as a short label.
 */
public class RoleUtil {

    public static String format(Context context, String role) {
        if ("teacher".equals(role)) {
            return context.getString(R.string.role_teacher);
        }
        if ("seller".equals(role)) {
            return context.getString(R.string.role_seller);
        }
        // Any other role, null included, shows as student; the match is case-sensitive.
        return context.getString(R.string.role_student);
    }
}
