/*
 * Home page view that inflates its layout, wires clicks on the message icon, the robot icon and
 * the banner, and slides a header in or out as the inner scroll view moves. Data arrives through
 * setMonthLesBean, setSumUnReadMsg and setSwitchBean. They store beans that onClick reads later
 * and push the same data into child views. A robot or banner click before the matching bean
 * arrives does nothing beyond the tracking event. Lesson taps from the notify view come in through
 * onEnterClass and are relayed to the OnGotoClassListener set from outside.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FirstPagerV2Binding;
import com.zenvevio.lancher.util.EventTracker;
import com.zenvevio.lancher.modules.firstpage.CustomerServiceLauncher;
import com.zenvevio.lancher.modules.messagecenter.view.MessageCenterActivity;
import com.zenvevio.lancher.modules.video.JiaoZiVideoActivity;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;
import com.zenvevio.lancher.nethttp.bean.SumUnReadMsg;
import com.zenvevio.lancher.nethttp.bean.SwitchBean;
import com.zenvevio.lancher.nethttp.bean.UrlBean;

/**
 * 首页
 */
public class FirstPagerV2 extends ConstraintLayout implements View.OnClickListener,
    FirstPagerNotify.LessonCallback, FirstPagerScrollView.OnScrollChangedListener {

    private final static String TAG = "FirstPagerV2";
    private FirstPagerV2Binding binding;
    private MonthLesBean monthLesBean;
    private SumUnReadMsg sumUnReadMsg;
    private SwitchBean switchBean;
    private OnGotoClassListener listener;
    /**
     * Set only by showHeader and hideHeader. onScrollChanged checks it so each animation starts
     * once per crossing of the 100 pixel mark, not on every scroll event.
     */
    private boolean headerShown;

    public FirstPagerV2(Context context) {
        super(context);
        initViews();
    }

    public FirstPagerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FirstPagerV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.first_pager_v2, this, true);
        binding.imgMessage.setOnClickListener(this);
        binding.imgRobot.setOnClickListener(this);
        binding.banner.setOnClickListener(this);
        // Registers this view so scroll changes reach onScrollChanged.
        binding.scrollView.setListener(this);//滑动监听
        binding.notifyView.setCallBack(this);
        // The placeholder is sized to the system status bar height so content below it is not
        // drawn under the bar.
        binding.statusBar.getLayoutParams().height = StatusBarHeightUtil.getStatusBarHeight(getContext());
    }

    private void showHeader() {
        int height = binding.headerLayout.getHeight();
        // Animates from one full header height above the resting place down to it. Height is read
        // now, so it reflects the current layout.
        ObjectAnimator.ofFloat(binding.headerLayout, "translationY", -height, 0).start();
        headerShown = true;
    }

    private void hideHeader() {
        int height = binding.headerLayout.getHeight();
        // The reverse move: from the resting place up by one full header height, out of view.
        ObjectAnimator.ofFloat(binding.headerLayout, "translationY", 0, -height).start();
        headerShown = false;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_message:
                getContext().startActivity(new Intent(getContext(), MessageCenterActivity.class));
                break;
            case R.id.img_robot:
                if (switchBean != null) {
                    CustomerServiceLauncher.launch(getContext(), switchBean.getCustomerService());
                }
                break;
            case R.id.banner:
                EventTracker.onEvent(getContext(), "nhome_video");
                // Only the first banner entry is played. A null or empty banner list means the
                // click only logs the event, which is sent before this check.
                if (monthLesBean != null && monthLesBean.getStudentIndexBanner250() != null && monthLesBean.getStudentIndexBanner250().size() != 0) {
                    String url = monthLesBean.getStudentIndexBanner250().get(0).getVideoUrl();
                    String imageUrl = monthLesBean.getStudentIndexBanner250().get(0).getImgUrl();
                    String size = monthLesBean.getStudentIndexBanner250().get(0).getSize();

                    Intent intent = new Intent(getContext(), JiaoZiVideoActivity.class);
                    intent.putExtra("videoUrl", url);
                    intent.putExtra("size", size);
                    intent.putExtra("imageUrl", imageUrl);
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Example: scrolling down from 90 to 110 gives delta 20 with t above 100, so the header
        // shows. Scrolling back from 110 to 95 gives delta -15 with t below 100, so it hides. At
        // exactly t = 100 neither branch acts.
        int delta = t - oldt;
        if (delta > 0) {
            if (t > 100 && !headerShown) {
                showHeader();
            }
        } else if (delta < 0) {
            if (headerShown && t < 100) {
                hideHeader();
            }
        }
    }

    /**
     * 进入课堂回调，并且回调给使用者
     */
    @Override
    public void onEnterClass(MonthLesBean.Lesson lesson) {
        // With no listener set, the lesson tap is dropped.
        if (listener != null) {
            listener.onGotoClass(lesson);
        }
    }

    /**
     * 进入课程
     */
    public interface OnGotoClassListener {
        void onGotoClass(MonthLesBean.Lesson lesson);
    }

    public void setMonthLesBean(MonthLesBean bean) {
        monthLesBean = bean;
        // The banner is updated only for a non-empty list; otherwise it keeps what it showed
        // before. bean must not be null.
        if (bean.getStudentIndexBanner250() != null && bean.getStudentIndexBanner250().size() != 0)
            binding.banner.setBanner(bean.getStudentIndexBanner250().get(0));
        // The reading, notify and lesson views each get the same bean.
        binding.readingView.setData(bean);
        binding.notifyView.setData(bean);
        binding.lessonView.setData(bean);
    }

    public void setSumUnReadMsg(SumUnReadMsg data) {
        sumUnReadMsg = data;
        int count = data.getNum();
        // INVISIBLE keeps the badge's space in the layout; its text is still set, to "0" in that
        // case.
        binding.tvUnreadCount.setVisibility(count == 0 ? INVISIBLE : VISIBLE);
        binding.tvUnreadCount.setText(String.valueOf(count));
    }

    public void setSwitchBean(SwitchBean data) {
        switchBean = data;
        // The banner gets the same switch bean, while the robot click reads the copy stored here.
        binding.banner.setSwitchBean(data);
    }

    public void setListener(OnGotoClassListener listener) {
        this.listener = listener;
    }
}
