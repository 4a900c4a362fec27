/*
 * Binds each upcoming lesson in the reminder list to a lesson_remind row showing its title, tags,
 * teacher, time range and a live countdown to its start. bindItem fills the static fields, then
 * either starts a per-row CountDownTimer through startCountDown or goes straight to
 * showReadyState. On each one-second tick the timer updates the countdown text and chooses which
 * buttons to show from the time left. Timers are kept in countDownTimers so that a recycled row
 * can cancel its old timer and so that setData can cancel all of them at once.
 */
package com.zenvevio.lancher.modules.firstpage.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.util.TimeUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.LessonRemindBinding;
import com.zenvevio.lancher.helper.LessonTypeFormatter;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 用于适配处于提醒列表中的课程
 */

public class RemindAdapter extends SimpleRecAdapter<MonthLesBean.Lesson, LessonRemindBinding> {

    // 缓存倒计时任务，以便统一取消
    private SparseArray<android.os.CountDownTimer> countDownTimers = new SparseArray<>();

    public RemindAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(LessonRemindBinding viewBinding, MonthLesBean.Lesson entity) {
        super.bindItem(viewBinding, entity);

        // Fake bold is applied only on non-tablet devices and cleared on tablets, so a recycled
        // view does not keep the other style.
        viewBinding.lessonTitle.getPaint().setFakeBoldText(!DeviceUtils.isTablet(context));
        //课名
        String string = String.format(getString(R.string.have_a_beginning_lesson), entity.getLesName());
        viewBinding.lessonTitle.setText(string);
        //本节课是什么课
        LessonTypeFormatter.bindLessonName(context, viewBinding.lessonNameTag,entity.getLesName());
        //课程类型
        LessonTypeFormatter.bindLessonType(context, viewBinding.lessonTypeTag, entity.getLessonType());

        ImageLoader.getInstance().displayImage(entity.getTeacherAvatar(), R.drawable.home_list_pic, viewBinding.teacherAvatar);

        //老师名字
        viewBinding.teacherName.setText(entity.getTeacherName());

        //上课时间
        String startTime = TimeUtils.formatTime(entity.getLesStartTime());
        String endTime = TimeUtils.formatTime(entity.getLesEndTime());
        viewBinding.lessonTime.setText(startTime + "-" + endTime);

        // A recycled view may still have a running timer from the lesson it showed before; without
        // this cancel, that timer would keep overwriting this row's countdown and button
        // visibility.
        CountDownTimer previousTimer = countDownTimers.get(viewBinding.countDownText.hashCode());
        if (previousTimer != null) {
            previousTimer.cancel();
            countDownTimers.remove(viewBinding.countDownText.hashCode());
        }
        //连线状态为0时显示倒计时，其余直接显示就绪状态
        switch (entity.getClientState()) {
            case 0:
                startCountDown(viewBinding, entity);
                break;
            case 1:
                showReadyState(viewBinding, entity);
                break;
            default:
                showReadyState(viewBinding, entity);
                break;
        }
        // Both buttons report to the same clickListener with the same lesson, so the listener can
        // only tell them apart by the view it receives.
        viewBinding.scoreButton.setOnClickListener(view -> onEnterClassClick(entity, view));
        viewBinding.actionButton.setOnClickListener(view -> onRemindClick(entity, view));
    }


    private void onEnterClassClick(MonthLesBean.Lesson entity, View view) {
        if (clickListener != null) {
            clickListener.onClick(view, entity);
        }
    }


    private void onRemindClick(MonthLesBean.Lesson entity, View view) {
        if (clickListener != null) {
            clickListener.onClick(view, entity);
        }
    }


    /**
     * The timer runs for the milliseconds left until the lesson start and ticks once per second;
     * if the start time has already passed, the row goes straight to the ready state.
     */
    void startCountDown(LessonRemindBinding viewBinding, final MonthLesBean.Lesson entity) {
        long currentTM = System.currentTimeMillis();
        final long startTM = entity.getLesStartTime();
        if (currentTM < startTM) {
            viewBinding.countDownText.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(startTM - currentTM, 1000) {
                @Override
                public void onTick(long leftTime) {

                    // For example, 30 minutes left (1,800,000 ms) shows "倒计时 30:00" and falls in
                    // the score-button branch below.
                    viewBinding.countDownText.setText("倒计时 "+formatCountDown(leftTime));

                    // 超过4小时：都隐藏；超过20分钟：显示曲谱按钮；否则显示操作按钮
                    if (leftTime > 14400000L) {
                        viewBinding.actionButton.setVisibility(View.GONE);
                        viewBinding.scoreButton.setVisibility(View.GONE);
                    } else if (leftTime > 1200000L) {
                        viewBinding.actionButton.setVisibility(View.GONE);
                        viewBinding.scoreButton.setVisibility(View.VISIBLE);

                        if (!entity.isUploadMusicPic()) {
                            viewBinding.scoreButton.setText(R.string.prepare_pages);
                        } else {
                            viewBinding.scoreButton.setText(R.string.check_pic);
                        }
                    } else {
                        viewBinding.actionButton.setVisibility(View.VISIBLE);
                        viewBinding.scoreButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches the start time the row switches to the ready
                    // state, the same as a lesson whose state is not 0.
                    showReadyState(viewBinding, entity);
                }
            };
            countDownTimer.start();
            // Keyed by the countdown view's hashCode, so a view that is bound again replaces the
            // map entry; the timer it replaces was already cancelled in bindItem.
            countDownTimers.put(viewBinding.countDownText.hashCode(), countDownTimer);
        } else {
            showReadyState(viewBinding, entity);
        }
    }


    /**
     * Splits milliseconds into whole hours, minutes and seconds and drops any remaining
     * milliseconds. For example, 3,725,000 ms gives hour 1, remainder 125,000, min 2, remainder
     * 5,000, second 5, so the result is "01:02:05". 125,000 ms has hour 0 and gives "02:05", and
     * 59,999 ms gives "00:59".
     */
    private String formatCountDown(long leftTime) {
        String hh;
        String mm;
        String ss;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        long hour = leftTime / 3600 / 1000;
        long temp = leftTime - 3600 * hour * 1000;
        long min = temp / 60 / 1000;
        temp -= 60 * min * 1000;
        long second = temp / 1000;

        hh = decimalFormat.format(hour);
        mm = decimalFormat.format(min);
        ss = decimalFormat.format(second);

        if (hour == 0) {
            return mm + ":" + ss;
        } else {
            return hh + ":" + mm + ":" + ss;
        }
    }

    /**
     * Hides the countdown and shows only the action button. The countdown text is never made
     * visible again here; startCountDown makes it visible again for a reused view.
     */
    private void showReadyState(LessonRemindBinding viewBinding, MonthLesBean.Lesson entity) {
        viewBinding.countDownText.setVisibility(View.GONE);
        viewBinding.actionButton.setVisibility(View.VISIBLE);
        viewBinding.scoreButton.setVisibility(View.GONE);
    }

    /**
     * Cancels every stored timer but leaves the entries in the map; bindItem and startCountDown
     * later replace the entry for any view that is bound again.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void setData(List<MonthLesBean.Lesson> list) {
        super.setData(list);
        cancelAllTimers();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.lesson_remind;
    }
}
