/*
 * A JzvdStd video player with an extra small play button in the bottom bar, a cover image taken
 * from a static URL, a portrait/landscape toggle while fullscreen and a mobile-data prompt before
 * remote playback. startFullscreen creates an instance over the activity's content view, sets it
 * up in mode 2 and clicks start. onClick then routes each control by view id to start, pause,
 * resume, replay, clarity switch or orientation switch. A source URL starting with "file" or "/"
 * counts as local and skips the prompt, as do a Wi-Fi connection and the shared
 * WIFI_TIP_DIALOG_SHOWED flag. Control visibility also depends on the activity's requested
 * orientation.
 */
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
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.widgets.dialog.NoWifiDialogFragment;

import java.lang.ref.WeakReference;

public class MyJzvdStd extends JzvdStd {
    /**
     * Static so that init, which reads it, sees the value startFullscreen assigns just before
     * construction; every instance shares the last value set.
     */
    public static String sCoverUrl;
    /**
     * Extra play/pause icon placed first in bottomContainer. Its id start2 routes it through the
     * same onClick branch as startButton, and updateStartImage keeps its image in step.
     */
    public ImageView smallStartButton;
    /**
     * Refers to this view only through a WeakReference; promptWifiDelayed uses it to post the
     * delayed dialog.
     */
    WeakHandler handler = new WeakHandler(MyJzvdStd.this);
    /**
     * Passed to NoWifiDialogFragment every time showWifiDialog runs.
     */
    private String videoSize;
    /**
     * Created lazily in showWifiDialog and reused afterwards; the back handlers dismiss it before
     * passing back to the activity.
     */
    private NoWifiDialogFragment noWifiDialog;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        topContainer.setBackgroundColor(Color.parseColor("#0fffffff"));
        ViewGroup.LayoutParams lp = topContainer.getLayoutParams();
        // Fixes the top bar at 48 dp, converted to pixels for this device.
        lp.height = JZUtils.dip2px(context, 48f);
        topContainer.setLayoutParams(lp);

        smallStartButton = new ImageView(context);
        smallStartButton.setImageResource(R.mipmap.video_icon_play);
        smallStartButton.setId(R.id.start2);
        smallStartButton.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon is 14 x 20 dp, and its start margin equals its width.
        int iconWidth = JZUtils.dip2px(context, 14f);
        int iconHeight = JZUtils.dip2px(context, 20f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        layoutParams.setMarginStart(iconWidth);
        // Index 0 puts the icon before the existing bottom-bar children.
        bottomContainer.addView(smallStartButton, 0, layoutParams);
        smallStartButton.setOnClickListener(this);

        // Uses the bundled banner when no cover URL is set; the same drawable is the placeholder
        // while a remote cover loads.
        if (TextUtils.isEmpty(sCoverUrl)) {
            thumbImageView.setImageResource(R.drawable.pic_home_banner);
        } else {
            ImageLoader.getInstance().displayImage(sCoverUrl, R.drawable.pic_home_banner, thumbImageView, true);
        }

        //修改控件大小
        RelativeLayout.LayoutParams textLayout = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        int textWidth = textLayout.width;
        // Doubles the back button's width and pads its right side by the old width, so the tap
        // area grows while the icon keeps its space. For example, 40 px becomes 80 px wide with 40
        // px of right padding.
        textLayout.width = textWidth * 2;
        backButton.setPadding(backButton.getPaddingLeft(), backButton.getPaddingTop(), textWidth, backButton.getPaddingBottom());
    }


    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public static MyJzvdStd start(Context context, String coverUrl, String url, String title, String videoSize) {
        // Wraps url and title in a JZDataSource and delegates everything to startFullscreen.
        return startFullscreen(context, coverUrl, new JZDataSource(url, title), videoSize);
    }

    @SuppressLint("RestrictedApi")
    public static MyJzvdStd startFullscreen(Context context, String coverUrl, JZDataSource jzDataSource, String videoSize) {
        FULLSCREEN_ORIENTATION = 1;
        // Requests the fullscreen orientation on the hosting activity before the player view is
        // added.
        JZUtils.setRequestedOrientation(context, FULLSCREEN_ORIENTATION);
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(context).findViewById(android.R.id.content);
        // Removes any earlier fullscreen player with the same id, so at most one covers the
        // content view.
        final View old = vp.findViewById(R.id.jz_fullscreen_id);
        if (old != null) {
            vp.removeView(old);
        }
        MyJzvdStd jzvdStd = null;
        try {
            // Must be assigned before the constructor runs, because init reads it.
            sCoverUrl = coverUrl;

            jzvdStd = new MyJzvdStd(context);
            jzvdStd.setVideoSize(videoSize);
            // Resetting the shared flag makes each new fullscreen session ask again before remote
            // playback without Wi-Fi.
            Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
            jzvdStd.setId(R.id.jz_fullscreen_id);
            vp.addView(jzvdStd, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            // Mode 2 marks this instance as fullscreen; the later currentScreen == 2 branches depend on it.
            jzvdStd.setUp(jzDataSource, 2);
            CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
            // The simulated click goes through onClick, so autoplay gets the same URL and network
            // checks as a real tap.
            jzvdStd.startButton.performClick();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any step threw, the error is only logged and this may be null or a partly set-up
        // instance.
        return jzvdStd;
    }


    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // The battery/time display is hidden for every screen mode.
        batteryTimeLayout.setVisibility(GONE);
        //对横竖屏切换时，对于图标的展示进行处理
        if (currentScreen == 2) {
            // The icon follows the requested orientation: both landscape values show the shrink
            // icon, both portrait values the enlarge icon, and SENSOR or any other value leaves
            // the icon unchanged.
            int orientation = JZUtils.getAppCompActivity(getContext()).getRequestedOrientation();
            LogUtils.debug("requestedOrientation", orientation);
            switch (orientation) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    //横屏逆置
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    fullscreenButton.setImageResource(R.mipmap.video_icon_suoxiao);
                    break;
                //竖屏
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    //竖屏逆置
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    fullscreenButton.setImageResource(R.mipmap.video_icon_fangda);
                    break;
                //重力感应
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
                    break;
            }
        } else if (currentScreen == 0 || currentScreen == 1) {
            // Screen modes 0 and 1 always show the enlarge icon.
            fullscreenButton.setImageResource(R.mipmap.video_icon_fangda);
            LogUtils.debug("currentScreen", currentScreen);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; start and start2 share one branch.
        int i = v.getId();
        if (i == R.id.start || i == R.id.start2) {
            Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
            // With no usable URL, a toast is the only effect.
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == 0) {
                // Network rule used throughout this class: a remote URL (not starting with "file"
                // or "/"), no Wi-Fi per JZUtils and the flag still false mean the dialog is shown
                // instead of playback. For example, an http URL on mobile data before the first
                // "continue" stops here.
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // startVideo runs before onEvent(0), so the event fires even if starting fails.
                startVideo();
                onEvent(0);
            } else if (currentState == 3) {
                // In state 3 a click pauses both the shared media manager and this view's UI.
                onEvent(3);
                Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                JZMediaManager.pause();
                onStatePause();
            } else if (currentState == 5) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // In state 5 a click resumes the shared player without preparing it again.
                onEvent(4);
                JZMediaManager.start();
                onStatePlaying();
            } else if (currentState == 6) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // In state 6 a click goes to startVideo, whose override prepares this view again.
                onEvent(2);
                startVideo();
            }
        } else if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick fullscreen [" + this.hashCode() + "] ");
            // The fullscreen button is ignored in state 6.
            if (currentState == 6) return;
            // In mode 2 the button flips the activity's requested orientation instead of leaving
            // fullscreen; otherwise it opens the window fullscreen.
            if (currentScreen == 2) {
                //切换横竖屏
                int orientation = JZUtils.getAppCompActivity(getContext()).getRequestedOrientation();
                switch (orientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        //横屏逆置
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        // Landscape to portrait: keeps the system bars with a stable layout, gives
                        // the top bar a dark background and shows the enlarge icon.
                        JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (Build.VERSION.SDK_INT >= 21) {
                            JZUtils.getWindow(getContext()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                        topContainer.setBackgroundColor(Color.parseColor("#0f0f0f"));
                        fullscreenButton.setImageResource(R.mipmap.video_icon_fangda);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        //竖屏逆置
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                        // Portrait to landscape: on API 19+, immersive sticky flags hide the
                        // status and navigation bars; the top bar turns transparent and the icon
                        // becomes shrink. Orientations other than these four values change
                        // nothing.
                        JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (Build.VERSION.SDK_INT >= 19) {
                            JZUtils.getWindow(getContext()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                        topContainer.setBackgroundColor(Color.TRANSPARENT);
                        fullscreenButton.setImageResource(R.mipmap.video_icon_suoxiao);
                        break;
                }

            } else {
                Log.d("JZVD", "toFullscreenActivity [" + this.hashCode() + "] ");
                onEvent(7);
                startWindowFullscreen();
            }
        } else if (i == R.id.thumb) {
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // Tapping the thumbnail starts playback in states 0, 5 and 6 after the same URL and
            // network checks as the start button.
            if (currentState == 0 || currentState == 5 || currentState == 6) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
                onEvent(101);
            } else if (currentState == 6) {
                onClickUiToggle();
            }
        } else if (i == R.id.surface_container) {
            // In portrait, tapping the video acts like pressing start; in landscape it only
            // restarts the timer that hides the controls.
            int orientation = JZUtils.getAppCompActivity(getContext()).getRequestedOrientation();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                    orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                startButton.performClick();
            } else {
                startDismissControlViewTimer();
            }
        } else if (i == R.id.back) {
            // The prompt is dismissed before back is forwarded to the activity.
            if (null != noWifiDialog) {
                noWifiDialog.dismiss();
            }
            JZUtils.getAppCompActivity(getContext()).onBackPressed();
        } else if (i == R.id.back_tiny) {
            // If the first-floor player is in screen mode 1, back quits fullscreen or the tiny
            // window; otherwise it dismisses the prompt and forwards back to the activity.
            if (JzvdMgr.getFirstFloor().currentScreen == 1) {
                quitFullscreenOrTinyWindow();
            } else {
                if (null != noWifiDialog) {
                    noWifiDialog.dismiss();
                }
                JZUtils.getAppCompActivity(getContext()).onBackPressed();
            }
        } else if (i == R.id.clarity) {

            // Builds a popup list with one item per entry in jzDataSource.urlsMap; each item's tag
            // is its index.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LinearLayout clarityLayout = (LinearLayout) inflater.inflate(R.layout.jz_layout_clarity, null);
            OnClickListener clarityListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each clarity item's tag holds its index into jzDataSource.urlsMap, set in the loop below.
                    int index = (int) v.getTag();
                    // Switches the source and keeps the current playback position, then shows the
                    // new key on the clarity button.
                    changeUrl(index, getCurrentPositionWhenPlaying());
                    clarity.setText(jzDataSource.getCurrentKey().toString());

                    for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                        // Highlights only the entry now selected in jzDataSource.currentUrlIndex.
                        if (j == jzDataSource.currentUrlIndex) {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    // Dismisses the popup after a pick, so each click on the clarity button builds
                    // a fresh list.
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            };
            for (int j = 0; j < jzDataSource.urlsMap.size(); j++) {
                String name = jzDataSource.getKeyFromDataSource(j);
                TextView clarityItem = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(name);
                clarityItem.setTag(j);
                clarityLayout.addView(clarityItem, j);
                clarityItem.setOnClickListener(clarityListener);
                // The current source starts highlighted; other items keep the layout's default
                // color.
                if (j == jzDataSource.currentUrlIndex) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            // -2 is WRAP_CONTENT for both dimensions; true makes the popup focusable.
            clarityPopWindow = new PopupWindow(clarityLayout, -2, -2, true);
            clarityPopWindow.setContentView(clarityLayout);
            clarityPopWindow.showAsDropDown(clarity);
            // measure(0, 0) passes UNSPECIFIED specs, so the list reports its natural size for the
            // update below.
            clarityLayout.measure(0, 0);
            int offsetX = clarity.getMeasuredWidth() / 3;
            int offsetY = clarity.getMeasuredHeight() / 3;
            // Shifts the popup up and left by a third of the clarity button's size and makes it
            // twice the list's measured width. For example, a 90 x 60 px button gives offsets of
            // -30 and -20.
            clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());

        } else if (i == R.id.retry_btn) {
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // The same network rule in positive form: a local URL, Wi-Fi or an already accepted
            // prompt lets retry rebuild the texture view and prepare the same source again.
            if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") ||
                    JZUtils.isWifiConnected(getContext()) || WIFI_TIP_DIALOG_SHOWED) {
                initTextureView();
                addTextureView();
                JZMediaManager.setDataSource(jzDataSource);
                onStatePreparing();
                onEvent(1);
            } else {
                showWifiDialog();
            }
        }
    }

    @Override
    public void updateStartImage() {
        // Keeps smallStartButton in step with startButton: the pause icon in state 3 and the play
        // icon otherwise. State 7 changes only visibility and leaves both images as they were.
        if (currentState == 3) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            smallStartButton.setImageResource(R.mipmap.video_icon_stop);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == 6) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            smallStartButton.setImageResource(R.mipmap.video_icon_play);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            smallStartButton.setImageResource(R.mipmap.video_icon_play);
            replayTextView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void startVideo() {
        // In state 6 the existing view is prepared again instead of calling super: new texture
        // view, transient audio focus, keep-screen-on flag, data source and list position, then
        // the preparing state.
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
        // Does not call super.onAutoCompletion; it only moves the UI to the complete state.
        onStateAutoComplete();
    }


    @Override
    public void showWifiDialog() {
        // With no connected network at all, a toast is shown and the dialog never opens.
        if (!isWifiConnected(getContext())) {
            ToastUtils.show(getContext(), "网络异常");
            return;
        }

        if (noWifiDialog == null) {
            noWifiDialog = new NoWifiDialogFragment();
        }
        // The size and both listeners are set again on every call, so a reused dialog always
        // carries current values.
        noWifiDialog.setVideoSize(videoSize);
        noWifiDialog.setOnContinueListener(new NoWifiDialogFragment.OnContinueListener() {
            @Override
            public void onContinue() {
                noWifiDialog.dismiss();
                MyJzvdStd.this.onEvent(103);
                MyJzvdStd.this.startVideo();
                // After continue, the shared flag is true, and every network check in this class
                // passes until startFullscreen resets it.
                WIFI_TIP_DIALOG_SHOWED = true;
            }
        });
        noWifiDialog.setOnBackListener(new NoWifiDialogFragment.OnBackListener() {
            @Override
            public void onBack() {
                JZUtils.getAppCompActivity(MyJzvdStd.this.getContext()).onBackPressed();
            }
        });
        // The isAdded guard keeps a reused fragment from being shown twice.
        if (!noWifiDialog.isAdded()) {
            noWifiDialog.show(JZUtils.getAppCompActivity(getContext()).getSupportFragmentManager(), "noWifiDialogFragment");
        }

    }


    @Override
    public void onPrepared() { // 视频播放准备完毕
        // If the state is 5 when preparation finishes, Jzvd.goOnPlayOnPause() runs instead of starting playback.
        if (currentState == 5) {
            Jzvd.goOnPlayOnPause();
        } else {
            // Any state other than 5 goes straight through prepared to playing.
            Log.i("JZVD", "onPrepared  [" + this.hashCode() + "] ");
            onStatePrepared();
            onStatePlaying();
        }

    }


    /**
     * 检查是否有可用网络
     */
    public static boolean isWifiConnected(Context context) {
        // Despite its name, this returns true for any connected active network, Wi-Fi or not. It
        // returns false when there is none or the service is unavailable; showWifiDialog calls
        // this version.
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
    public void dissmissControlView() {
        // In portrait, controls are never hidden on the timer; other orientations keep the library
        // behavior.
        int orientation = JZUtils.getAppCompActivity(getContext()).getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {

        } else {
            super.dissmissControlView();
        }

    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Start images are refreshed whenever the start button is not requested visible.
        if (startBtn != View.VISIBLE) {
            updateStartImage();
        }
        int orientation = JZUtils.getAppCompActivity(getContext()).getRequestedOrientation();
        // Portrait overrides the requested values: both bars shown, start button and bottom
        // progress bar invisible.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            bottomProgressBar.setVisibility(View.INVISIBLE);
        } else {
            topContainer.setVisibility(topCon);
            bottomContainer.setVisibility(bottomCon);
            startButton.setVisibility(startBtn);
            bottomProgressBar.setVisibility(bottomPro);

        }
        // The loading indicator, thumbnail and retry layout follow the arguments in every
        // orientation.
        loadingProgressBar.setVisibility(loadingPro);

        thumbImageView.setVisibility(thumbImg);

        mRetryLayout.setVisibility(retryLayout);
    }


    /**
     * 关闭当前的弹窗
     */
    public void dismissNoWifiDialog() {
        if (null != noWifiDialog && noWifiDialog.isVisible()) {
            // dismissAllowingStateLoss allows dismissal even after the activity has saved its
            // state.
            noWifiDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * 正在播放网络视频时暂停，并延时弹出流量提示
     */
    public void promptWifiDelayed() {
        // Pauses remote playback not yet confirmed (x), then shows the prompt after 500 ms.
        // jzDataSource.getCurrentUrl() must not be null here.
        if (currentState == 3 &&
                !jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                !WIFI_TIP_DIALOG_SHOWED) {
            // In state 3 this click pauses playback through onClick before the prompt appears.
            startButton.performClick();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog is skipped if the player view has already been garbage-collected.
                    if (handler.target != null && handler.target.get() != null) {
                        handler.target.get().showWifiDialog();
                    }
                }
            }, 500);
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the player; it holds that player
     * only weakly.
     */
    static class WeakHandler extends Handler {

        public WeakReference<MyJzvdStd> target;

        public WeakHandler(MyJzvdStd jzvd) {

            target = new WeakReference<>(jzvd);

        }
    }


}
