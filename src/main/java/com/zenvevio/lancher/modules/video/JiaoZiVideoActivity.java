/*
 * Plays one video with the cn.jzvd player. onCreate darkens the system bars, hides the action bar
 * and reads size, videoUrl and imageUrl from the launch intent. It installs VideoMediaInterface
 * before starting MyJzvdStd, and registers a wifi receiver last. Resume, pause, back and destroy
 * are forwarded to Jzvd's static controls, and onDestroy unregisters the receiver that onCreate
 * registered. Of the received broadcasts, only wifi enabled and disabled reach the player, to
 * dismiss or schedule its no-wifi prompt.
 */
package com.zenvevio.lancher.modules.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import cn.jzvd.Jzvd;

import com.chenenyu.router.annotation.Route;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.MyJzvdStd;
import com.zenvevio.lancher.widgets.VideoMediaInterface;

/**
 * Full-screen player for a sample video. It listens for system wifi broadcasts so the no-wifi
 * prompt can follow the wifi state.
 */
@Route("https://www.zmpeilian.com/video")
public class JiaoZiVideoActivity extends AppCompatActivity {
    private MyJzvdStd videoPlayer;
    private WifiStateReceiver wifiReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_zi_video);
        // The status and navigation bar colour setters exist only from Lollipop on, so older
        // versions keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#0f0f0f"));
            getWindow().setStatusBarColor(Color.parseColor("#0f0f0f"));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.hide();
        }
        String size = getIntent().getStringExtra("size");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // Set before MyJzvdStd.start so the interface is in place when playback begins.
        Jzvd.setMediaInterface(new VideoMediaInterface());
        videoPlayer = MyJzvdStd.start(this, imageUrl, videoUrl, "示例琴房，让孩子爱上练琴", size);
        // Registered after videoPlayer is assigned, so the receiver's null checks matter only if
        // start returned null.
        registerWifiReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.clearSavedProgress(this, null);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        Jzvd.backPress();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the home item but still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Matches the single registration in onCreate. Unregistering a receiver that was never
        // registered throws, so the two calls must stay paired.
        unregisterReceiver(wifiReceiver);
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
    private void registerWifiReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Five actions are registered, but onReceive acts only on WIFI_STATE_CHANGED_ACTION, and
        // the other four arrive and are ignored.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");//监听wifi开启或关闭
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        wifiReceiver = new WifiStateReceiver();
        registerReceiver(wifiReceiver, intentFilter);
    }
    /**
     * An inner class, not static, so it can reach the running activity's videoPlayer.
     */
    class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // Falls back to -1 when the extra is absent, which matches no case, so nothing
                // happens.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        if (videoPlayer != null) {
                            videoPlayer.dismissNoWifiDialog();
                        }
                        Log.e("WIFI状态", "wifiState:WIFI_STATE_ENABLED");
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.e("WIFI状态", "wifiState:WIFI_STATE_DISABLED");
                        // Only the enabled and disabled states touch the player. The transitional
                        // and unknown states are only logged.
                        if (videoPlayer != null) {
                            videoPlayer.promptWifiDelayed();
                        }
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        Log.e("WIFI状态", "wifiState:WIFI_STATE_DISABLING");
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        Log.e("WIFI状态", "wifiState:WIFI_STATE_ENABLING");
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        Log.e("WIFI状态", "wifiState:WIFI_STATE_UNKNOWN");
                        break;
                }
            }
        }
    }
}
