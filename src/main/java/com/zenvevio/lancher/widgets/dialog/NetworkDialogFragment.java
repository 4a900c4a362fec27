/*
 * Checks connectivity and, when online, times one HTTP request to ApiConfig.baseUrl, then shows
 * the verdict in the dialog's texts. initData runs after the layout is bound. When offline it ends
 * at once with the offline texts. Otherwise measureRoundTrip runs on the IO scheduler, and its
 * result or error is handled on the main thread by showDelay or the error lambda. The close button
 * wired in bindUI dismisses the dialog.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvevio.chat.library.util.NetworkUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentNetworkDialogBinding;
import com.zenvevio.lancher.net.ApiConfig;
import com.zenvevio.mvp.mvp.XDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

/**
 * Device check, network step: tells whether the device is online and how long a round trip to
 * the lesson server takes.
 */
public class NetworkDialogFragment extends XDialogFragment {

    /** Round trips up to this many milliseconds count as good for a lesson. */
    static final long GOOD_DELAY_MS = 300;

    /**
     * The arguments are an empty bundle; the fragment takes no parameters.
     */
    public static NetworkDialogFragment newInstance() {
        Bundle args = new Bundle();
        NetworkDialogFragment fragment = new NetworkDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the transparent dialog style and a zero-alpha background so only the layout's own
        // shapes show, centred at full width; a touch outside closes it.
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_network_dialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        ((FragmentNetworkDialogBinding) binding).actionDetectionDialogClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentNetworkDialogBinding b = (FragmentNetworkDialogBinding) binding;
        if (!NetworkUtils.isNetworkConnected(context)) {
            b.tvDeviceDetectionRemind.setText(R.string.network_check_offline);
            b.tvDeviceDetectionRemind1.setText(R.string.network_check_offline_hint);
            // Returning here skips the request entirely when no network is connected.
            return;
        }
        b.tvDeviceDetectionRemind.setText(R.string.network_check_running);
        Observable.fromCallable(NetworkDialogFragment::measureRoundTrip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::showDelay, e -> {
                    // Any failure, including a connect or read timeout after 5 seconds, shows the
                    // unreachable texts.
                    b.tvDeviceDetectionRemind.setText(R.string.network_check_unreachable);
                    b.tvDeviceDetectionRemind1.setText(R.string.network_check_offline_hint);
                });
    }

    private static long measureRoundTrip() throws Exception {
        // Each measurement builds a new client with its own 5-second connect and read limits.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
        // elapsedRealtime is monotonic, so clock changes during the call do not skew the delay.
        long start = SystemClock.elapsedRealtime();
        // execute() returns once the response headers arrive. The time therefore covers connection
        // setup and the server's reply, but not the body, which is never read. Any HTTP status
        // counts as a round trip. try-with-resources closes the response and frees the connection.
        try (Response ignored = client.newCall(new Request.Builder().url(ApiConfig.baseUrl).build()).execute()) {
            return SystemClock.elapsedRealtime() - start;
        }
    }

    private void showDelay(long delayMs) {
        FragmentNetworkDialogBinding b = (FragmentNetworkDialogBinding) binding;
        b.tv.setText(getString(R.string.network_check_delay, delayMs));
        // The bound is inclusive: 300 ms is good, 301 ms is slow.
        boolean good = delayMs <= GOOD_DELAY_MS;
        b.tvDeviceDetectionRemind.setText(good ? R.string.network_check_good : R.string.network_check_slow);
        b.tvDeviceDetectionRemind1.setText(good ? R.string.network_check_good_hint : R.string.network_check_slow_hint);
    }
}
