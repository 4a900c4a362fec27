/*
 * Turns the system's close-system-dialogs broadcast into a home-key callback. setListener stores
 * the listener and creates the receiver, and register and unregister do nothing until it has run,
 * so the order is setListener, register, then unregister. The inner receiver checks the action and
 * reads the "reason" extra. It calls onHomeKeyPressed only when that extra equals "homekey"; other
 * reasons and a missing extra are ignored.
 */
package com.zenvevio.lib.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {

    private Context context;
    private IntentFilter filter;

    private OnHomeKeyListener listener;
    private HomeKeyReceiver receiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        // The filter matches only this action, so onReceive never sees other broadcasts.
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setListener(OnHomeKeyListener listener) {
        this.listener = listener;
        receiver = new HomeKeyReceiver();
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    class HomeKeyReceiver extends BroadcastReceiver {
        final String reasonKey = "reason";
        final String recentAppsReason = "recentapps";
        final String homeKeyReason = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    // The outer listener field is read when each broadcast arrives, so a null
                    // listener simply drops the event.
                    if (listener != null) {
                        if (reason.equals(homeKeyReason)) {
                            listener.onHomeKeyPressed();
                        }
                    }
                }
            }
        }

    }

    public interface OnHomeKeyListener {

        void onHomeKeyPressed();

    }
}
