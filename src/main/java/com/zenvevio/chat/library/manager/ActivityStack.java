package com.zenvevio.chat.library.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities of the app that are alive, in the order they were created.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized boolean contains(Activity activity) {
        return activities.contains(activity);
    }

    public synchronized void push(Activity activity) {
        activities.push(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
