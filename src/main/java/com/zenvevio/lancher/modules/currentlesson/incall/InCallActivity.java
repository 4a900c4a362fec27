/*
 * An incoming lesson-call screen. onCreate first reads the LessonCallEvent from the intent and
 * shows the caller name and an SVGA animation. It then starts a looping ringtone, a repeating
 * vibration and a configured timeout. InCallHandler runs two delayed messages: 1 starts the sound
 * and 2 closes the screen. "Later" just closes the screen. "Go to class" resolves the lesson,
 * closes any other running lesson screen and enters the called lesson, unless that lesson is
 * already in progress. onDestroy releases the sound pool and stops the vibration.
 */
package com.zenvevio.lancher.modules.currentlesson.incall;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenvevio.chat.library.manager.ActivityStack;
import com.zenvevio.chat.library.dependence.basecomponents.BasicActivity;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.common.proxy.lesson.ZmLessonProxyManager;
import com.zenvevio.common.utils.ClickProcessor;
import com.zenvevio.data.LessonConfig;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.course.CurrentLessonActivity;
import com.zenvevio.lancher.modules.currentlesson.event.LessonCallEvent;
import com.zenvevio.lancher.modules.firstpage.LessonEntity;
import com.zenvevio.lancher.utils.CallUtils;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.logger.AppLogger;
import com.zenvevio.mvp.error.ErrorHandler;

import java.lang.ref.WeakReference;

public class InCallActivity extends BasicActivity implements ClickProcessor {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.svga)
    SVGAImageView ivSvg;

    /**
     * The handler holds the activity only weakly, so delayed messages neither keep a finished
     * screen alive nor act on one that has been collected.
     */
    private InCallHandler handler;
    private SoundPool soundPool;
    private Vibrator vibrator;
    private LessonCallEvent callEvent;
    public static final String LOG_PREFIX = "call_log:";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incall;
    }

    private void initEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before startCall, so callEvent is read from the intent before any sound,
        // vibration or click can depend on it.
        initEmpty();
        initViews();
        startCall();
    }

    private void startCall() {
        handler = new InCallHandler(this);
        // Allows up to 10 streams on the system audio stream. The sound ID returned by load is not
        // kept; the handler plays ID 1.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.music, 1);
        // SoundPool.load is asynchronous, so playback is deferred by 500 ms instead of starting
        // immediately.
        handler.sendEmptyMessageDelayed(1, 500);
        // Timeout comes from the lesson config; a wait time of 30 gives a 30000 ms delay before
        // message 2 closes the screen. Without a config the call rings until the user acts on it.
        LessonConfigManager.INSTANCE.getData().subscribe(lessonConfig -> scheduleCallTimeout(lessonConfig), ErrorHandler::handle);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // With repeat index 0 this pattern waits 800 ms, vibrates 500 ms, pauses 400 ms, vibrates
        // 300 ms and then loops from the start until vibrator.cancel in onDestroy.
        long[] patter = {800, 500, 400, 300};
        vibrator.vibrate(patter, 0);
    }

    private void scheduleCallTimeout(LessonConfig lessonConfig) throws Exception {
        handler.sendEmptyMessageDelayed(2, lessonConfig.getLessonCallWaitTime() * 1000);
    }


    public static class InCallHandler extends Handler {
        private final WeakReference<InCallActivity> activityRef;

        public InCallHandler(InCallActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, every message is ignored.
            if (activityRef.get() != null) {
                InCallActivity inCallActivity = activityRef.get();
                switch (msg.what) {

                    // loop the ringtone
                    case 1:
                        if (inCallActivity.soundPool != null) {
                            // Arguments are sound ID 1, full left and right volume, priority 0,
                            // loop -1 (repeat forever) and normal rate. Setting soundPool to null
                            // in onDestroy makes a late message skip this.
                            inCallActivity.soundPool.play(1, 1, 1, 0, -1, 1);
                        }
                        break;
                    // call wait time is over
                    case 2:
                        // Skips finishing when the user has already closed the screen before the
                        // timeout fired.
                        if (!inCallActivity.isFinishing()) {
                            inCallActivity.finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    @OnClick({R.id.tv_go_to_class, R.id.later_to_say})
    public void onClick(View view) {
        switch (view.getId()) {
            //稍后再说
            case R.id.later_to_say:
                AppLogger.Logger.log(LOG_PREFIX + "呼叫界面,点击稍后再说", 273);
                EventTracker.onEvent(this, "class_call_N");
                finish();
                break;
            //进入教室
            case R.id.tv_go_to_class:
                AppLogger.Logger.info(LOG_PREFIX + "InCallActivity:onClick go_to_class ,callevent = " + (callEvent == null ? "" : callEvent.toString()));
                // The lesson is resolved by call id through CallUtils. If it is not found, a toast
                // is shown and the call screen stays open.
                LessonEntity lesson = CallUtils.getInstance().getLesson(callEvent.getLessonId());
                if (lesson == null) {
                    AppLogger.Logger.log(LOG_PREFIX + "InCallActivity:onClick go_to_class,课程信息不存在", 273);
                    ToastUtils.show(this, "课程信息不存在", Toast.LENGTH_SHORT);
                    return;
                }
                // The lookup returns a running CurrentLessonActivity, if there is one.
                CurrentLessonActivity currentLessonActivity = (CurrentLessonActivity) ActivityStack.getInstance().getActivity
                        (CurrentLessonActivity.class);

                if (currentLessonActivity != null) {
                    AppLogger.Logger.log(LOG_PREFIX + "InCallActivity:onClick go_to_class, 正在上课，lessonId = " + currentLessonActivity.getLessonId()
                            + ", callevent.lessonId = " + callEvent.getLessonId(), 273);
                    //正好上的这节课
                    if (currentLessonActivity.getLessonId() == callEvent.getLessonId()) {
                        AppLogger.Logger.info("呼叫的是当前这节课，return");
                        return;
                    } else {
                        // A different lesson in progress is closed before the called lesson is
                        // entered.
                        ActivityStack.getInstance().finishActivity(CurrentLessonActivity.class);
                    }
                }
                // This branch does not close the call screen itself.
                ZmLessonProxyManager.INSTANCE.gotoLesson(this, lesson);
                break;
        }
    }

    /**
     * Forwards to onClick, so ClickProcessor callers take the same branches as the bound buttons.
     */
    @Override
    public void processClick(View view) {
        onClick(view);
    }

    private void initViews() {
        callEvent = (LessonCallEvent) getIntent().getSerializableExtra("callevent");
        AppLogger.Logger.info(LOG_PREFIX + "CallActivity initView,callevent = " + (callEvent == null ? "" : callEvent.toString()));
        if (!TextUtils.isEmpty(callEvent.getName())) {
            tvName.setText(callEvent.getName());
        }
        // The animation file is parsed asynchronously; the result arrives in the completion
        // callback below.
        loadSvgAnimation(context, "teacher.svga");
    }


    private void loadSvgAnimation(final Context context, String file) {
        SVGAParser parser = new SVGAParser(context);
        parser.parse(file, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The field is null after the binding has been cleared, so a parse that finishes
                // late does nothing.
                if (ivSvg != null) {
                    SVGADrawable      drawable = new SVGADrawable(videoItem);
                    ivSvg.setImageDrawable(drawable);
                    ivSvg.startAnimation();
                }
            }

            @Override
            public void onError() {
                // On a parse failure only a toast is shown; the call screen still works without
                // the animation.
                ToastUtils.show(context, "加载动画出错", Toast.LENGTH_SHORT);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // After the release, the pool is nulled so a pending message 1 cannot play on it.
        soundPool.release();
        soundPool = null;
        vibrator.cancel();
        super.onDestroy();
    }

    /**
     * This override does not hide any dialog. It removes the call from CallUtils by lesson id,
     * records class_call_Y and closes the screen.
     */
    @Override
    public void hideLoading() {
        CallUtils.getInstance().removeCall(callEvent.getLessonId());
        EventTracker.onEvent(context, "class_call_Y");
        finish();
    }
}
