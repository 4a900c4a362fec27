/*
 * Count-down timer that writes the remaining time, after a course-start label, into a TextView on
 * every tick, and hides the view once it finishes. As with any CountDownTimer, nothing happens
 * until start() is called.
 */
package com.zenvevio.chat.library.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TextCountDownTimer extends CountDownTimer {

    private TextView textView;

    public TextCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        this.textView.setText("距开课：" + formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        this.textView.setVisibility(View.GONE);
    }

    private String formatTime(long times) {
        Date date = new Date(times);
        // Hours are counted from the total, so 90,000,000 ms (25 h) is shown as 25:00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // 剩余时长按 UTC 格式化，避免叠加本地时区偏移
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: 3,725,000 ms gives 1 hour and mm:ss of 02:05, shown as 01:02:05.
        return String.format("%02d:", times / 3600000L) + sdf.format(date);
    }
}
