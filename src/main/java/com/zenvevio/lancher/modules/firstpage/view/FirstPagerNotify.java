/*
 * Shows a notice card on the home page whose look is chosen by a numeric state taken from
 * MonthLesBean.getIndexNotice. setData stores the bean and calls setState, which records the state
 * for clicks and calls applyState to toggle the two panels and fill in texts. States 2, 3 and 5
 * read lesson fields, so they only make sense after setData. In state 3 a CountDownTimer counts
 * down to lesson start, switches between the prepare and enter-class buttons, and is cancelled on
 * detach. Card clicks are routed by the stored state to web pages, a phone call or a detail
 * screen, and the enter-class button goes to a LessonCallback.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGARect;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.utils.LogUtils;
import com.zenvevio.chat.library.utils.TimeFormatter;
import com.zenvevio.chat.library.dependence.config.AppConfig;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FirstPagerNotifyBinding;
import com.zenvevio.lancher.common.DateFormatter;
import com.zenvevio.lancher.common.UserManager;
import com.zenvevio.lancher.utils.CallUtils;
import com.zenvevio.lancher.utils.DeviceUtils;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.modules.eventpage.EventPageManager;
import com.zenvevio.lancher.modules.sparring.view.SparringDetailActivity;
import com.zenvevio.lancher.modules.tablature.view.PrepareActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.nethttp.bean.LoginBean;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;
import com.zenvevio.mvp.ChannelProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class FirstPagerNotify extends ConstraintLayout implements View.OnClickListener {
    private static final String TAG = "FirsPagerNotify";

    private FirstPagerNotifyBinding binding;
    /**
     * Set by setData; handleStateAction does nothing while it is null.
     */
    private MonthLesBean lessonData;
    /**
     * At most one live timer: startCountdown cancels the previous timer before replacing it, and
     * onDetachedFromWindow cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last value passed to setState; handleStateAction switches on it, so it matches what
     * applyState last drew.
     */
    private int state;
    /**
     * Optional; the enter-class button notifies it only when it has been set.
     */
    private LessonCallback callback;

    public FirstPagerNotify(Context context) {
        super(context);
        initView();
    }

    public FirstPagerNotify(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FirstPagerNotify(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.first_pager_notify
                , this
                , true);

        binding.notifyType1.setOnClickListener(this);
        binding.btnPrepareBefore.setOnClickListener(this);
        binding.btnPrepare.setOnClickListener(this);
        binding.btnBegin.setOnClickListener(this);

        // State 0 reads no lesson data, so it can be applied here before setData; it shows the
        // animated entry card.
        setState(0);

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.imgNotify.getLayoutParams();
        // With ConstraintLayout's H prefix, the notice image's height follows its width, at
        // 1920:326 on pads and 1440:500 elsewhere.
        layoutParams.dimensionRatio = DeviceUtils.isPad(getContext()) ? "H,1920:326" : "H,1440:500";
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the timer so it no longer ticks and writes to the card after the view leaves the
        // window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both prepare buttons open the preparation screen for the arranged lesson, so
            // lessonData must hold an arranged lesson when they are clicked.
            case R.id.btn_prepare_before:
            case R.id.btn_prepare:
                MonthLesBean.Lesson lesson = lessonData.getArrangeLesson().createLesson();
                PrepareActivity.start(getContext(), lesson.getLessonId());

                EventTracker.track(getContext(), "nhome_qinpu_up", "新首页_琴谱上传");
                break;

            case R.id.btn_begin:
                // Entering class is delegated; without a callback, only the tracking event is
                // sent.
                if (callback != null) {
                    callback.onEnterClass(lessonData.getArrangeLesson().createLesson());
                }

                EventTracker.track(getContext(), "nhome_class", "新首页_进入课堂");
                break;

            // The whole notifyType1 panel is clickable, and what a click does depends on the
            // current state.
            case R.id.notify_type1:
                handleStateAction();
                break;
        }
    }

    /**
     * Acts on states 0, 1, 5 and 6; clicks in any other state do nothing.
     */
    private void handleStateAction() {
        if (lessonData == null) {
            return;
        }

        // 各个状态细分
        switch (state) {
            case 0:
                ZmWebViewActivity.start(
                        getContext(),
                        buildH5Url(lessonData.getStudentIndexAppointmentH5()),
                        "免费预约");

                // The page opened is the same either way; only the tracked event differs between
                // logged-in and logged-out users.
                if (UserManager.isLogin()) {
                    EventTracker.track(
                            getContext(),
                            "nhome_regular_yuyue",
                            "新首页_正式生_预约");
                } else {
                    EventTracker.track(
                            getContext(),
                            "nhome_unlog_yuyue",
                            "新首页_未登录_预约免费试听");
                }
                break;

            case 1:
                // buildH5Url always starts a '?' query, so appointTime can be joined with '&',
                // giving for example base?channelName=x&appointTime=123.
                long time = lessonData.getChooseTime();
                ZmWebViewActivity.start(
                        getContext(),
                        buildH5Url(lessonData.getStudentIndexAppointmentH5()) + "&appointTime=" + time,
                        "预约成功"
                );
                break;

            case 6:
                callTeacher(lessonData.getSellerPhone());
                break;

            case 5:
                // The lesson id is narrowed from long to int for the detail screen.
                SparringDetailActivity.start(getContext(), (int) lessonData.getLessonId());
                break;
        }
    }

    /**
     * States 0 to 2 and 4 to 6 show the notifyType1 panel with an image or animation, while state
     * 3 switches to the notifyType2 lesson panel. Values outside 0 to 6 change nothing.
     */
    private void applyState(int state) {
        // 主状态
        switch (state) {
            case 0:
                binding.notifyType1.setVisibility(View.VISIBLE);
                binding.notifyType2.setVisibility(View.GONE);

                binding.svgaNotify.setVisibility(View.VISIBLE);
                binding.imgNotify.setVisibility(View.GONE);
                binding.freeTimeLabel.setVisibility(View.GONE);
                binding.tvFreeTime.setVisibility(View.GONE);
                binding.tvReportTime.setVisibility(View.GONE);
                binding.reportHint.setVisibility(View.GONE);
                binding.btnPrepareBefore.setVisibility((View.GONE));

                boolean isPad = DeviceUtils.isPad(getContext());
                // A URL from EventPageManager takes priority over the built-in animation. Loading
                // is posted so it runs on a later UI-thread turn instead of inside setState. The
                // load callbacks size the view from its current width, and a zero width leaves the
                // animation undisplayed.
                final String svgaUrl = EventPageManager.getInstance().getSvgaUrl();
                if (!TextUtils.isEmpty(svgaUrl)) {
                    post(() -> playSvgaUrl(svgaUrl));
                } else {
                    post(() -> loadEntranceSvga(isPad));
                }

                break;

            case 1:
                binding.notifyType1.setVisibility(View.VISIBLE);
                binding.notifyType2.setVisibility(View.GONE);

                binding.svgaNotify.setVisibility(View.GONE);
                binding.imgNotify.setVisibility(View.VISIBLE);
                binding.freeTimeLabel.setVisibility(View.GONE);
                binding.tvFreeTime.setVisibility(View.GONE);
                binding.tvReportTime.setVisibility(View.GONE);
                binding.reportHint.setVisibility(View.GONE);
                binding.btnPrepareBefore.setVisibility((View.GONE));

                binding.imgNotify.setImageResource(R.drawable.png_free_succeed);
                break;

            case 2:
                binding.notifyType1.setVisibility(View.VISIBLE);
                binding.notifyType2.setVisibility(View.GONE);

                binding.svgaNotify.setVisibility(View.GONE);
                binding.imgNotify.setVisibility(View.VISIBLE);
                binding.freeTimeLabel.setVisibility(View.VISIBLE);
                binding.tvFreeTime.setVisibility(View.VISIBLE);
                binding.tvReportTime.setVisibility(View.GONE);
                binding.reportHint.setVisibility(View.GONE);
                binding.btnPrepareBefore.setVisibility((View.VISIBLE));

                binding.imgNotify.setImageResource(R.drawable.png_free_time);

                // Shows the arranged lesson's start-to-end range, which needs lessonData with an
                // arranged lesson.
                MonthLesBean.Lesson arrangeLesson = lessonData.getArrangeLesson().createLesson();
                long start = arrangeLesson.getLesStartTime();
                long end = arrangeLesson.getLesEndTime();
                binding.tvFreeTime.setText(DateFormatter.formatRange(start, end));
                break;

            case 3:
                binding.notifyType1.setVisibility(View.GONE);
                binding.notifyType2.setVisibility(View.VISIBLE);

                binding.lessonHintIcon.setVisibility(View.GONE);
                binding.lessonHintText.setVisibility(View.GONE);
                binding.btnPrepare.setVisibility(View.VISIBLE);
                binding.btnBegin.setVisibility(View.GONE);
                binding.reportHint.setVisibility(View.GONE);
                binding.btnPrepareBefore.setVisibility(View.GONE);

                binding.tvClassState.setText(R.string.going_to_class);

                // Fills in the teacher and the time, then applyClientState chooses between a
                // countdown and the class-started display.
                MonthLesBean.Lesson curLesson = lessonData.getArrangeLesson().createLesson();
                ImageLoader.getInstance().displayAvatar(curLesson.getTeacherAvatar(),
                        R.drawable.home_list_pic,
                        binding.imgTeacherAvatar);

                binding.tvTeacherName.setText(curLesson.getTeacherName());
                String st = TimeFormatter.formatTime(curLesson.getLesStartTime());
                String et = TimeFormatter.formatTime(curLesson.getLesEndTime());
                binding.tvLessonTime.setText(st + "-" + et);

                applyClientState(curLesson);
                break;

            case 4:
                binding.notifyType1.setVisibility(View.VISIBLE);
                binding.notifyType2.setVisibility(View.GONE);

                binding.svgaNotify.setVisibility(View.GONE);
                binding.imgNotify.setVisibility(View.VISIBLE);
                binding.freeTimeLabel.setVisibility(View.GONE);
                binding.tvFreeTime.setVisibility(View.GONE);
                binding.tvReportTime.setVisibility(View.GONE);
                binding.reportHint.setVisibility(View.GONE);
                binding.btnPrepareBefore.setVisibility(View.GONE);

                binding.imgNotify.setImageResource(R.drawable.png_test_report_waiting);
                break;

            case 5:
                binding.notifyType1.setVisibility(View.VISIBLE);
                binding.notifyType2.setVisibility(View.GONE);

                binding.svgaNotify.setVisibility(View.GONE);
                binding.imgNotify.setVisibility(View.VISIBLE);
                binding.freeTimeLabel.setVisibility(View.GONE);
                binding.tvFreeTime.setVisibility(View.GONE);
                binding.tvReportTime.setVisibility(View.VISIBLE);
                binding.reportHint.setVisibility(View.VISIBLE);
                binding.btnPrepareBefore.setVisibility(View.GONE);

                binding.imgNotify.setImageResource(R.drawable.png_test_report);

                long receiveReportTime = lessonData.getReportTime();
                // Appends a fixed call-to-action to the formatted report time.
                binding.tvReportTime.setText(DateFormatter.formatReportTime(receiveReportTime) + " , 立即查收");
                break;

            case 6:
                binding.notifyType1.setVisibility(View.VISIBLE);
                binding.notifyType2.setVisibility(View.GONE);

                binding.svgaNotify.setVisibility(View.GONE);
                binding.imgNotify.setVisibility(View.VISIBLE);
                binding.freeTimeLabel.setVisibility(View.GONE);
                binding.tvFreeTime.setVisibility(View.GONE);
                binding.tvReportTime.setVisibility(View.GONE);
                binding.btnPrepareBefore.setVisibility(View.GONE);

                binding.imgNotify.setImageResource(R.drawable.png_call_teacher);
                break;
        }
    }


    private void playSvgaUrl(String svgaUrl) {
        Context context = getContext();
        loadSvgaUrl(context, svgaUrl);
    }

    /**
     * Picks the animation file name by device type; it is used only when EventPageManager gives no
     * URL.
     */
    private void loadEntranceSvga(boolean isPad) {
        Context context = getContext();
        String svgaName;
        if (isPad) {
            svgaName = "svga_free_class.svga";
        } else {
            svgaName = "entrance.svga";
        }
        loadSvgaAsset(context, svgaName);
    }

    /**
     * Client state 0 starts the countdown; 1 and every other value show the class as started.
     */
    private void applyClientState(MonthLesBean.Lesson lesson) {
        switch (lesson.getClientState()) {
            case 0:
                startCountdown(binding, lesson);
                break;
            case 1:
                showClassStarted(binding);
                break;
            default:
                showClassStarted(binding);
                break;
        }
    }

    /**
     * The only writer of state, so the stored state and the drawn card stay in step.
     */
    private void setState(int state) {
        this.state = state;
        applyState(state);
    }

    // 首页只关心 IndexNotice
    public void setData(MonthLesBean data) {
        // data must be non-null; its index notice selects the card state.
        this.lessonData = data;

        int indexNotice = data.getIndexNotice();
        setState(indexNotice);
    }

    /**
     * Sizes the parsed animation to its container as height = width * sourceHeight / sourceWidth.
     * For example, a 750x250 animation in a 1000-pixel-wide view gets 1000 * (250/750) = 333.
     * Dividing the doubles first avoids integer truncation before the int cast.
     */
    private void loadSvgaAsset(Context ctx, String path) {
        SVGAParser parser = new SVGAParser(ctx);
        parser.a(path, new SVGAParser.ParseCompletion() {
            // Parse errors are ignored, leaving svgaNotify as applyState set it.
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(SVGAVideoEntity item) {
                SVGARect size = item.b();
                double sourceWidth = size.c();
                double sourceHeight = size.d();

                LogUtils.debug(TAG, "SVGARect, width = " + sourceWidth + ", height = " + sourceHeight);

                int containerWidth = binding.svgaNotify.getWidth();
                int targetHeight = (int) (containerWidth * (sourceHeight / sourceWidth));

                LogUtils.debug(TAG, "imgW = " + containerWidth + ", imgH = " + targetHeight);

                // A zero height, as when the view has no width yet, skips display entirely.
                if (targetHeight > 0) {
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) binding.svgaNotify.getLayoutParams();
                    layoutParams.height = targetHeight;
                    binding.svgaNotify.setLayoutParams(layoutParams);

                    SVGADrawable drawable = new SVGADrawable(item);
                    binding.svgaNotify.setVisibility(VISIBLE);
                    binding.svgaNotify.setImageDrawable(drawable);
                    binding.svgaNotify.b();
                }
            }
        });
    }

    /**
     * Uses the same sizing and display as loadSvgaAsset, but the source is a remote URL.
     */
    private void loadSvgaUrl(Context ctx, String url) {
        SVGAParser parser = new SVGAParser(ctx);
        try {
            parser.a(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGARect size = videoItem.b();
                    double sourceWidth = size.c();
                    double sourceHeight = size.d();

                    LogUtils.debug(TAG, "SVGARect, width = " + sourceWidth + ", height = " + sourceHeight);

                    int containerWidth = binding.svgaNotify.getWidth();
                    int targetHeight = (int) (containerWidth * (sourceHeight / sourceWidth));

                    LogUtils.debug(TAG, "imgW = " + containerWidth + ", imgH = " + targetHeight);

                    if (targetHeight > 0) {
                        ConstraintLayout.LayoutParams layoutParams =
                                (ConstraintLayout.LayoutParams) binding.svgaNotify.getLayoutParams();
                        layoutParams.height = targetHeight;
                        binding.svgaNotify.setLayoutParams(layoutParams);

                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        binding.svgaNotify.setVisibility(VISIBLE);
                        binding.svgaNotify.setImageDrawable(drawable);
                        binding.svgaNotify.b();
                    }
                }

                @Override
                public void onError() {
                }
            });

        } catch (MalformedURLException e) {
            // A string that is not a valid URL is only logged, and no animation is shown.
            e.printStackTrace();
        }
    }

    /**
     * Falls back to AppConfig's default page for a null or empty URL. Logged-in users get name,
     * mobile, channel and session id as query parameters, and others get only the channel. It
     * always starts a fresh '?' query, so callers append further parameters with '&'.
     */
    public static String buildH5Url(String url) {
        if (TextUtils.isEmpty(url)) {
            url = AppConfig.getDefaultH5Url();
        }
        if (UserManager.isLogin()) {
            LoginBean cache = UserManager.getLoginBean();
            return url
                    + "?username=" + cache.getRealName()
                    + "&mobile=" + cache.getMobile()
                    + "&channelName=" + ChannelProvider.getChannelName()
                    + "&accessToken=" + APP.getSessonId();
        } else {
            return url + "?channelName=" + ChannelProvider.getChannelName();
        }
    }

    /**
     * Runs only for client state 0. If the start time is still ahead, it ticks each second until
     * then; otherwise the class is shown as started at once.
     */
    private void startCountdown(FirstPagerNotifyBinding binding, MonthLesBean.Lesson lesson) {
        long systemTime = System.currentTimeMillis();
        long classStatTime = lesson.getLesStartTime();
        if (systemTime < classStatTime) {
            final long countdown = classStatTime - systemTime;
            // Cancelling first keeps repeated setData calls from leaving two timers writing to the
            // same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            countDownTimer = new CountDownTimer(countdown, 1000) {
                @Override
                public void onTick(long l) {
                    // Each tick refreshes the text and the buttons. More than 4 hours left hides
                    // both buttons, 20 minutes to 4 hours shows prepare, and 20 minutes or less
                    // shows enter-class. For example, 30 minutes left is 1,800,000 ms, which is
                    // above 1,200,000, so prepare is visible.
                    binding.tvCountdown.setText("倒计时 " + formatCountdown(l));

                    // 按剩余时间切换进入课堂/上传琴谱按钮
                    if (l > 4 * 60 * 60 * 1000) {
                        binding.btnBegin.setVisibility(GONE);
                        binding.btnPrepare.setVisibility(GONE);
                    } else if (l > 20 * 60 * 1000) {
                        binding.btnBegin.setVisibility(GONE);
                        binding.btnPrepare.setVisibility(VISIBLE);
                    } else {
                        binding.btnBegin.setVisibility(VISIBLE);
                        binding.btnPrepare.setVisibility(GONE);
                    }


                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero, the card switches to the class-started
                    // display.
                    showClassStarted(binding);
                }
            };

            countDownTimer.start();
        } else {
            showClassStarted(binding);
        }
    }

    /**
     * Shared end display for an expired countdown, a start time already passed, or a non-zero
     * client state: enter-class is visible and prepare is hidden.
     */
    private void showClassStarted(FirstPagerNotifyBinding binding) {
        binding.tvCountdown.setText("课程已经开始");
        binding.btnBegin.setVisibility(VISIBLE);
        binding.btnPrepare.setVisibility(GONE);

        binding.tvClassState.setText(R.string.already_in_class);
    }


    /**
     * Splits milliseconds into two-digit hours, minutes and seconds, dropping hours when they are
     * zero. For example, 3,723,500 ms gives 1 h, then 123,500 ms gives 2 min, then 3,500 ms gives
     * 3 s, for 01:02:03; 125,000 ms gives 02:05.
     */
    private String formatCountdown(long countdown) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        long h = countdown / 3600 / 1000;
        countdown -= h * 3600 * 1000;
        long m = countdown / 60 / 1000;
        countdown -= m * 60 * 1000;

        long s = countdown / 1000;

        if (h == 0) {
            return decimalFormat.format(m)
                    + ":" + decimalFormat.format(s);
        } else {
            return decimalFormat.format(h)
                    + ":" + decimalFormat.format(m)
                    + ":" + decimalFormat.format(s);
        }
    }

    /**
     * The cast requires this view's context to be an AppCompatActivity; any other context throws
     * ClassCastException.
     */
    @SuppressLint("MissingPermission")
    private void callTeacher(String telephone) {
        CallUtils.call((AppCompatActivity) getContext(), telephone);

        EventTracker.track(
                getContext(),
                "nhome_regular_yuyue_boda",
                "新首页_正式生_预约_拨打");
    }

    public void setCallBack(LessonCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to enter a classroom for the given lesson; being package-private, it
     * can only be implemented by classes in this package.
     */
    interface LessonCallback {
        void onEnterClass(MonthLesBean.Lesson lesson);
    }
}
