// Stand-in for TalkingData analytics (com.tendcloud.tenddata, not served): page starts and ends
// are kept in memory instead of being sent.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCAgent {

    private static final List<String> PAGES = Collections.synchronizedList(new ArrayList<>());

    public static void onPageStart(Context context, String pageName) {
        PAGES.add("start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        PAGES.add("end " + pageName);
    }
}
