/*
 * While the service is alive, it listens for connectivity changes, classifies the connection on
 * each one and rebroadcasts the result as ACTION. The receiver is registered in onCreate and
 * unregistered in onDestroy, so the broadcasts stop with the service. onBind returns null, so the
 * service can only be started, not bound.
 */
package com.zenvevio.chat.library.dependence.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.zenvevio.chat.library.util.NetworkUtils;

/**
 * Watches the connection while it runs and tells the app of each change by the broadcast
 * {@link #ACTION} with the extra "networkStatus": 1 mobile data, 2 Wi-Fi, 3 no network.
 */
public class NetworkStateService extends Service {

    public static final String ACTION = "com.text.android.network.state";

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status;
            // Disconnection is checked first. Any connection that isWifiConnected does not report
            // as Wi-Fi therefore counts as 1.
            if (!NetworkUtils.isNetworkConnected(context)) {
                status = 3;
            } else if (NetworkUtils.isWifiConnected(context)) {
                status = 2;
            } else {
                status = 1;
            }
            Intent state = new Intent(ACTION);
            state.putExtra("networkStatus", status);
            // Sent on every connectivity broadcast, even when the status is the same as last time.
            sendBroadcast(state);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, mirroring the registration in onCreate.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
