/*
 * Device-check screen: tapping one of its entries opens a network, video or headphone check
 * dialog, and each tap also logs an analytics event. The video and headphone checks open their
 * dialog only after a runtime permission request comes back granted. bindUI wires the network
 * check, the back button and the camera-introduction link, and initData wires the two
 * permission-gated checks. The dialogs created are kept in fields so that onPause can dismiss
 * whichever of them exist when the screen goes to the background.
 */
package com.zenvevio.lancher.modules.detection;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.detection.view.MusicDetectionActivity;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityDetectionBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.widgets.dialog.DetectVoiceDialogFragment;
import com.zenvevio.lancher.widgets.dialog.NetworkDialogFragment;
import com.zenvevio.lancher.widgets.dialog.VideoDialogFragment;
import com.zenvevio.lancher.widgets.dialog.VoiceDialogFragment;
import com.zenvevio.mvp.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 检测页面
 */
public class DetectionActivity extends ZmBaseActivity<ActivityDetectionBinding, BasePresenter> {

    /**
     * Given a new instance on every network-check tap; only the latest one is still reachable from
     * onPause.
     */
    private NetworkDialogFragment networkDialog;

    private VideoDialogFragment videoDialog;

    private VoiceDialogFragment voiceDialog;

    private DetectVoiceDialogFragment detectVoiceDialog;

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        binding.includedLayout.title.setText(R.string.device_detection);
        // A new dialog is built on each tap and replaces the previous reference. The analytics
        // event is sent right after show, whatever the dialog later does.
        binding.actionNetworkDetection.setOnClickListener(view -> {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            networkDialog = NetworkDialogFragment.newInstance();
            networkDialog.show(supportFragmentManager, "networkfragment");
            Analytics.trackEventWithLabel(context, "my_check_wangluo", "设备检测_网络");
        });
        binding.includedLayout.back.setOnClickListener(view -> finish());
        // Opens the music detection screen directly, with no permission request in front of it.
        binding.cameraIntroduce.setOnClickListener(view -> startActivity(new Intent(context, MusicDetectionActivity.class)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.actionVideoDetection.setOnClickListener(view -> {
            // The result is observed on the main thread because the grant branch touches
            // fragments, the window and a Toast.
            getRxPermissions().request(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The emitted item is cast to Boolean. True shows the video dialog;
                            // false shows a toast asking the user to turn on the camera
                            // permission.
                            handlePermission((Boolean) o);
                        }

                        public void handlePermission(Boolean b) throws Exception {
                            if (b) {
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                videoDialog = VideoDialogFragment.newInstance();
                                videoDialog.setVideoListener(new VideoDialogFragment.VideoListener() {
                                    // While the video dialog is shown, the activity window
                                    // background is switched to a fixed color literal, and
                                    // onDismiss2 puts it back to white. Both callbacks must fire
                                    // as a pair, or the changed backdrop stays on the screen.
                                    @Override
                                    public void onShow() {
                                        getWindow().setBackgroundDrawable(new ColorDrawable(0xff646464));
                                    }

                                    @Override
                                    public void onDismiss2() {
                                        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                    }
                                });
                                videoDialog.show(supportFragmentManager, "videofragment");
                            } else {
                                Toast.makeText(context, "请开启摄像头权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            // Logged at tap time, so it is sent before the permission result arrives and whether
            // or not permission is granted.
            Analytics.trackEventWithLabel(context, "my_check_shipin", "设备检测_视频");
        });
        binding.actionHeadphonesChecks.setOnClickListener(view -> {
            // Microphone and external-storage permission are requested together. A false result
            // shows a toast saying microphone authorization failed; a true one stores and shows a
            // new headphone-check dialog.
            getRxPermissions().request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handlePermission((Boolean) o);
                        }

                        public void handlePermission(Boolean b) throws Exception {
                            if (b) {
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                detectVoiceDialog = DetectVoiceDialogFragment.newInstance();
                                detectVoiceDialog.show(supportFragmentManager, "detectVoiceDialogFragment");
                            } else {
                                Toast.makeText(context, "授权麦克风失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

            Analytics.trackEventWithLabel(context, "my_check_yuyin", "设备检测_语音");
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each field is null-checked because a dialog exists only after its button has been tapped
        // at least once.
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        if (videoDialog != null) {
            // The video dialog uses the state-loss-tolerant dismissal, unlike the others, so it
            // can be removed even after the activity state has been saved.
            videoDialog.dismissAllowingStateLoss();
        }
        if (voiceDialog != null) {
            voiceDialog.dismiss();
        }
        if (detectVoiceDialog != null) {
            detectVoiceDialog.dismiss();
        }
    }

    @Override
    public int getHeaderId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detection;
    }
}
