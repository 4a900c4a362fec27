package com.zenvevio.lancher.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.utils.LogUtils;
import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.dialog.NoWifiDialogFragment;

import java.lang.ref.WeakReference;

/**
 * Video player that adds a small play button to the bottom bar, a cover image, orientation
 * toggling in fullscreen and a mobile-data prompt before network playback.
 */
public class MyJzvdStd extends JzvdStd {
    /**
     * Static so the cover set in startFullscreen is visible during c(), which runs from the
     * constructor before any instance setter could be called.
     */
    public static String sCoverUrl;
    public ImageView smallStartButton;
    /**
     * Holds the view weakly so a delayed prompt does not keep a detached player alive.
     */
    WeakHandler handler = new WeakHandler(MyJzvdStd.this);
    private String videoSize;
    private NoWifiDialogFragment noWifiDialog;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void c(Context context) {
        super.c(context);
        // Low-alpha white background for the top bar.
        N.setBackgroundColor(Color.parseColor("#0fffffff"));
        ViewGroup.LayoutParams lp = N.getLayoutParams();
        lp.height = JZUtils.a(context, 48f);
        N.setLayoutParams(lp);

        smallStartButton = new ImageView(context);
        smallStartButton.setImageResource(R.mipmap.video_icon_play);
        smallStartButton.setId(R.id.start2);
        smallStartButton.setScaleType(ImageView.ScaleType.FIT_XY);
        int iconWidth = JZUtils.a(context, 14f);
        int iconHeight = JZUtils.a(context, 20f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        // Left margin equals the icon width, e.g. 14dp icon gives a 14dp gap.
        layoutParams.setMarginStart(iconWidth);
        // Inserted at index 0 so the small button is the first item of the bottom bar.
        O.addView(smallStartButton, 0, layoutParams);
        smallStartButton.setOnClickListener(this);

        if (TextUtils.isEmpty(sCoverUrl)) {
            as.setImageResource(R.drawable.pic_home_banner);
        } else {
            ImageLoader.getInstance().displayImage(sCoverUrl, R.drawable.pic_home_banner, as, true);
        }

        //修改控件大小
        RelativeLayout.LayoutParams textLayout = (RelativeLayout.LayoutParams) ao.getLayoutParams();
        // Doubles the width and pads the right side by the old width, so the text keeps its old
        // room, e.g. 40 becomes 80 with 40 of right padding. Negative values such as WRAP_CONTENT
        // are doubled as well.
        int textWidth = textLayout.width;
        textLayout.width = textWidth * 2;
        ao.setPadding(ao.getPaddingLeft(), ao.getPaddingTop(), textWidth, ao.getPaddingBottom());
    }


    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Convenience wrapper that builds a single-source data source from url and title.
     */
    public static MyJzvdStd start(Context context, String coverUrl, String url, String title, String videoSize) {
        return startFullscreen(context, coverUrl, new JZDataSource(url, title), videoSize);
    }

    @SuppressLint("RestrictedApi")
    public static MyJzvdStd startFullscreen(Context context, String coverUrl, JZDataSource jzDataSource, String videoSize) {
        // Screen mode 1 is applied before the view is created, and any previous fullscreen view
        // under jz_fullscreen_id is removed so only one exists.
        u = 1;
        JZUtils.a(context, u);
        ViewGroup vp = (ViewGroup) JZUtils.b(context).findViewById(android.R.id.content);
        final View old = vp.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vp.removeView(old);
        }
        MyJzvdStd jzvdStd = null;
        try {
            // Must be set before construction, because the constructor reads sCoverUrl.
            sCoverUrl = coverUrl;

            jzvdStd = new MyJzvdStd(context);
            jzvdStd.setVideoSize(videoSize);
            Jzvd.x = false;
            jzvdStd.setId(R.id.jz_fullscreen_id);
            vp.addView(jzvdStd, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            // Mode 2 marks this instance as fullscreen; the later F == 2 branches depend on it.
            jzvdStd.a(jzDataSource, 2);
            z = System.currentTimeMillis();
            // Simulates a start tap, so playback goes through the same network check as a user
            // click.
            jzvdStd.H.performClick();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jzvdStd;
    }


    @Override
    public void a(JZDataSource jzDataSource, int screen) {
        super.a(jzDataSource, screen);
        au.setVisibility(GONE);
        //对横竖屏切换时，对于图标的展示进行处理
        if (F == 2) {
            int orientation = JZUtils.c(getContext()).getRequestedOrientation();
            LogUtils.debug("requestedOrientation", orientation);
            switch (orientation) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    //横屏逆置
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    J.setImageResource(R.mipmap.video_icon_suoxiao);
                    break;
                //竖屏
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    //竖屏逆置
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    J.setImageResource(R.mipmap.video_icon_fangda);
                    break;
                //重力感应
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
                    break;
            }
        } else if (F == 0 || F == 1) {
            J.setImageResource(R.mipmap.video_icon_fangda);
            LogUtils.debug("currentScreen", F);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.start || i == R.id.start2) {
            Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
            // With no source URL, playing is refused and a toast is shown.
            if (R_2.c.isEmpty() || R_2.a() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (E == 0) {
                // Local sources (starting with "file" or "/") skip the check; remote ones without
                // the connection JZUtils.a reports, and not yet confirmed through x, go to the
                // data prompt first.
                if (!R_2.a().toString().startsWith("file") && !R_2.a().toString().startsWith("/") &&
                        !JZUtils.a(getContext()) && !x) {
                    H();
                    return;
                }
                f();
                a(0);
            } else if (E == 3) {
                a(3);
                Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                JZMediaManager.f();
                l();
            } else if (E == 5) {
                if (!R_2.a().toString().startsWith("file") && !R_2.a().toString().startsWith("/") &&
                        !JZUtils.a(getContext()) && !x) {
                    H();
                    return;
                }
                a(4);
                JZMediaManager.g();
                k();
            } else if (E == 6) {
                if (!R_2.a().toString().startsWith("file") && !R_2.a().toString().startsWith("/") &&
                        !JZUtils.a(getContext()) && !x) {
                    H();
                    return;
                }
                a(2);
                f();
            }
        } else if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
            // In state 6 the fullscreen button does nothing.
            if (E == 6) return;
            // In fullscreen the button rotates between portrait and landscape instead of leaving
            // fullscreen; immersive flags hide the system bars only in landscape.
            if (F == 2) {
                //切换横竖屏
                int orientation = JZUtils.c(getContext()).getRequestedOrientation();
                switch (orientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        //横屏逆置
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        JZUtils.a(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (Build.VERSION.SDK_INT >= 21) {
                            JZUtils.d(getContext()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                        N.setBackgroundColor(Color.parseColor("#0f0f0f"));
                        J.setImageResource(R.mipmap.video_icon_fangda);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        //竖屏逆置
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                        JZUtils.a(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (Build.VERSION.SDK_INT >= 19) {
                            JZUtils.d(getContext()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                        N.setBackgroundColor(Color.TRANSPARENT);
                        J.setImageResource(R.mipmap.video_icon_suoxiao);
                        break;
                }

            } else {
                Log.d("JZVD", "toFullscreenActivity [" + this.hashCode() + "] ");
                a(7);
                A();
            }
        } else if (i == R.id.thumb) {
            if (R_2.c.isEmpty() || R_2.a() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (E == 0 || E == 5 || E == 6) {
                if (!R_2.a().toString().startsWith("file") && !R_2.a().toString().startsWith("/") &&
                        !JZUtils.a(getContext()) && !x) {
                    H();
                    return;
                }
                f();
                a(101);
            } else if (E == 6) {
                L();
            }
        } else if (i == R.id.surface_container) {
            int orientation = JZUtils.c(getContext()).getRequestedOrientation();
            // Tapping the video in portrait acts as play/pause; in other orientations it runs Y().
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                H.performClick();
            } else {
                Y();
            }
        } else if (i == R.id.back) {
            if (null != noWifiDialog) {
                noWifiDialog.dismiss();
            }
            JZUtils.c(getContext()).onBackPressed();
        } else if (i == R.id.back_tiny) {
            // The tiny back button restores the player when the manager's current player is in
            // mode 1, otherwise it acts as back.
            if (JzvdMgr.a().F == 1) {
                c();
            } else {
                if (null != noWifiDialog) {
                    noWifiDialog.dismiss();
                }
                JZUtils.c(getContext()).onBackPressed();
            }
        } else if (i == R.id.clarity) {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LinearLayout clarityLayout = (LinearLayout) inflater.inflate(R.layout.jz_layout_clarity, null);
            OnClickListener clarityListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each clarity item's tag holds its index into R_2.c, set in the loop below.
                    int index = (int) v.getTag();
                    a(index, getCurrentPositionWhenPlaying());
                    ay.setText(R_2.b().toString());

                    for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                        // Highlights only the entry now selected in R_2.b.
                        if (j == R_2.b) {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (az != null) {
                        az.dismiss();
                    }
                }
            };
            for (int j = 0; j < R_2.c.size(); j++) {
                String name = R_2.a(j);
                TextView clarityItem = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(name);
                clarityItem.setTag(j);
                clarityLayout.addView(clarityItem, j);
                clarityItem.setOnClickListener(clarityListener);
                if (j == R_2.b) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            az = new PopupWindow(clarityLayout, -2, -2, true);
            az.setContentView(clarityLayout);
            az.showAsDropDown(ay);
            // Measured with unspecified specs so the sizes below are available. The popup is
            // shifted up and left by a third of the anchor's size and given twice the measured
            // width.
            clarityLayout.measure(0, 0);
            int offsetX = ay.getMeasuredWidth() / 3;
            int offsetY = ay.getMeasuredHeight() / 3;
            az.update(ay, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());

        } else if (i == R.id.retry_btn) {
            if (R_2.c.isEmpty() || R_2.a() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // Retry goes straight ahead for local sources, for the connection JZUtils.a reports,
            // or once the prompt was confirmed (x); otherwise the data prompt is shown.
            if (R_2.a().toString().startsWith("file") || R_2.a().toString().startsWith("/") ||
                    JZUtils.a(getContext()) || x) {
                r();
                s();
                JZMediaManager.a(R_2);
                i();
                a(1);
            } else {
                H();
            }
        }
    }

    @Override
    public void X() {
        // Sets the big and small play icons by state: 3 shows pause, 6 shows replay with ax
        // visible, 7 hides the big button, the rest show play.
        if (E == 3) {
            H.setVisibility(View.VISIBLE);
            H.setImageResource(R.drawable.jz_click_pause_selector);
            smallStartButton.setImageResource(R.mipmap.video_icon_stop);
            ax.setVisibility(View.INVISIBLE);
        } else if (E == 7) {
            H.setVisibility(View.INVISIBLE);
            ax.setVisibility(View.INVISIBLE);
        } else if (E == 6) {
            H.setVisibility(View.VISIBLE);
            H.setImageResource(R.drawable.jz_click_replay_selector);
            smallStartButton.setImageResource(R.mipmap.video_icon_play);
            ax.setVisibility(View.VISIBLE);
        } else {
            H.setImageResource(R.drawable.jz_click_play_selector);
            smallStartButton.setImageResource(R.mipmap.video_icon_play);
            ax.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void f() {
        // State 6 restarts from the stored source here instead of the superclass path.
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
        n();
    }


    @Override
    public void H() {
        // With no active connection only a toast is shown, no prompt. Despite the name,
        // isWifiConnected is true for any connected network.
        if (!isWifiConnected(getContext())) {
            ToastUtils.show(getContext(), "网络异常");
            return;
        }

        // The dialog is reused, so its listeners are replaced on each call and the click handlers
        // can dismiss it.
        if (noWifiDialog == null) {
            noWifiDialog = new NoWifiDialogFragment();
        }
        noWifiDialog.setVideoSize(videoSize);
        noWifiDialog.setOnContinueListener(new NoWifiDialogFragment.OnContinueListener() {
            @Override
            public void onContinue() {
                noWifiDialog.dismiss();
                MyJzvdStd.this.a(103);
                MyJzvdStd.this.f();
                // Set after starting so later network checks are skipped for this player.
                x = true;
            }
        });
        noWifiDialog.setOnBackListener(new NoWifiDialogFragment.OnBackListener() {
            @Override
            public void onBack() {
                JZUtils.c(MyJzvdStd.this.getContext()).onBackPressed();
            }
        });
        // Guards against showing the same fragment twice.
        if (!noWifiDialog.isAdded()) {
            noWifiDialog.show(JZUtils.c(getContext()).getSupportFragmentManager(), "noWifiDialogFragment");
        }

    }


    @Override
    public void g() { // 视频播放准备完毕
        // If the state is 5 when preparation finishes, Jzvd.e() runs instead of starting playback.
        if (E == 5) {
            Jzvd.e();
        } else {
            Log.i("JZVD", "onPrepared  [" + this.hashCode() + "] ");
            j();
            k();
        }

    }


    /**
     * 检查是否有可用网络
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void aa() {
        int orientation = JZUtils.c(getContext()).getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {

        } else {
            super.aa();
        }

    }

    @Override
    public void a(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Refreshes the play icons whenever the big start button is not made visible.
        if (startBtn != View.VISIBLE) {
            X();
        }
        int orientation = JZUtils.c(getContext()).getRequestedOrientation();
        // In portrait both bars stay visible and the big start button and bottom progress stay
        // hidden, whatever the caller asked.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            N.setVisibility(View.VISIBLE);
            O.setVisibility(View.VISIBLE);
            H.setVisibility(View.INVISIBLE);
            ap.setVisibility(View.INVISIBLE);
        } else {
            N.setVisibility(topCon);
            O.setVisibility(bottomCon);
            H.setVisibility(startBtn);
            ap.setVisibility(bottomPro);

        }
        aq.setVisibility(loadingPro);

        as.setVisibility(thumbImg);

        aB.setVisibility(retryLayout);
    }


    /**
     * 关闭当前的弹窗
     */
    public void dismissNoWifiDialog() {
        if (null != noWifiDialog && noWifiDialog.isVisible()) {
            noWifiDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * 正在播放网络视频时暂停，并延时弹出流量提示
     */
    public void promptWifiDelayed() {
        // Pauses remote playback not yet confirmed (x), then shows the prompt after 500 ms.
        // R_2.a() must not be null here.
        if (E == 3 &&
                !R_2.a().toString().startsWith("file") && !R_2.a().toString().startsWith("/") &&
                !x) {
            H.performClick();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks the weak reference, since the view may be gone by the time the delay
                    // ends.
                    if (handler.target != null && handler.target.get() != null) {
                        handler.target.get().H();
                    }
                }
            }, 500);
        }
    }

    /**
     * Handler bound to the creating thread's Looper.
     */
    static class WeakHandler extends Handler {

        public WeakReference<MyJzvdStd> target;

        public WeakHandler(MyJzvdStd jzvd) {

            target = new WeakReference<>(jzvd);

        }
    }


}
