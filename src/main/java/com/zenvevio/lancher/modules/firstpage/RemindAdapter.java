/*
 * Binds MonthLesBean.Lesson rows for upcoming-lesson reminders and runs a live countdown for
 * lessons that have not started. Each countdown is a CountDownTimer stored in countDownMap, keyed
 * by the hash code of the row's time view. onBind cancels and removes any timer already tied to
 * that view before binding new data. processState drives the prepare and begin buttons from the
 * time left. It switches to the ongoing view when the timer finishes, and setData cancels every
 * stored timer when the list is replaced.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.LessonRemindBinding;
import com.zenvevio.lancher.net.bean.MonthLesBean;
import com.zenvevio.lancher.util.DeviceUtils;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class RemindAdapter extends SimpleRecAdapter<MonthLesBean.Lesson, LessonRemindBinding> {

    /**
     * Time-left thresholds in milliseconds, compared against millisUntilFinished in onTick.
     */
    private static final long FOUR_HOUR = 4 * 60 * 60 * 1000;
    private static final long TWO_HOUR = 2 * 60 * 60 * 1000;
    private static final long TWENTY_MINUTE = 20 * 60 * 1000;

    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public RemindAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBind(LessonRemindBinding binding, MonthLesBean.Lesson data) {
        super.onBind(binding, data);
        // A recycled row view brings its previous lesson's timer; it is stopped first so two
        // timers never write to the same views.
        CountDownTimer oldTimer = countDownMap.get(binding.time.hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
            countDownMap.remove(binding.time.hashCode());
        }
        // Fake bold text is applied on phones and turned off on tablets, as judged by
        // DeviceUtils.isTablet.
        binding.remindText.getPaint().setFakeBoldText(!DeviceUtils.isTablet(context));
        LessonTypeHelper.setLessonType(context,binding.lessonType,data.getLessonType());
        ImageLoader.getInstance().preloadWithPlaceholder(data.getTeacherAvatar(), R.drawable.home_list_pic, binding.teacherAvatar);//头像
        binding.teacherName.setText(data.getTeacherName()); //老师名字
        String startTime = DateUtils.formatTime(Long.parseLong(data.getLesStartTime()));
        String endTime = DateUtils.formatTime(Long.parseLong(data.getLesEndTime()));
        binding.lessonTime.setText(startTime + "-" + endTime);    //上课时间
        // The client state must be a numeric string or parseInt throws. 0 goes through the
        // start-time check, while 1 and every other value show the lesson as ongoing, because
        // default falls through into case 1.
        switch (Integer.parseInt(data.getClientState())) {
            case 0:
                processState(binding, data);
                break;
            default:
            case 1:
                showLessonOngoingView(binding, data);
                break;
        }
        // Both buttons call the same presenter callback with this row's lesson; the clicked view
        // passed along tells them apart.
        binding.prepareButton.setOnClickListener(v -> {
            if (mOnClickPresenter != null) {
                mOnClickPresenter.onClick(v, data);
            }
        });
        binding.beginButton.setOnClickListener(v -> {
            if (mOnClickPresenter != null) {
                mOnClickPresenter.onClick(v, data);
            }
        });
    }

    //根据开课时间处理倒计时和按钮状态
    void processState(LessonRemindBinding binding, MonthLesBean.Lesson data) {
        long now = System.currentTimeMillis();
        long classTime = Long.parseLong(data.getLesStartTime());
        if (now < classTime) {
            binding.time.setVisibility(View.VISIBLE);
            //上课之前的倒计时
            CountDownTimer timer = new CountDownTimer(classTime - now, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.time.setText("倒计时 " + formatCountdownTime(millisUntilFinished)); //倒计时
                    if (millisUntilFinished > FOUR_HOUR) {
                        binding.beginButton.setVisibility(View.GONE);
                        binding.prepareButton.setVisibility(View.GONE);
                    } else if (millisUntilFinished > TWENTY_MINUTE) {
                        binding.beginButton.setVisibility(View.GONE);
                        binding.prepareButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.beginButton.setVisibility(View.VISIBLE);
                        binding.prepareButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    //课程进行中
                    showLessonOngoingView(binding, data);
                }
            };
            timer.start();
            // Keyed by the view's hashCode, so a rebound view replaces the map entry; the timer it
            // replaces was cancelled in onBind.
            countDownMap.put(binding.time.hashCode(), timer);


        } else {
            //课程进行中
            showLessonOngoingView(binding, data);
        }

    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping leftover milliseconds.
     * Example: 3,725,000 gives 1 h, then 125,000 gives 2 min, then 5,000 gives 5 s, so "01:02:05";
     * 125,000 alone prints "02:05" because the hour part is omitted when zero.
     */
    private String formatCountdownTime(long millisLeft) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        long hour = millisLeft / 3600 / 1000;
        millisLeft = millisLeft - 3600 * hour * 1000;
        long minute = millisLeft / 60 / 1000;
        millisLeft = millisLeft - 60 * minute * 1000;
        long second = millisLeft / 1000;
        if (hour == 0)
            return decimalFormat.format(minute) + ":" + decimalFormat.format(second);
        else
            return decimalFormat.format(hour) + ":" + decimalFormat.format(minute) + ":" + decimalFormat.format(second);
    }

    /**
     * Hides the countdown and offers only the begin button.
     */
    private void showLessonOngoingView(LessonRemindBinding binding, MonthLesBean.Lesson data) {
        binding.time.setVisibility(View.GONE);
        binding.beginButton.setVisibility(View.VISIBLE);
        binding.prepareButton.setVisibility(View.GONE);
    }

    /**
     * Stops each stored timer but leaves its entry in the map; a later onBind for the same view
     * removes the entry.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int cnt = countDownMap.size();
        for (int i = 0; i < cnt; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void setData(List<MonthLesBean.Lesson> data) {
        super.setData(data);
        // Timers from the previous data are stopped so they cannot keep updating rows that now
        // show other lessons.
        cancelAllTimers();
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        // Every row uses the same reminder layout regardless of position.
        return R.layout.lesson_remind;
    }
}
