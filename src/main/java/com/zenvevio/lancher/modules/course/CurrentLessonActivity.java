/*
 * Runs a student's live lesson screen: it reads the lesson details from the launching intent,
 * connects a socket signalling session, and stacks a top bar, a whiteboard and a video fragment in
 * three frames. Socket callbacks are turned into EventBus events (lesson start, lesson end) that
 * this same activity receives on the main thread, so that all view changes happen in one place. A
 * shared overlay panel, driven by updateLessonState, shows either a waiting state or an ended
 * state over the whiteboard. A separate API call decides whether the previous lesson's sheet music
 * can be reused, and the back key goes through confirmExit while a lesson is running.
 */
package com.zenvevio.lancher.modules.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.chat.library.dependence.basecomponents.BasicActivity;
import com.zenvevio.chat.library.util.PreferenceUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.currentlesson.onewithone.AgoraFragment;
import com.zenvevio.lancher.modules.currentlesson.onewithone.LessonTopFragment;
import com.zenvevio.lancher.modules.firstpage.LessonEntity;
import com.zenvevio.lancher.modules.messagecenter.MessageTimeUtils;
import com.zenvevio.lancher.modules.scoring.ScoringActivity;
import com.zenvevio.lancher.modules.tablature.MusicLibraryActivity;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.lancher.widgets.dialog.ConfirmationDialog;
import com.zenvevio.lib.signal.bean.channel.ChannelBean;
import com.zenvevio.lib.signal.bean.music.ReceiveNetworkInfoEvent;
import com.zenvevio.lib.signal.bean.music.SendNetworkInfoEvent;
import com.zenvevio.lib.signal.bean.music.SendRefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.StudentCameraEvent;
import com.zenvevio.lib.signal.bean.user.IsConnectBean;
import com.zenvevio.lib.signal.bean.user.IsJoinRoomBean;
import com.zenvevio.lib.signal.bean.whiteboard.ShowLoadingEvent;
import com.zenvevio.lib.signal.socketevents.SocketIOManager;
import com.zenvevio.lib.signal.webrtc.UserConfigBean;
import com.zenvevio.lib.signal.webrtc.UserJoinedBean;
import com.zenvevio.lib.whiteboard.WhiteBoardFragment;
import com.zenvevio.lib.whiteboard.bean.CloseCurrentLesson;
import com.zenvevio.lib.whiteboard.bean.LessonEndBean;
import com.zenvevio.lib.whiteboard.bean.LessonStartBean;
import com.zenvevio.lib.whiteboard.bean.UploadPPT;
import com.zenvevio.lib.whiteboard.brush.ControlView;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrentLessonActivity extends BasicActivity implements AgoraFragment.OnFragmentInteractionListener, ControlView.WhiteBoardAClickListener {

    /**
     * Public tag used for every Log call in this activity, including those made from the socket
     * listener.
     */
    public String logTag2 = CurrentLessonActivity.class.getSimpleName();
    @BindView(R.id.view_stub_intro)
    ViewStub viewStubIntro;
    @BindView(R.id.space_whiteboard)
    Space spaceWhiteboard;
    @BindView(R.id.iv_wait_start)
    ImageView ivWaitStart;
    @BindView(R.id.tv_wait_start)
    TextView tvWaitStart;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_scoring)
    TextView tvScoring;
    @BindView(R.id.scoring_teacher)
    TextView scroingTeacher;
    @BindView(R.id.leave_and_scoring)
    LinearLayout leaveAndScoring;
    @BindView(R.id.ll_update_ppt)
    LinearLayout llUpdatePpt;
    @BindView(R.id.btn_last_upload)
    TextView lastUpload;

    private WhiteBoardFragment whiteboardFragment;
    private LessonTopFragment lessonTopFragment;
    private AgoraFragment agoraFragment;
    private SocketIOManager socketManager;
    private int lessonId;
    private int lastLessonId;
    /**
     * Static, so it holds the value from the most recent onCreate and is shared by every instance
     * of this activity and by any other code that reads it.
     */
    public static String lessonUId;
    /**
     * Epoch values taken from the intent extras; they are passed to the top fragment and formatted
     * into a range for the scoring screen.
     */
    private long startTime;
    private long endTime;
    private int duration;
    private String subject;
    /**
     * The default is overwritten in onCreate by getStringExtra, which returns null if the extra is
     * missing; updateLessonState compares lessonType only with "test-lesson".equals, so a null
     * value just counts as a non-test lesson.
     */
    private String lessonType = "regular-lesson";
    private String teacherName;
    private String teacherAvatar;
    /**
     * Set only when a lesson-end event arrives; it changes what tv_leave does and lets confirmExit
     * skip the dialog.
     */
    public boolean lessonEnded = false;
    /**
     * Static and reset to false in every onCreate, so a previous instance cannot leave it set to
     * true; set by the lesson start and end events and read by onUploadPPTEvent and confirmExit.
     */
    public static boolean lessonStarted = false;
    /**
     * Numeric form of the login mobile derived in initSocket; it is passed to
     * AgoraFragment.newInstance and stays 0 if the mobile is empty.
     */
    private int userMobile;
    private String channelType;
    /**
     * Page index of the first-run intro (0, 1, 2); each press of the ok button moves it on by one.
     */
    private int introStep = 0;
    private String deviceId = "";
    /**
     * Either "unmute" or "mute"; it is sent in socketManager.init and is decided once per onCreate
     * in initSocket.
     */
    private String micState = "";

    @BindView(R.id.current_top_frame)
    FrameLayout currentTopFrame;
    @BindView(R.id.agora_frame)
    FrameLayout agoraFrame;
    @BindView(R.id.whiteboard_frame)
    FrameLayout whiteboardFrame;

    private ImmersionBar immersionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_lesson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEventWithLabel(this, "class", "教室");
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on
        // this registration.
        EventBusHelper.register(this);
        channelType = "agora";
        Intent intent = getIntent();
        if (intent != null) {
            lessonId = intent.getIntExtra("lessonId", 0);
            lessonUId = intent.getStringExtra("lessonUId");
            startTime = intent.getLongExtra("startTime", 0);
            endTime = intent.getLongExtra("endTime", 0);
            duration = intent.getIntExtra("duration", 0);
            subject = intent.getStringExtra("subject");
            lessonType = intent.getStringExtra("lessonType");
            teacherName = intent.getStringExtra("teacherName");
            teacherAvatar = intent.getStringExtra("teacherAvatar");
        }
        // Reset before the socket connects, so a start event from the new session is the only
        // thing that sets it again.
        lessonStarted = false;
        initSocket();
        initFragments();
        addAgoraFragment();
        // Asynchronous; when it succeeds it fills lastLessonId and sets whether the
        // use-last-lesson button is shown.
        loadLastLessonInfo(lessonId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadLastLessonInfo(lessonId);
    }

    public int getLessonId() {
        return lessonId;
    }

    /**
     * Packs a LessonEntity into the extras that onCreate reads back. Long.parseLong throws
     * NumberFormatException if the start or end time string is not numeric, and in that case the
     * activity is never started.
     */
    public static void startLesson(Context context, LessonEntity lessonEntity) {
        Intent intent = new Intent(context, CurrentLessonActivity.class);
        intent.putExtra("lessonId", lessonEntity.getLessonId());
        intent.putExtra("lessonUId", lessonEntity.getLessonUid());
        intent.putExtra("startTime", Long.parseLong(lessonEntity.getLesStartTime()));
        intent.putExtra("endTime", Long.parseLong(lessonEntity.getLesEndTime()));
        intent.putExtra("duration", lessonEntity.getLastMin());
        intent.putExtra("subject", lessonEntity.getSubject());
        intent.putExtra("lessonType", lessonEntity.getLessonType());
        intent.putExtra("teacherName", lessonEntity.getTeacherName());
        intent.putExtra("teacherAvatar", lessonEntity.getTeacherAvatarUrl());
        context.startActivity(intent);
    }


    /**
     * Reads the cached login bean, derives userMobile and micState, then connects the socket. The
     * socket connects only when both the mobile and the real name are non-empty.
     */
    private void initSocket() {
        LoginBean loginBean = CacheManager.get(this).getObject("login_bean", LoginBean.class);
        String mobile = loginBean.getMobile();
        String name = loginBean.getRealName();
        String uid = BaseApplication.getSessonId();
        if (!StringUtils.isEmpty(mobile)) {
            // Drops the first two characters of the mobile and parses the rest; a non-digit
            // character would make parseInt throw. For example, "13800138000" gives "800138000",
            // which is 800138000.
            userMobile = Integer.parseInt(mobile.substring(2, mobile.length()));
            // Raises short results to nine digits. For example, "13012345678" gives "012345678",
            // which parses to 12345678; that is below 100000000, so it becomes 112345678.
            if (userMobile < 100000000) {
                userMobile = userMobile + 100000000;
            }
            Log.i(logTag2, "UserMobile:" + userMobile + ";;;;mobile.substring(2,mobile.length():" + mobile.substring(2, mobile.length()));
        }
        // Facing value 1 matches Camera.CameraInfo.CAMERA_FACING_FRONT, so the student joins
        // unmuted only when the device has both a microphone feature and a front camera.
        if (hasMicrophone(this) && hasCameraFacing(1)) {
            micState = "unmute";
        } else {
            micState = "mute";
        }
        deviceId = DeviceUtils.getDeviceId(this);
        socketManager = SocketIOManager.getInstance();
        // The listener is set before init and toConnect, so callbacks from the first connection
        // attempt reach the listener built by createSocketListener.
        socketManager.setSocketIoListener(createSocketListener());
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(name)) {
            socketManager.init(name, mobile, uid, lessonUId, lessonType, "student", "-1", "-1", deviceId, channelType, duration, micState, "");
            Log.i(logTag2, "CurrentLessonActivity----------mSocketIoManager.toConnect()");
            socketManager.toConnect();
        }
    }

    /**
     * The answer comes only from the PackageManager microphone feature flag.
     */
    private boolean hasMicrophone(Context mContext) {
        MediaRecorder mRecorder = new MediaRecorder();
        PackageManager pmg = mContext.getPackageManager();
        return pmg.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    /**
     * Returns true as soon as any camera reports the requested facing. On SDK 9 and below it skips
     * the check and returns false. One CameraInfo object is reused and refilled on each pass of
     * the loop.
     */
    private boolean hasCameraFacing(int facing) {
        if (Build.VERSION.SDK_INT > 9) {
            int numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int index = 0; index < numberOfCameras; index++) {
                Camera.getCameraInfo(index, cameraInfo);
                if (facing == cameraInfo.facing) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the video fragment in its own transaction, and only once per activity instance, because
     * of the null check. Its joinChannel call is made later, from the socket's onJoinRoom
     * callback.
     */
    private void addAgoraFragment() {
        if (this == null || isDestroyed() || isFinishing()) return;
        if (agoraFragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            agoraFragment = AgoraFragment.newInstance("YOUR_AGORA_APP_ID", lessonUId, userMobile, lessonUId);
            transaction.replace(R.id.agora_frame, agoraFragment, AgoraFragment.TAG);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Passes the lesson times and ids to the top fragment through arguments. Both the top fragment
     * and the whiteboard are placed in a single transaction, and commitAllowingStateLoss lets the
     * commit go ahead even after the state has been saved.
     */
    private void initFragments() {
        lessonTopFragment = new LessonTopFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("lessonId", lessonId);
        bundle.putString("lessonUId", lessonUId);
        lessonTopFragment.setArguments(bundle);
        whiteboardFragment = new WhiteBoardFragment();
        whiteboardFragment.setWhiteboardListener();
        Bundle bundle1 = new Bundle();
        whiteboardFragment.setArguments(bundle1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.current_top_frame, lessonTopFragment, LessonTopFragment.TAG);
        transaction.replace(R.id.whiteboard_frame, whiteboardFragment, WhiteBoardFragment.TAG);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Inflates the intro layout only while the "first_start_lesson" preference is still true. Both
     * the skip button and the last ok press set it to false, so the intro is shown until it is
     * either skipped or finished.
     */
    private void showIntro() {
        if (PreferenceUtils.getInstance().getBoolean("first_start_lesson", true)) {
            viewStubIntro.inflate();
            final ImageView introBg = (ImageView) findViewById(R.id.iv_intro_bg);
            TextView jump = (TextView) findViewById(R.id.tv_intro_jump);
            final ImageView introImage = (ImageView) findViewById(R.id.iv_intro);
            final TextView introText = (TextView) findViewById(R.id.tv_intro);
            TextView ok = (TextView) findViewById(R.id.tv_intro_ok);
            jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewStubIntro.setVisibility(View.GONE);
                    PreferenceUtils.getInstance().putBoolean("first_start_lesson", false);
                    Analytics.trackEventWithLabel(CurrentLessonActivity.this, "qinpu_tiaoguo", "琴谱引导_跳过");
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three states: the first press goes to page two, the second press goes to
                    // page three with the image hidden, and the third press closes the intro and
                    // stores the preference; any further presses do nothing.
                    if (introStep == 0) {
                        introStep++;
                        introImage.setVisibility(View.VISIBLE);
                        introText.setText(getString(R.string.lesson_intro_two));
                        ImageLoader.getInstance().loadResource(R.drawable.tishi2, introBg);
                    } else if (introStep == 1) {
                        introStep++;
                        introImage.setVisibility(View.GONE);
                        introText.setText(getString(R.string.lesson_intro_three));
                        ImageLoader.getInstance().loadResource(R.drawable.tishi3, introBg);
                    } else if (introStep == 2) {
                        viewStubIntro.setVisibility(View.GONE);
                        PreferenceUtils.getInstance().putBoolean("first_start_lesson", false);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingEvent(ShowLoadingEvent event) {
        if (event.isToShow()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonStartBeanEvent(LessonStartBean event) {
        lessonStarted = true;
        updateLessonState("", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonEndBeanEvent(LessonEndBean event) {
        lessonEnded = true;
        lessonStarted = false;
        updateLessonState("课程已结束", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPPTEvent(UploadPPT event) {
        if (lessonStarted) {
            updateLessonState("", false);
        } else {
            updateLessonState("老师正在飞奔而来，请耐心等候", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseCurrentLessonEvent(CloseCurrentLesson close) {
        if (close.isToast) {
            ToastUtils.show(this, "页面出错啦，重新进去吧！");
        }
        exitLesson();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentCameraEvent(StudentCameraEvent event) {
        if (event.isOpen()) {
            spaceWhiteboard.setVisibility(View.VISIBLE);
        } else {
            spaceWhiteboard.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on a background thread, so the socket call does not run on the main thread;
     * uploadLastPpt posts this event after a successful upload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshPPTEvent(SendRefreshPPTEvent event) {
        if (socketManager != null) {
            socketManager.refreshPPTList();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSendNetworkInfo(SendNetworkInfoEvent event) {
        if (socketManager != null) {
            socketManager.sendNetworkInfo(event.txQuality, event.rxQuality);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void whiteOnclick() {

    }

    /**
     * Done in onStart rather than onCreate, so the listener is set again each time the activity
     * becomes visible; whiteboardFragment is always created in onCreate, so it is not null here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        whiteboardFragment.setWhiteBoardClickListener(this);
    }

    @Override
    protected void onDestroy() {
        Log.i(logTag2, "onDestroy");
        if (lessonTopFragment != null) {
            lessonTopFragment= null;
        }
        if (agoraFragment != null) {
            agoraFragment = null;
        }
        if (whiteboardFragment != null) {
            whiteboardFragment = null;
        }
        EventBusHelper.unregister(this);
        if (socketManager != null) {
            socketManager.onDestory();
        }
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * tv_leave has two roles: after the lesson ends it exits, and before that it opens the music
     * library to upload sheet music.
     */
    @OnClick({R.id.leave_classroom, R.id.tv_leave, R.id.scoring_teacher,R.id.btn_last_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_last_upload:
                // Uses the lastLessonId filled by loadLastLessonInfo; if that call has not
                // succeeded yet, the field is still 0.
                uploadLastPpt(lessonId, lessonUId, lastLessonId);
                Analytics.trackEventWithLabel(CurrentLessonActivity.this, "class_lastqinpu", "教室_琴谱_使用上节课琴谱");
                Analytics.trackEventWithLabel(CurrentLessonActivity.this, "class_qinpu_last_qinpu", "教室_琴谱_使用上一节课琴谱");
                break;
            case R.id.leave_classroom:
                exitLesson();
                break;
            case R.id.scoring_teacher:
                ScoringActivity.startScoring(this, lessonId, teacherName, teacherAvatar, lessonType, MessageTimeUtils.formatDateTimeRange(startTime, endTime));
                Analytics.trackEventWithLabel(this, "testlesson_evaluate_once", "测评课_立刻评价老师");
                break;
            case R.id.tv_leave:
                if (lessonEnded) {
                    exitLesson();
                } else {
                    MusicLibraryActivity.start(this, lessonId, lessonUId, "dest_current_lesson_activity");
                    Analytics.trackEventWithLabel(this, "class_qinpu_qinpuku", "教室_琴谱上传_琴谱库");
                }
                break;
        }
    }

    /**
     * When visible is true, only the two exact tip strings posted by the lesson-end and upload
     * handlers change the panel; any other tip leaves it as it is. In every case drawing on the
     * whiteboard is turned off.
     */
    public void updateLessonState(String tip, boolean visible) {
        Log.i(logTag2, "setLessonType");
        if (visible) {
            if ("老师正在飞奔而来，请耐心等候".equals(tip)) {
                llUpdatePpt.setVisibility(View.VISIBLE);
                ivWaitStart.setImageResource(R.drawable.blank_img_wait);
                tvWaitStart.setText(tip);
                tvLeave.setText(R.string.update_music_ppt);
                tvLeave.setVisibility(View.VISIBLE);
                tvScoring.setVisibility(View.GONE);
                leaveAndScoring.setVisibility(View.GONE);
            } else if ("课程已结束".equals(tip)) {
                llUpdatePpt.setVisibility(View.VISIBLE);
                ivWaitStart.setImageResource(R.drawable.blank_img_finish);
                tvWaitStart.setText(tip);
                tvLeave.setText(R.string.level_class);
                tvLeave.setVisibility(View.GONE);
                tvScoring.setVisibility(View.VISIBLE);
                leaveAndScoring.setVisibility(View.VISIBLE);
                // Only test lessons show the rate-teacher button; regular lessons show the leave
                // button and the scoring text.
                if ("test-lesson".equals(lessonType)) {
                    scroingTeacher.setVisibility(View.VISIBLE);
                }
                lastUpload.setVisibility(View.GONE);
            }
            whiteboardFragment.setWhiteboardCanCanvas(false);
        } else {
            llUpdatePpt.setVisibility(View.GONE);
            whiteboardFragment.setWhiteboardCanCanvas(false);
        }
    }

    /**
     * Leaves at once if the lesson has ended or has not started; while a lesson is running, the
     * student must confirm first.
     */
    public void confirmExit() {
        if (lessonEnded || !lessonStarted) {
            exitLesson();
        } else {
            new ConfirmationDialog.Builder(this).setMessage(getString(R.string.leave_lesson_for_sure))
                    .setLeftButton("取消", new ConfirmationDialog.OnLeftClickListener() {
                        @Override
                        public void onClick(ConfirmationDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setLeftColor(R.color.color_666666).setRightButton("确定", new ConfirmationDialog.OnRightClickListener() {
                @Override
                public void onClick(ConfirmationDialog dialog) {
                    dialog.dismiss();
                    Analytics.trackEventWithLabel(CurrentLessonActivity.this, "class_ing_out", "教室_退出_提前");
                    exitLesson();
                }
            }).setRightColor(R.color.color_EF4C4F).create().show();
        }
    }

    /**
     * Calls onBackPressed directly, which does not go through onKeyDown, so exiting does not open
     * the confirmation again.
     */
    private void exitLesson() {
        Analytics.trackEventWithLabel(this, "class_out", "教室_退出");
        onBackPressed();
    }

    /**
     * Most callbacks only log. The ones that matter either post EventBus events, so the lesson
     * state is handled in the main-thread subscribers, or call into the video fragment.
     */
    public SocketIOManager.SocketIoListener createSocketListener() {
        return new SocketIOManager.SocketIoListener() {
            @Override
            public void onSocketConnect() {
                Log.i(logTag2, "onSocketConnect");
            }

            @Override
            public void onSocketDisconnect() {
                Log.i(logTag2, "onSocketDisconnect");
            }

            @Override
            public void onSocketReconnect() {
                Log.i(logTag2, "onSocketReconnect");
            }

            @Override
            public void onSocketConnectError() {
                Log.i(logTag2, "onSocketConnectError");
            }

            @Override
            public void onSocketConnectTimeOut() {
                Log.i(logTag2, "onSocketConnectTimeOut");
            }

            @Override
            public void onJoinRoom(HashMap<String, UserConfigBean> onlineboardlist, List<UserJoinedBean> joinedroomlist, UserJoinedBean adduser) {
                Log.i(logTag2, "onJoinRoom");
                if (agoraFragment != null) {
                    agoraFragment.joinChannel();
                }
            }

            @Override
            public void onUserConnect(IsConnectBean isConnectBean) {
                Log.i(logTag2, "onUserConnect" + isConnectBean);
                if ("teacher".equals(isConnectBean.getRole())) {
                    ToastUtils.show(CurrentLessonActivity.this, getString(R.string.teacher_into_lesson));
                }
            }

            @Override
            public void onUserDisconnect(IsConnectBean isConnectBean) {
                Log.i(logTag2, "onUserDisconnect");
                if ("teacher".equals(isConnectBean.getRole())) {
                    ToastUtils.show(CurrentLessonActivity.this, getString(R.string.teacher_leave_lesson));
                    // Posts fixed quality values of 6 and 6 when the teacher disconnects.
                    EventBusHelper.post(new ReceiveNetworkInfoEvent(6, 6));
                }
            }

            @Override
            public void onUserJoinedRoom(IsJoinRoomBean isJoinRoomBean) {
                Log.i(logTag2, "onUserJoinedRoom");
                // When the teacher joins, the student's network quality is sent again.
                if ("teacher".equals(isJoinRoomBean.getRole()) && agoraFragment != null) {
                    agoraFragment.postNetworkInfo();
                }
            }

            @Override
            public void onUserLeavedRoom(IsJoinRoomBean isJoinRoomBean) {
                Log.i(logTag2, "onUserLeavedRoom");
            }

            @Override
            public void onUserJudge(ChannelBean channelBean) {
                Log.i(logTag2, "onUserJudge;;;ChannelBean:" + channelBean.getName());
            }

            @Override
            public void onAutoclose(String chanel) {
                Log.i(logTag2, "chanel:" + chanel);
            }

            @Override
            public void onlessonStart(String begintime) {
                Log.i(logTag2, "-----onlessonStart;;;begintime:" + begintime);
                // Rewrapped as an event so that onLessonStartBeanEvent handles it on the main
                // thread.
                LessonStartBean lessonStartBean = new LessonStartBean();
                lessonStartBean.begintime = begintime;
                EventBusHelper.post(lessonStartBean);
            }

            @Override
            public void onlessonEnd(String endtime) {
                Log.i(logTag2, "------onlessonEnd;;;;endtime:" + endtime);
                LessonEndBean lessonEndBean = new LessonEndBean();
                lessonEndBean.endtime = endtime;
                EventBusHelper.post(lessonEndBean);
            }

            @Override
            public void onUserKicked() {

                // The dialog cannot be cancelled by back or by touching outside it, so its single
                // button, which exits the lesson, is the only way to close it.
                new ConfirmationDialog.Builder(CurrentLessonActivity.this).setMessage("您的账号已在其他地方登录！")
                        .setSureButton("退出", new ConfirmationDialog.OnSureClickListener() {
                            @Override
                            public void onClick(ConfirmationDialog dialog) {
                                dialog.dismiss();
                                exitLesson();
                            }
                        }).setSureColor(R.color.color_EF4C4F).setCancelable2(false).setCanceledOnTouchOutside2(false).create().show();


            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and sends it to confirmExit; other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 使用上次的课件
     */
    private void uploadLastPpt(int lessonId, String lessonUId, int lastLessonId) {
        // A response code of 0 counts as success: the button is hidden so it cannot be pressed
        // twice, and a refresh event makes the socket reload the PPT list. Other codes change
        // nothing, and errors go to ErrorHandler.
        LancherApi.updateLastLesson(lessonId, lessonUId, lastLessonId).subscribe(responseBean -> {
            if (responseBean.getCode() == 0) {
                lastUpload.setVisibility(View.GONE);
                EventBusHelper.post(new SendRefreshPPTEvent());
                ToastUtils.show(this, "上传琴谱成功", Toast.LENGTH_SHORT);
            }

        }, ErrorHandler::onError);
    }

    /**
     * 查询上节课的琴谱能否使用
     */
    private void loadLastLessonInfo(int lessonId) {
        // A response code of 0 stores lastLessonId and shows the button only when the server says
        // the previous lesson's music can be reused. Other codes leave the button as it is.
        LancherApi.getRemark(lessonId).subscribe(responseBean -> {
            if (responseBean.getCode() == 0) {
                lastLessonId = responseBean.getData().getLastLessonId();
                boolean enableUseLast = responseBean.getData().isEnableUseLast();
                lastUpload.setVisibility(enableUseLast ? View.VISIBLE : View.GONE);
            }
        }, ErrorHandler::onError);
    }
}
