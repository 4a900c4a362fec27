/*
 * Runs a caller's Runnable off the main thread through a one-shot AsyncTask, logging when it
 * starts and, if it takes longer than 16 ms, how long it ran.
 */
package com.zenvevio.common.manager;

import android.os.AsyncTask;

import com.zenvevio.common.data.IKeepProguard;
import com.zenvevio.common.utils.LogUtils;

public class ThreadPoolManager implements IKeepProguard {

    public static void execute(final Runnable runnable) {

        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    long current = System.currentTimeMillis();
                    LogUtils.debug(runnable + " ThreadPoolManager start...");
                    runnable.run();
                    // Only runs over 16 ms get a timing log; if the Runnable throws, this is
                    // skipped and the stack trace is printed instead.
                    if (System.currentTimeMillis() - current > 16) {
                        LogUtils.logTime(runnable + " ThreadPoolManager run time" ,current);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }
}
