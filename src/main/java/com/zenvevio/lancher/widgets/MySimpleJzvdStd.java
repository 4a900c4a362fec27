/*
 * A stripped-down JzvdStd that shows only the video surface and thumbnail, ignores clicks and
 * touches, and loops playback. init hides every other child of the player frame, and most UI
 * callbacks are overridden as no-ops or reduced to thumbnail visibility. On completion it seeks to
 * zero and plays again, reapplying the mute setting. setSilence stores that setting and applies it
 * through the shared JZMediaManager, and onPrepared applies it again. An optional
 * MediaPlayer.OnPreparedListener is called at the end of every onPrepared.
 */
package com.zenvevio.lancher.widgets;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.dialog.NoWifiDialogFragment;

public class MySimpleJzvdStd extends JzvdStd {
    public ImageView startIcon;
    /**
     * Called at the end of every onPrepared with null as the MediaPlayer argument, so it must not
     * use that argument.
     */
    private MediaPlayer.OnPreparedListener preparedListener;
    /**
     * Stored mute setting, applied again after each prepare and each loop restart.
     */
    private boolean silenced;

    public MySimpleJzvdStd(Context context) {
        super(context);
    }

    public MySimpleJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    /**
     * 只保留画面和缩略图，其余控件全部隐藏
     */
    @Override
    public void init(Context context) {
        super.init(context);

        // Walks the siblings of textureViewContainer and sets GONE each child whose id is neither
        // surface_container nor thumb.
        ViewGroup framlayout = (ViewGroup) textureViewContainer.getParent();

        for (int i = 0; i < framlayout.getChildCount(); i++) {
            if (framlayout.getChildAt(i).getId() != R.id.surface_container
                    && framlayout.getChildAt(i).getId() != R.id.thumb) {
                framlayout.getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /**
     * Clicks on any control do nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Skips the library's touch handling and leaves the event unconsumed.
        return false;
    }


    @Override
    public void updateStartImage() {
    }


    @Override
    public void startVideo() {
        // Same state-6 restart as MyJzvdStd.startVideo: prepare the existing view again instead of
        // calling super.
        if (currentState == 6) {
            Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(jzDataSource);
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onAutoCompletion() {
        // Loops playback: rewinds to 0 and resumes on the shared player without preparing again.
        JZMediaManager.seekTo(0L);
        onEvent(4);
        JZMediaManager.start();
        onStatePlaying();
        // Mute is applied again after each restart.
        if (silenced) {
            setSilence(silenced);
        }
    }

    @Override
    public void showWifiDialog() {
        // A new dialog is built on every call, with no video size or back listener; accepting sets
        // the shared flag, as MyJzvdStd does.
        final NoWifiDialogFragment dialog = new NoWifiDialogFragment();
        dialog.setOnContinueListener(new NoWifiDialogFragment.OnContinueListener() {
            @Override
            public void onContinue() {
                dialog.dismiss();
                MySimpleJzvdStd.this.onEvent(103);
                MySimpleJzvdStd.this.startVideo();
                WIFI_TIP_DIALOG_SHOWED = true;
            }
        });
        if (!dialog.isAdded()) {
            dialog.show(JZUtils.getAppCompActivity(getContext()).getSupportFragmentManager(), "noWifiDialogFragment");
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Only the thumbnail follows the requested visibility; every other control stays as init
        // left it.
        thumbImageView.setVisibility(thumbImg);
    }

    @Override
    public void dissmissControlView() {
        // Outside states 0, 7 and 6 it only dismisses the clarity popup on a posted runnable; no
        // control is hidden.
        if (!(currentState == 0 ||
                currentState == 7 ||
                currentState == 6
        )) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onStateAutoComplete() {
        // Sets state 6 directly, stops both timers and shows the complete UI, without calling
        // super.
        currentState = 6;
        cancelProgressTimer();
        changeUiToComplete();
        cancelDismissControlViewTimer();
    }

    /**
     * Progress, buffer and time updates are ignored.
     */
    @Override
    public void onProgress(int state, long time, long duration) {
    }

    @Override
    public void resetProgressAndTime() {

    }

    @Override
    public void setBufferProgress(int bufferProgress) {

    }

    public void setSilence(boolean silence) {
        silenced = silence;
        if (silenced) {
            // Sets both channels to 0 or 1 on the media interface shared through JZMediaManager.
            JZMediaManager.instance().jzMediaInterface.setVolume(0.0F, 0.0F);
        } else {
            JZMediaManager.instance().jzMediaInterface.setVolume(1.0F, 1.0F);
        }
    }

    @Override
    public void onPrepared() { // 视频播放准备完毕
        // State 5 at prepare runs Jzvd.goOnPlayOnPause() instead of playing; the listener is notified either
        // way.
        if (currentState == 5) {
            Jzvd.goOnPlayOnPause();
        } else {
            Log.i("JZVD", "onPrepared  [" + this.hashCode() + "] ");
            onStatePrepared();
            onStatePlaying();
            // Each prepare that starts playback applies the stored mute setting.
            if (silenced) {
                JZMediaManager.instance().jzMediaInterface.setVolume(0.0F, 0.0F);
            } else {
                JZMediaManager.instance().jzMediaInterface.setVolume(1.0F, 1.0F);
            }
        }
        // Runs after both branches, including the state-5 path.
        if (null != preparedListener) {
            preparedListener.onPrepared(null);
        }
    }
}
