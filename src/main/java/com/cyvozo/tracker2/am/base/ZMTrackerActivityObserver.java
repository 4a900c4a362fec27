/*
 * Reports page and app visibility to TrackerManager by observing one Activity's lifecycle. Each
 * resume builds a new TrackerEvent2 from the stored names and starts a page, and the next pause
 * ends that same event. A static counter shared by every observer counts started activities, so
 * the first start marks the app coming to the foreground and the last stop marks it going to the
 * background. setPageName takes effect at the next resume.
 */
package com.cyvozo.tracker2.am.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.cyvozo.tracker2.am.base.util.ZMLogger;
import com.cyvozo.tracker2.am.base.model.TrackerEvent2;

public class ZMTrackerActivityObserver implements LifecycleObserver {

    /**
     * 当前Activity的自定义名字
     */
    private String pageName;

    /**
     * 当前Activity的真实名字
     */
    private String activityName;

    /**
     * 当前Activity的补充标示
     */
    private String label;

    /**
     * 全局计数器，当前App处于started状态的Activity数量
     */
    private static int startedCount;

    /**
     * 当前Activity埋点事件
     */
    private TrackerEvent2 currentEvent;

    /**
     * 当前观察的Activity
     */
    private Activity activity;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ZMTrackerActivityObserver(Activity activity) {
        this(activity, "");
    }

    public ZMTrackerActivityObserver(Activity activity, String label) {
        this.activity = activity;
        // getLocalClassName gives the class name relative to the app package. That name is used in
        // events and in the background report.
        this.activityName = activity.getLocalClassName();
        this.label = label;
    }

    private void flushPending() {
        TrackerManager.getInstance().onAppForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        currentEvent = new TrackerEvent2();
        currentEvent.activityName = activityName;
        currentEvent.label = label;
        currentEvent.pageName = pageName;
        currentEvent.resumeTime = System.currentTimeMillis();
        TrackerManager.getInstance().onPageStart(currentEvent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        TrackerManager.getInstance().onPageEnd(currentEvent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onActivityStart() {
        startedCount++;
        if (startedCount == 1) {
            ZMLogger.log("ZMTracker to front");
            flushPending();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {
        startedCount--;
        // Switching from activity A to B runs B's start (count 2) before A's stop (count 1), so no
        // background is reported in between.
        if (startedCount == 0) {
            ZMLogger.log("ZMTracker to back");
            // 当前App退到后台
            TrackerManager.getInstance().onAppBackground(activityName);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        activity = null;
    }
}
