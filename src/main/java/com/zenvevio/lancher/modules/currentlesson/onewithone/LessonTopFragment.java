/*
 * Shows the top bar of a live lesson: a countdown of the remaining class time, then a red overtime
 * count lasting a fixed 30 minutes, plus buttons to quit or open the sheet music. Times come from
 * the arguments in milliseconds, and the countdown starts when a LessonStartBean arrives on the
 * event bus. When the class countdown finishes it starts the overtime timer. When overtime
 * finishes it posts LessonEndBean, which this fragment also receives and uses to cancel both
 * timers.
 */
package com.zenvevio.lancher.modules.currentlesson.onewithone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.dependence.basecomponents.BasicButterKnifeFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.modules.course.CurrentLessonActivity;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lib.whiteboard.bean.LessonEndBean;
import com.zenvevio.lib.whiteboard.bean.LessonStartBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonTopFragment extends BasicButterKnifeFragment {
    public static final String TAG = "LessonTopFragment";
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private  long startTime;
    private  long endTime;
    private int lessonId;
    private String lessonUid;

    private  ClassCountdownTimer classCountdown;
    private  OvertimeCountdownTimer overtimeCountdown;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.info(TAG,"onActivityCreated");
        EventBusHelper.register(this);
        Bundle arguments = getArguments();
        // The arguments supply the scheduled start and end in milliseconds. The lesson uid is read
        // under the key lessonUId.
        if (null!=arguments){
            startTime = arguments.getLong("startTime");
            endTime = arguments.getLong("endTime");
            lessonId = arguments.getInt("lessonId", 0);
            lessonUid = arguments.getString("lessonUId", "");
        }

        // Example: end minus start of 2,700,000 ms gives 2,700 seconds for the total. It is shown
        // only if the activity reports that the lesson has already started.
        String totalLessonTime = DateUtils.formatSeconds((int)((endTime-startTime)/1000));
        if (CurrentLessonActivity.lessonStarted){
            tvTime.setText(totalLessonTime);
            tvLesson.setText(getString(R.string.class_time));
        }else {
            tvTime.setText("");
            tvLesson.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonStartBeanEvent(LessonStartBean startBean) {
        tvLesson.setText(getString(R.string.class_time));
        long lessonBeginTime = Long.parseLong(startBean.begintime);
        // begintime is parsed as a long and subtracted as milliseconds already taught. Example: a
        // 2,700,000 ms lesson with begintime 600,000 leaves 2,100,000 ms, so a 35-minute countdown
        // starts. A repeated start event only calls onTick on the existing timer, which redraws
        // the text without rescheduling the timer.
        long classTime = endTime - startTime - lessonBeginTime;
        LogUtils.info(TAG, "classTime:" + classTime);
        if (classTime > 0) {
           if (null==classCountdown){
               classCountdown = new ClassCountdownTimer(classTime, 1000);
               classCountdown.start();
           }else {
               classCountdown.onTick(classTime);
           }
        } else {
            // At or past the scheduled end, overtime starts with whatever is left of its 30
            // minutes. Example: a classTime of -300,000 gives 1,500,000 ms remaining.
            overtimeCountdown = new OvertimeCountdownTimer(classTime+30*60*1000, 1000);
            overtimeCountdown.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonEndBeanEvent(LessonEndBean endBean) {
        // Both timers are cancelled but kept, so onDestroy cancels them again before dropping the
        // references.
        if (null!=classCountdown){
            classCountdown.cancel();
        }

        if (null!=overtimeCountdown){
            overtimeCountdown.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_lesson_top;
    }

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusHelper.unregister(this);

        if (classCountdown != null) {
            classCountdown.cancel();
            classCountdown = null;
        }
        if (overtimeCountdown != null){
            overtimeCountdown.cancel();
            overtimeCountdown = null;
        }
    }



    /**
     * The quit button defers to CurrentLessonActivity.confirmExit and logs an analytics event. The
     * sheet music button opens LessonTablatureActivity with an opening animation.
     */
    @OnClick({R.id.iv_quit, R.id.ll_music_ppt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_quit://退出课程
                if (getActivity() instanceof CurrentLessonActivity) {
                    ((CurrentLessonActivity) getActivity()).confirmExit();
                    Analytics.trackEventWithLabel(getContext(), "class_out", "教室_退出");
                }
                break;
            case R.id.ll_music_ppt: //打开谱例
                if (getActivity()!=null){
                    com.zenvevio.lancher.modules.currentlesson.onewithone.LessonTablatureActivity.start(getContext(),lessonId,lessonUid);
                    getActivity().overridePendingTransition(R.anim.anim_flash_open_activity,0);
                }
                break;
        }
    }


    class ClassCountdownTimer extends CountDownTimer {
        private long totalDuration;
        private long elapsedTime;
        public ClassCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            totalDuration = millisInFuture;
        }

        @Override
        public void onFinish() {
            LogUtils.info(TAG, "CountDownTimer--onFinish:");
            if (tvTime != null) {
                tvTime.setText(String.valueOf("00:00:00"));
            }

            // Overtime starts only if no overtime timer exists yet, so this does not create a
            // second one alongside a timer the start event already created.
            if (overtimeCountdown == null) {
                long overTime = 0L;
                overtimeCountdown = new OvertimeCountdownTimer(overTime+30*60*1000, 1000);
                overtimeCountdown.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is measured against this timer's own duration, so after a mid-lesson
            // start it counts from that moment, not from the scheduled start. Past ten minutes one
            // analytics event is sent, guarded by the fragment-wide reminderSent flag.
            elapsedTime = totalDuration-millisUntilFinished;

            if(elapsedTime > 1000*60*10 && !reminderSent){
                reminderSent = true;
                Analytics.trackEvent(getContext(), "2_sk_kkchao10");
            }

            if (tvTime != null) {
                String str_time = DateUtils.formatSeconds((int) (millisUntilFinished / 1000));
                tvTime.setText(str_time);
            }
        }
    }

    private boolean reminderSent = false;
    class OvertimeCountdownTimer extends CountDownTimer {
        public OvertimeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            LogUtils.info(TAG, "CountDownTimer--onFinish:");
            if (tvTime != null) {
                tvTime.setText(String.valueOf("-00:30:00"));
            }

            // The cast assumes the host is a CurrentLessonActivity, and the end event is posted
            // only while the fragment is attached.
            CurrentLessonActivity lessonActivity = (CurrentLessonActivity) getActivity();
            if (lessonActivity != null) {
                EventBusHelper.post(new LessonEndBean());
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {


            if (tvTime != null) {
                int totalTime = 30*60;
                // Converts remaining time into time over. Example: with 1,500,000 ms left, 1,500
                // seconds minus 1,800 is -300, so the red text shows a minus sign before the
                // formatted 300 seconds.
                String str_time = DateUtils.formatSeconds(Math.abs((int) (millisUntilFinished / 1000)-totalTime));
                tvTime.setTextColor(getResources().getColor(R.color.color_FF5455));
                tvTime.setText(String.valueOf("-"+str_time));
            }



        }
    }
}
