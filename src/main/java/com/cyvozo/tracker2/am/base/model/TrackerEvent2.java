package com.cyvozo.tracker2.am.base.model;

/** A page visit as ZMTrackerActivityObserver fills it on resume. */
public class TrackerEvent2 {
    public String activityName;
    public String label;
    public String pageName;
    /**
     * Milliseconds since the epoch; onPageEnd subtracts it from the current time to get the visit
     * length.
     */
    public long resumeTime;
}
