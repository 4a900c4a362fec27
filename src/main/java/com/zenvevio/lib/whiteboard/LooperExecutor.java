package com.zenvevio.lib.whiteboard;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs tasks one after another on a background thread with its own looper.
 */
public class LooperExecutor {
    private HandlerThread thread;
    private Handler handler;

    /**
     * Starts the thread; tasks given before this are dropped.
     */
    public synchronized void requestStart() {
        // Repeated calls keep the first thread, so all tasks share one looper and run in the order
        // they were posted.
        if (thread == null) {
            thread = new HandlerThread("LooperExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public synchronized void execute(Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }
}
