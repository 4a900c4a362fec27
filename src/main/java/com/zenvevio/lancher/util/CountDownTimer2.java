package com.zenvevio.lancher.util;

import android.os.CountDownTimer;

/**
 * The one verification-code countdown (60 s, ticking every second) shared by the login screens, so
 * a code is not sent again while the last one is still counting. One listener at a time follows
 * it; a screen that comes back sets its listener again.
 */
public class CountDownTimer2 {

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    /**
     * Created on first use and kept for the life of the process, so every screen sees the same
     * countdown.
     */
    private static CountDownTimer2 instance;

    private CountDownTimer timer;
    private CountDownListener listener;
    /**
     * Starts true, so the first start() begins a new countdown.
     */
    private boolean finished = true;
    /**
     * Milliseconds left. It is kept so a screen joining later is told the time at once.
     */
    private long remain;

    public interface CountDownListener {
        void onStart();

        /** @param remain milliseconds left */
        void onTick(long remain);

        void onFinish();
    }

    public static synchronized CountDownTimer2 getInstance() {
        if (instance == null) {
            instance = new CountDownTimer2();
        }
        return instance;
    }

    public boolean isFinished() {
        return finished;
    }

    public CountDownTimer2 setListener(CountDownListener listener) {
        this.listener = listener;
        return this;
    }

    /** Stops telling the listener, if it is the current one; the countdown goes on. */
    public void removeListener(CountDownListener listener) {
        // Compares identity, so a screen that leaves late cannot clear a newer screen's listener.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * Starts the countdown; while one is running, the listener just joins it at the time left.
     */
    public void start() {
        // onStart goes out on every call, including a call that joins a running countdown.
        if (listener != null) {
            listener.onStart();
        }
        // A running countdown is not restarted. A screen joining 20 s in gets about 40000 ms.
        if (!finished) {
            if (listener != null) {
                listener.onTick(remain);
            }
            return;
        }
        finished = false;
        remain = TOTAL_MILLIS;
        // The CountDownTimer is created here, so start() must run on a thread with a Looper,
        // normally the main thread.
        timer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                remain = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Set before telling the listener, so onFinish can start a new countdown.
                finished = true;
                remain = 0;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }
}
