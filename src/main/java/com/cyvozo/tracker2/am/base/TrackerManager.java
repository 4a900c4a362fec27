/*
 * Turns app and page lifecycle calls into debug log lines through ZMLogger, with no state but the
 * one shared instance. Time on a page is worked out at onPageEnd from the resumeTime the event
 * carries, so that field has to be set before the page ends.
 */
package com.cyvozo.tracker2.am.base;

import com.cyvozo.tracker2.am.base.model.TrackerEvent2;
import com.cyvozo.tracker2.am.base.util.ZMLogger;

/** Receives the page and app lifecycle that ZMTrackerActivityObserver reports. */
public class TrackerManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final TrackerManager INSTANCE = new TrackerManager();

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void onAppForeground() {
        ZMLogger.log("app foreground");
    }

    public void onAppBackground(String activityName) {
        ZMLogger.log("app background from " + activityName);
    }

    public void onPageStart(TrackerEvent2 event) {
        ZMLogger.log("page start " + event.activityName);
    }

    public void onPageEnd(TrackerEvent2 event) {
        if (event == null) {
            return;
        }
        // The duration is current wall-clock milliseconds minus event.resumeTime. For example,
        // resumed at 1000 and ended at 4500 logs "after 3500 ms". A resumeTime left at 0 logs the
        // whole epoch time instead.
        ZMLogger.log("page end " + event.activityName + " after " + (System.currentTimeMillis() - event.resumeTime) + " ms");
    }
}
