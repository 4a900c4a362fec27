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

/**
 * Bare player showing only video and thumbnail: input is ignored and most callbacks do nothing.
 */
public class MySimpleJzvdStd extends JzvdStd {
    public ImageView startIcon;
    private MediaPlayer.OnPreparedListener preparedListener;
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
    public void c(Context context) {
        super.c(context);

        // Hides every sibling of M except the surface and thumbnail.
        ViewGroup framlayout = (ViewGroup) M.getParent();

        for (int i = 0; i < framlayout.getChildCount(); i++) {
            if (framlayout.getChildAt(i).getId() != R.id.surface_container
                    && framlayout.getChildAt(i).getId() != R.id.thumb) {
                framlayout.getChildAt(i).setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    @Override
    public void X() {
    }


    @Override
    public void f() {
        if (E == 6) {
            Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
            r();
            s();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(B, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.b(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.a(R_2);
            JZMediaManager.a().h = S;
            i();
        } else {
            super.f();
        }
    }

    @Override
    public void o() {
        // Completion rewinds to 0 and resumes, so the video loops; the mute state is applied
        // again.
        JZMediaManager.a(0L);
        a(4);
        JZMediaManager.g();
        k();
        if (silenced) {
            setSilence(silenced);
        }
    }

    @Override
    public void H() {
        final NoWifiDialogFragment dialog = new NoWifiDialogFragment();
        dialog.setOnContinueListener(new NoWifiDialogFragment.OnContinueListener() {
            @Override
            public void onContinue() {
                dialog.dismiss();
                MySimpleJzvdStd.this.a(103);
                MySimpleJzvdStd.this.f();
                x = true;
            }
        });
        if (!dialog.isAdded()) {
            dialog.show(JZUtils.c(getContext()).getSupportFragmentManager(), "noWifiDialogFragment");
        }
    }

    @Override
    public void a(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        as.setVisibility(thumbImg);
    }

    @Override
    public void aa() {
        // Outside states 0, 7 and 6, the popup az is dismissed on the next UI loop pass.
        if (!(E == 0 ||
                E == 7 ||
                E == 6
        )) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (az != null) {
                        az.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void n() {
        // Sets state 6 directly before the teardown calls.
        E = 6;
        y();
        V();
        Z();
    }

    @Override
    public void a(int state, long time, long duration) {
    }

    @Override
    public void z() {

    }

    @Override
    public void setBufferProgress(int bufferProgress) {

    }

    /**
     * Volume 0 mutes both channels, 1 restores full volume; the flag is kept so it is applied
     * again after prepare and on loop.
     */
    public void setSilence(boolean silence) {
        silenced = silence;
        if (silenced) {
            JZMediaManager.a().i_3.a(0.0F, 0.0F);
        } else {
            JZMediaManager.a().i_3.a(1.0F, 1.0F);
        }
    }

    @Override
    public void g() { // 视频播放准备完毕
        // State 5 at prepare runs Jzvd.e() instead of playing; the listener is notified either
        // way.
        if (E == 5) {
            Jzvd.e();
        } else {
            Log.i("JZVD", "onPrepared  [" + this.hashCode() + "] ");
            j();
            k();
            if (silenced) {
                JZMediaManager.a().i_3.a(0.0F, 0.0F);
            } else {
                JZMediaManager.a().i_3.a(1.0F, 1.0F);
            }
        }
        if (null != preparedListener) {
            // The listener always receives null rather than a MediaPlayer.
            preparedListener.onPrepared(null);
        }
    }
}
