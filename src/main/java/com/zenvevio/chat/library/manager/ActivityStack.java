/*
 * Keeps one process-wide stack of activities that callers push and remove themselves. Every method
 * locks on the single instance, so calls from several threads see a consistent list.
 */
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

    /** The latest live activity of the class, or null. */
    public synchronized Activity getActivity(Class<?> type) {
        // Scans from the top, so the most recently pushed match wins; only the exact class
        // matches, not its subclasses.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == type) {
                return activities.get(i);
            }
        }
        return null;
    }

    public synchronized void finishActivity(Class<?> type) {
        // Finishes every matching activity but leaves each in the stack until remove is called for
        // it.
        for (Activity activity : activities) {
            if (activity.getClass() == type) {
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Unlike finishActivity, empties the stack after finishing everything.
        activities.clear();
    }
}
