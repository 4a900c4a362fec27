/*
 * Runs the recorded-lesson screen. It reads the lesson extras from the Intent and picks the layout
 * by fileType: types 1 and 3 get a top bar, a bottom bar and a whiteboard fragment, and type 2
 * gets a single video fragment in the whiteboard container. onCreate starts NetworkStateService
 * and registers a receiver for its network broadcast, and onDestroy undoes both, so the two
 * methods must stay paired. While the lesson directory is not yet complete, network changes can
 * raise a no-network or mobile-data dialog and can pause playback. The activity talks to the
 * fragments over the event bus: it posts MuteBean and EnabledBean, and it reacts to SeekBean by
 * toggling the bars.
 */
package com.zenvevio.lib.play;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.dependence.basecomponents.BasicAppCompatActivity;
import com.zenvevio.chat.library.dependence.config.AppConstants;
import com.zenvevio.chat.library.dependence.customview.dialog.ConfirmDialog;
import com.zenvevio.chat.library.dependence.customview.dialog.DialogConfig;
import com.zenvevio.chat.library.dependence.service.NetworkStateService;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.NetworkUtils;
import com.zenvevio.lib.play.model.EnabledBean;
import com.zenvevio.lib.play.model.MuteBean;
import com.zenvevio.lib.play.model.SeekBean;
import com.zenvevio.lancher.util.Analytics;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录播课
 */
public class ReviewLessonActivity extends BasicAppCompatActivity {
    /**
     * Log tag, passed to Log and LogUtils.
     */
    public String tag = ReviewLessonActivity.class.getSimpleName();
    private FrameLayout topContainer; // 顶部
    private FrameLayout bottomContainer; // 底部
    private FrameLayout whiteboardContainer; // 白板
    private int fileType;
    private ArrayList<String> fileUrls;
    private ArrayList<String> pics;
    private String lessonUId;
    private String startTime;
    private ReviewLessonTopFragment topFragment;
    private ReviewLessonBottomFragment bottomFragment;
    private WhiteBoardReviewFragment whiteBoardFragment;
    private PlayVideoFragment playVideoFragment;
    private String subject;
    private String lessonType;
    private String teacherName;
    private int coursePos;
    private NetStateReceiver netReceiver;
    private Intent networkServiceIntent;
    /**
     * Flipped on every toggleBottomFragments call. While it is false the next toggle hides both
     * bars and sets it true. While it is true the next toggle shows them and sets it false.
     */
    private boolean bottomVisible = false;
    /**
     * Set when focus is gained, so MuteBean is posted once per focus gain. Any call that does not
     * post clears it, including focus loss.
     */
    private boolean focusHandled = false;
    /**
     * Status from the last broadcast: 2 is mobile, 3 is no network, and any other value is handled
     * as the remaining case.
     */
    private int networkStatus = 0; // 网络状态
    /**
     * Starts at 0, which suppresses the no-network dialog. It becomes 2 when the device is on
     * mobile data at launch or on a status-2 broadcast, and 1 after any other non-3 status.
     */
    private int lastNetworkStatus = 0; // 上一次的网络状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_lesson);
        topContainer = (FrameLayout) findViewById(R.id.current_top_framlayout);
        bottomContainer = (FrameLayout) findViewById(R.id.current_bottom_framlayout);
        whiteboardContainer = (FrameLayout) findViewById(R.id.whiteboard_framlayout);
        networkServiceIntent = new Intent(this, NetworkStateService.class);
        // Stopped again in onDestroy. The receiver registered below reads the networkStatus extra
        // of the broadcast action it filters on.
        startService(networkServiceIntent);
        // Seeding 2 here means the first later broadcast with a status other than 2 or 3 shows the
        // mobile-data dialog.
        if (NetworkUtils.isMobileNetwork(this)) {
            lastNetworkStatus = 2;
        }
        // 开启广播，监听网络变化
        netReceiver = new NetStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.text.android.network.state");
        // A registration failure is only logged and creation goes on without network dialogs.
        try {
            registerReceiver(netReceiver, filter);
        } catch (RuntimeException e) {
            Log.w(tag, "Failed to register", e);
        }

        // Returning true consumes every touch on the top bar's container, so the touch is not
        // handed to views laid out beneath it, such as the whiteboard.
        topContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return true;
            }
        });

        // Same as the top container: touches on the bottom bar stop here.
        bottomContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return true;
            }
        });
        // Registered before readIntentExtras so SeekBean events are received from the start.
        // Unregistered in onDestroy.
        EventBusHelper.register(this);
        readIntentExtras();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {    //当Activity的窗口获得焦点或者失去焦点时被调用
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain posts a muted MuteBean and turns off touch-mode focus on the
        // whiteboard container. A second true call in a row falls to the else branch and only
        // clears the flag, so a third one would post again.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            MuteBean muteBeab = new MuteBean();
            muteBeab.muted = true;
            whiteboardContainer.setFocusableInTouchMode(false);
            EventBusHelper.post(muteBeab);
        } else {
            focusHandled = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTopBottomBeanEvent(SeekBean future) {
        // Skips the toggle once the activity is finishing or destroyed, when a fragment
        // transaction has no screen left to change.
        if (ReviewLessonActivity.this != null && !isDestroyed() && !isFinishing()) {
            toggleBottomFragments();
        }
    }

    /**
     * A missing lessonUId extra becomes the string "null", because Java concatenation turns null
     * into that text. A missing fileType reads as -1, and then no fragment is added at all.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            fileType = getIntent().getIntExtra("fileType", -1);
            fileUrls = getIntent().getStringArrayListExtra("fileUrl");
            pics = getIntent().getStringArrayListExtra("pics");
            lessonUId = "" + getIntent().getSerializableExtra("lessonUId");
            startTime = getIntent().getStringExtra("startTime");
            subject = getIntent().getStringExtra("subject");
            lessonType = getIntent().getStringExtra("lessonType");
            teacherName = getIntent().getStringExtra("teacherName");
            coursePos = getIntent().getIntExtra("coursePos", 0);
        }

        // bottomVisible starts false, so this first toggle hides the top and bottom bars right
        // after they are added, and the next SeekBean shows them again.
        if (fileType == 1 || fileType == 3) {
            addReviewFragments();
            toggleBottomFragments();
        } else if (fileType == 2) {
            addPlayVideoFragment();
        }
    }

    /**
     * 添加播放视频的Fragment
     */
    private void addPlayVideoFragment() {
        // The video fragment gets the URL and picture lists directly and is placed in the
        // whiteboard container, since type 2 has no top or bottom bar.
        playVideoFragment = new PlayVideoFragment();
        Bundle playVideoBundle = new Bundle();
        playVideoBundle.putString("lessonUId", lessonUId);
        playVideoBundle.putStringArrayList("fileUrl", fileUrls);
        playVideoBundle.putStringArrayList("pics", pics);
        playVideoBundle.putString("startTime", startTime);
        playVideoBundle.putString("subject", subject);
        playVideoBundle.putString("teacherName", teacherName);
        playVideoFragment.setArguments(playVideoBundle);
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        fts.add(R.id.whiteboard_framlayout, playVideoFragment, "PlayVideoFragment");
        // commitAllowingStateLoss does not throw if the state has already been saved; the change
        // may then be lost on restore.
        fts.commitAllowingStateLoss();
    }

    /**
     * 添加回播课的Fragment
     */
    private void addReviewFragments() {
        // Each fragment gets its own Bundle. The bottom and whiteboard fragments also receive
        // fileType; the bottom one uses it to choose the mp4 or mp3 path.
        topFragment = new ReviewLessonTopFragment();
        bottomFragment = new ReviewLessonBottomFragment();
        whiteBoardFragment = new WhiteBoardReviewFragment();
        // bottom
        Bundle curBundle = new Bundle();
        curBundle.putString("lessonUId", lessonUId);
        curBundle.putString("subject", subject);
        curBundle.putString("startTime", startTime);
        curBundle.putInt("fileType", fileType);
        bottomFragment.setArguments(curBundle);
        // top
        Bundle topBundle = new Bundle();
        topBundle.putString("lessonUId", lessonUId);
        topBundle.putString("startTime", startTime);
        topBundle.putString("subject", subject);
        topBundle.putString("lessonType", lessonType);
        topBundle.putString("teacherName", teacherName);
        topFragment.setArguments(topBundle);
        // whiteboard
        Bundle whiteBoardBundle = new Bundle();
        whiteBoardBundle.putString("lessonUId", lessonUId);
        whiteBoardBundle.putString("subject", subject);
        whiteBoardBundle.putString("startTime", startTime);
        whiteBoardBundle.putInt("coursePos", coursePos);
        whiteBoardBundle.putInt("fileType", fileType);
        whiteBoardBundle.putStringArrayList("pics", pics);
        whiteBoardFragment.setArguments(whiteBoardBundle);
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        // All three fragments are added in one transaction under their TAG constants, which are
        // the names used to look them up later.
        fts.add(R.id.current_top_framlayout, topFragment, ReviewLessonTopFragment.TAG);
        fts.add(R.id.current_bottom_framlayout, bottomFragment, ReviewLessonBottomFragment.TAG);
        fts.add(R.id.whiteboard_framlayout, whiteBoardFragment, WhiteBoardReviewFragment.TAG);
        fts.commitAllowingStateLoss();
    }

    /**
     * 切换底部的显示和隐藏
     */
    public void toggleBottomFragments() {
        // Both bars are always shown or hidden together in one transaction, with an open or close
        // transition to match.
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        if (bottomVisible) {
            bottomVisible = false;
            fts.show(bottomFragment);
            fts.show(topFragment);
            fts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            bottomVisible = true;
            fts.hide(topFragment);
            fts.hide(bottomFragment);
            fts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        fts.commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus and the receiver before stopping the service, so no event or
        // broadcast arrives during teardown.
        LogUtils.info(tag, "onDestroy");
        EventBusHelper.unregister(this);
        unregisterReceiver(netReceiver);
        stopService(networkServiceIntent);
        super.onDestroy();
    }

    /**
     * 判断文件是否下载完整
     */
    public boolean isDownloadComplete(String lessonUId) {
        // Counts as complete when STORAGE_DIR + lessonUId is a directory with at least three
        // entries. list() is null when the path is not a directory. Example: three files give
        // true, two give false.
        String path = AppConstants.STORAGE_DIR + lessonUId;
        File file = new File(path);
        if (file != null && file.exists() && file.list() != null && file.list().length >= 3) {
            return true;
        } else {
            return false;
        }
    }

    // 网络改变的广播接收器
    public class NetStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Once the files are all local, network changes are ignored completely.
            if (!isDownloadComplete(lessonUId)) {// 下载完成后，网络不再影响播放，故不进行判断
                // Precondition: the broadcast carries an Integer networkStatus extra, because
                // unboxing it here requires a value.
                networkStatus = (Integer) intent.getSerializableExtra("networkStatus");
                if (networkStatus == 2) {
                    lastNetworkStatus = networkStatus;
                } else if (networkStatus == 3) {// 无网络
                    // A status-3 broadcast does not change lastNetworkStatus. Each one therefore
                    // opens a fresh dialog once the status is nonzero, while 0 keeps them silent.
                    if (lastNetworkStatus == 0) {
                        return;
                    }
                    DialogConfig dialogConfig = new DialogConfig("检测到当前没有网络连接\n请连接网络后重试", "", "好的", false, 0, 0, 0,
                            0, "注意", true, 0);
                    // The second-button callback also finishes the activity; the first one only
                    // closes the dialog.
                    new ConfirmDialog(ReviewLessonActivity.this, dialogConfig, new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onFirstButtonClick(final Dialog dialog) {
                            dialog.cancel();
                        }

                        @Override
                        public void onSecondButtonClick(final Dialog dialog) {
                            dialog.cancel();
                            ReviewLessonActivity.this.finish();
                        }
                    }).show();
                } else {
                    // The warning fires only when the previous status was 2. The label maps mobile
                    // types 4, 3, 2 and 5; any other type leaves it empty. Example: launched on
                    // mobile, then a status-1 broadcast shows the dialog, pauses playback and sets
                    // the status to 1, so a second status-1 broadcast stays silent.
                    if (lastNetworkStatus == 2) {
                        int mobileNetworkType = NetworkUtils.getMobileNetworkType(context);
                        String netType = "";
                        if (mobileNetworkType == 4) {
                            netType = "4G网络";
                        } else if (mobileNetworkType == 3) {
                            netType = "3G网络";
                        } else if (mobileNetworkType == 2) {
                            netType = "2G网络";
                        } else if (mobileNetworkType == 5) {
                            netType = "移动网络";
                        }
                        DialogConfig dialogConfig = new DialogConfig("检测到当前网络状态为" + netType + "\n" + "可能会消耗您的流量，是否继续", "", "退出", false, 0, 0, 0, 3,
                                "注意", true, 0);
                        new ConfirmDialog(ReviewLessonActivity.this, dialogConfig, new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onFirstButtonClick(final Dialog dialog) {
                                dialog.cancel();
                            }

                            @Override
                            public void onSecondButtonClick(final Dialog dialog) {
                                ReviewLessonActivity.this.finish();
                                dialog.cancel();
                            }
                        }).show();
                        // EnabledBean with enabled false makes the bottom bar pause its player,
                        // while its playing flag is left set.
                        EnabledBean enabledBean = new EnabledBean();
                        enabledBean.enabled = false;
                        EventBusHelper.post(enabledBean);
                    }
                    lastNetworkStatus = 1;
                    // Tracked on every broadcast in this branch, whether or not the dialog was
                    // shown.
                    Analytics.trackEvent(ReviewLessonActivity.this, "notWifi");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends one "view_record" event to Analytics each time the screen resumes.
        Analytics.trackEvent(this, "view_record");
    }
}
