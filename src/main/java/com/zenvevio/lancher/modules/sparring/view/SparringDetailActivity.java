/*
 * Shows one lesson's practice report. bindUI reads the lesson id from the launch extras and asks
 * SparringDetailPresenter for the report. It also sets up the title bar, scroll handling and
 * background animation, registers a screen-off receiver and takes a screen wake lock; onDestroy
 * undoes both the receiver and the lock. showReport renders a ReportDetailBean into the score,
 * skill, remark, speech, detail, audio, scoring and gift cards, and stores the share link, name
 * and subtitle that the share button reads later. The audio adapter exists only after showReport,
 * so every callback that pauses audio checks it for null first.
 */
package com.zenvevio.lancher.modules.sparring.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.socialize.UMShareAPI;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.common.convert.ConvertUtils;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.common.widget.SkillItem;
import com.zenvevio.lancher.AppConstants;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivitySparringDetailV2Binding;
import com.zenvevio.lancher.helper.LessonTypeFormatter;
import com.zenvevio.lancher.modules.scoring.ScoringActivity;
import com.zenvevio.lancher.modules.sparring.adapter.LessonAudioAdapter;
import com.zenvevio.lancher.modules.sparring.adapter.SparringDetailAdapter;
import com.zenvevio.lancher.modules.sparring.model.ReportDetailBean;
import com.zenvevio.lancher.modules.sparring.presenter.SparringDetailPresenter;
import com.zenvevio.lancher.nethttp.bean.LessonAudio;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.widgets.dialog.ShareDialogFragment;
import com.zenvevio.lancher.widgets.dialog.ShareImgDialogFragment;
import com.zenvevio.mvp.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The router library maps this route path to the activity; whatever opens it that way must still
 * supply a string lessonId extra for loadLessonId to find.
 */
@Route("https://www.zmpeilian.com/report")
public class SparringDetailActivity extends ZmBaseActivity<SparringDetailPresenter, ActivitySparringDetailV2Binding> {

    /**
     * Lesson to show; stays 0 when the launch intent has no extras, and openScoring passes this
     * value rather than the report's own id.
     */
    private int lessonId;

    private SparringDetailAdapter detailAdapter;
    /**
     * Starts as the generic share link and is replaced by a lesson-specific one in showReport, so
     * sharing before the report loads uses this default.
     */
    private String shareUrl = AppConstants.SHARE_URL;
    /**
     * Empty until showReport sets them; the subtitle becomes the same date line shown on the score
     * card.
     */
    private String reportName = "";
    private String reportSubtitle = "";
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created in showReport, so it is null until the first report is shown; the receiver and
     * lifecycle methods check for that.
     */
    private LessonAudioAdapter lessonAudioAdapter;
    /**
     * Kept so showShareImage can tell whether its dialog is already on screen.
     */
    private ShareImgDialogFragment shareImgDialog;
    /**
     * When true, onPause leaves audio playing; onResume clears it.
     */
    private boolean paused;
    /**
     * Held from bindUI until onDestroy, and null when not held.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object createPresenterObject() {
        return newPresenter();
    }

    /**
     * Passes the id as a string under lessonId, the form loadLessonId reads back with getString,
     * then logs a report-view event.
     */
    public static void start(Context context, int lessonId) {
        Intent intent = new Intent(context, SparringDetailActivity.class);
        Bundle extra = new Bundle();
        extra.putString("lessonId", lessonId + "");
        intent.putExtras(extra);
        context.startActivity(intent);
        EventTracker.track(context, "report_check", "陪练单_查看报告");
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        localBroadcastManager=LocalBroadcastManager.getInstance(this);
        // Reads the id and sends the report request before the rest of the view is set up.
        loadLessonId();
        initTitleBar();
        initScrollListener();
        loadBackgroundAnimation();
        // Paired with unregisterReceiver in onDestroy; when this receiver gets a screen-off action
        // it pauses all lesson audio.
        localBroadcastManager.registerReceiver(screenOffReceiver,new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // Keeps the screen on and bright while the report is open; released in onDestroy.
        setWakeLockHeld(true);
    }

    private void loadBackgroundAnimation() {
        // Parses the bundled SVGA asset through a completion callback: on success the animation is
        // set on the share view, on failure a toast is shown and nothing is set on the view.
        SVGAParser svgaParser = new SVGAParser(this);
        svgaParser.parse("pic_show_bg.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                binding.svgaShareView.setImageDrawable(drawable);
                binding.svgaShareView.b();
            }

            @Override
            public void onError() {
                ToastUtils.show(SparringDetailActivity.this, "动画加载失败", 0);
            }
        });
    }

    void initScrollListener() {
        binding.scrollView.addAlphaViews(binding.header.ivAvatar, binding.header.avatarAnchor);
        binding.scrollView.addAlphaViews(binding.header.tvReportName, binding.header.nameAnchor);
        binding.scrollView.setTxtAlpha(binding.header.titleBar.tvTitle);
        // Scroll events go to onScrollChanged, which switches the title bar background.
        binding.scrollView.setListener((scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Below one title-bar height of scroll, the bar is transparent, because 0xffffff has a
        // zero alpha byte. Past that height it turns solid. For example, if the height resolves to
        // 48px, scrollY 30 keeps the bar clear and scrollY 60 makes it solid.
        if (scrollY < getResources().getDimension(R.dimen.title_bar_height)) {
            binding.header.titleBar.titleBarLayout.setBackgroundColor(0xffffff);
        } else {
            binding.header.titleBar.titleBarLayout.setBackgroundColor(0xFFFE576A);
        }
    }

    private void initTitleBar() {
        binding.header.titleBar.tvTitle.setText(R.string.main_sparring);
        binding.header.titleBar.tvTitle.setTextColor(Color.WHITE);
        // Zero alpha byte, so the bar starts transparent until scrolling passes its height.
        binding.header.titleBar.titleBarLayout.setBackgroundColor(0xffffff);

        binding.header.titleBar.ivBack.setImageResource(R.drawable.nav_back_white);
        binding.header.titleBar.ivBack.setOnClickListener(this::onBackClick);
        binding.header.titleBar.ivShare.setImageResource(R.drawable.peilian_detail_icon_share);
        binding.header.titleBar.ivShare.setOnClickListener(this::onShareClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_detail_v2;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        // Uses whatever shareUrl, reportName and reportSubtitle hold now: the defaults before
        // showReport, the lesson values after it.
        ShareDialogFragment dialogFragment =
                ShareDialogFragment.newInstance(shareUrl, reportName, reportSubtitle);
        dialogFragment.show(getSupportFragmentManager(), "shareDialogFragment");
        EventTracker.track(mContext, "report_share", "分享陪练报告");
    }

    public void loadLessonId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String id = bundle.getString("lessonId");
            // ConvertUtils turns the string extra back into the int lessonId.
            lessonId = ConvertUtils.toInt(id);
        }
        // Runs even without extras, in which case the request is made with lessonId 0.
        getPresenter().getReportDetail(lessonId);
    }

    public void showReport(ReportDetailBean data) {
        // A null report leaves the screen and the share defaults untouched.
        if (data == null) return;
        // Date, weekday and time section joined by three spaces; reused as the share subtitle, the
        // share image date and the scoring screen date.
        String date = data.getDate() + "   " + data.getWeekDay() + "   " + data.getTimeSection();
        // Share link is the server-given prefix plus a lessonId query, e.g. prefix P and lesson 12
        // give P?lessonId=12.
        shareUrl = data.getShareUrlPrefix() + "?lessonId=" + data.getLessonId();
        reportName = data.getReportName();
        reportSubtitle = date;
        binding.scrollView.setNestedScrollingEnabled(false);

        binding.scoreCard.tvReportName.setText(data.getReportName());
        binding.scoreCard.tvDate.setText(date);
        // Overall score is the plain mean of the five skill scores, rounded. For example, 80, 90,
        // 70, 85 and 95 sum to 420, and 420 / 5.0f = 84.0, shown as 84; dividing by 5.0f keeps the
        // fraction until Math.round.
        float score = (data.getIntonationScore() + data.getRhythmScore() + data.getSkillfulScore()
                + data.getExpressiveScore() + data.getIntegralityScore()) / 5.0f;
        binding.scoreCard.scoreView.setScore(Math.round(score));
        binding.scoreCard.tvScore.setText("" + Math.round(score));
        String trackInfoStr = buildTrackTitle(data);
        binding.scoreCard.tvTracks.setText(trackInfoStr);

        binding.header.tvReportName.setText(data.getReportName());
        LessonTypeFormatter.showLessonType(mContext, binding.header.lessonTypeView, data.getLessonType());
        ImageLoader.getInstance().loadWithBorder(data.getStuAvatar(),
                R.mipmap.default_student_head_photo, binding.header.ivAvatar, 2, Color.WHITE);

        // The order added here is the order handed to the skill chart; the average above does not
        // depend on it.
        ArrayList<SkillItem> datas = new ArrayList<>();
        datas.add(new SkillItem("音准", data.getIntonationScore()));
        datas.add(new SkillItem("节奏", data.getRhythmScore()));
        datas.add(new SkillItem("完整性", data.getIntegralityScore()));
        datas.add(new SkillItem("表现力", data.getExpressiveScore()));
        datas.add(new SkillItem("熟练度", data.getSkillfulScore()));
        binding.skillCard.skillChart.setSkillList(datas);

        // When there is no remark, the whole parent container of the remark text is hidden, not
        // just the text view.
        View parent = (View) binding.remarkCard.tvRemark.getParent();
        if (TextUtils.isEmpty(data.getRemark())) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
            binding.remarkCard.tvRemark.setText(data.getRemark());
        }

        // The listener captures this report's data, rounded-before-use score and date, and is
        // replaced each time showReport runs.
        binding.svgaShareView.setOnClickListener(v -> {
            showShareImage(data, score, date, v);
        });
        // With no waveform data the speech card is hidden; otherwise the comma-separated values
        // are parsed into floats for the wave view.
        if (TextUtils.isEmpty(data.getBinaryInfo())) {
            binding.speechCard.speechContainer.setVisibility(View.GONE);
        } else {
            binding.speechCard.waveView.setSpeechData(data.getSpeechEvaluate(),parseFloats(data.getBinaryInfo()), data.getDuration());
        }

        binding.detailCard.rvDetail.setNestedScrollingEnabled(false);
        binding.detailCard.rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made on each showReport call, so a repeated call rebuilds the list
        // instead of appending to it.
        detailAdapter = new SparringDetailAdapter(mContext);
        binding.detailCard.rvDetail.setAdapter(detailAdapter);
        detailAdapter.setReportDetail(data);

        binding.audioCard.rvAudio.setNestedScrollingEnabled(false);
        binding.audioCard.rvAudio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Replaces any previous audio adapter; the receiver and lifecycle methods act on the
        // latest one.
        lessonAudioAdapter = new LessonAudioAdapter(mContext, data.getLesEndTime());
        binding.audioCard.rvAudio.setAdapter(lessonAudioAdapter);
        List<LessonAudio> courseAudios = buildAudioList(data);
        lessonAudioAdapter.setDataId(data.getLessonUid());
        lessonAudioAdapter.setDatas(courseAudios);
        // The audio card is hidden when the built list is empty.
        binding.audioCard.i().setVisibility(courseAudios == null || courseAudios.size() == 0 ? View.GONE : View.VISIBLE);

        binding.btnScoring.setOnClickListener(v -> {
            openScoring(data, date, v);
        });
        // assessTeacher picks the scoring button state: 0 hides it, 1 and 3 show disabled text, 2
        // enables it, and any other value hides it.
        switch (data.getAssessTeacher()) {
            case 0:
                binding.btnScoring.setVisibility(View.GONE);
                break;
            case 1:
                binding.btnScoring.setText("评价成功");
                binding.btnScoring.setEnabled(false);
                break;
            case 2:
                binding.btnScoring.setText(R.string.scoring_teacher);
                binding.btnScoring.setEnabled(true);
                break;
            case 3:
                binding.btnScoring.setText("超过15天不能评价老师");
                binding.btnScoring.setEnabled(false);
                break;
            default:
                binding.btnScoring.setVisibility(View.GONE);
        }

        // Each gift count shows as x plus the map value, or x0 when the map is null or the key is
        // missing or maps to null; e.g. flower mapped to 3 shows x3.
        Map<?, ?> gifts = data.getGiftsMap();
        binding.giftCard.tvGreat.setText((gifts != null && gifts.containsKey("great") && gifts.get("great") != null ? "x" + gifts.get("great") : "x0"));
        binding.giftCard.tvFlower.setText((gifts != null && gifts.containsKey("flower") && gifts.get("flower") != null ? "x" + gifts.get("flower") : "x0"));
        binding.giftCard.tvStar.setText((gifts != null && gifts.containsKey("star") && gifts.get("star") != null ? "x" + gifts.get("star") : "x0"));
        binding.giftCard.tvJita.setText((gifts != null && gifts.containsKey("jita") && gifts.get("jita") != null ? "x" + gifts.get("jita") : "x0"));
        binding.giftCard.tvBixin.setText((gifts != null && gifts.containsKey("bixin") && gifts.get("bixin") != null ? "x" + gifts.get("bixin") : "x0"));
        binding.giftCard.tvDianzan.setText((gifts != null && gifts.containsKey("dianzan") && gifts.get("dianzan") != null ? "x" + gifts.get("dianzan") : "x0"));
        // The empty-gift view shows only when the map is null or all six keys are absent or null.
        // A key mapped to 0 still counts as present and hides it.
        if (gifts == null || (gifts.get("star") == null && gifts.get("great") == null
                && gifts.get("flower") == null && gifts.get("jita") == null
                && gifts.get("bixin") == null && gifts.get("dianzan") == null))
            binding.giftCard.emptyGiftView.setVisibility(View.VISIBLE);
        else
            binding.giftCard.emptyGiftView.setVisibility(View.GONE);
    }

    private void showShareImage(ReportDetailBean data, float score, String date, View v) {
        // A new share-image dialog is built only when none exists or the last one is no longer
        // showing, so repeated taps do not stack dialogs.
        if (shareImgDialog == null
                || shareImgDialog.getDialog() == null
                || !shareImgDialog.getDialog().isShowing()) {
            String shareInfoStr = getString(R.string.share_msg,
                    data.getPianoRepertoireNum(), data.getPracticeDura());

            // Copies the header avatar drawable onto the score card background before the dialog
            // is built.
            binding.scoreCard.avatarBackground.setBackground(binding.header.ivAvatar.getDrawable());
            // The rounded mean score is passed twice, followed by the five raw skill scores in the
            // dialog's parameter order.
            shareImgDialog =
                    ShareImgDialogFragment.newInstance(Math.round(score), Math.round(score),
                            data.getReportName(), buildTrackTitle(data), data.getLessonType(),
                            data.getStuAvatar(), date,
                            data.getIntonationScore(), data.getRhythmScore(), data.getExpressiveScore(),
                            data.getSkillfulScore(), data.getIntegralityScore(), data.getApkUrl(), shareInfoStr);
            shareImgDialog.show(getSupportFragmentManager(), "ShareImgDialogFragment");
            EventTracker.track(mContext, "reporter_photoshare", "评价报告_图片分享");
        }
    }

    private void openScoring(ReportDetailBean data, String date, View v) {
        // Passes lessonId read from the intent, not the lesson id inside the report.
        ScoringActivity.start(mContext, lessonId, data.getTeaName(),
                data.getTeaAvatar(), data.getLessonType(), date);
    }

    /**
     * The list is an optional full-lesson recording first, then the server clips in their given
     * order.
     */
    private List<LessonAudio> buildAudioList(ReportDetailBean data) {
        List<LessonAudio> audioList = new ArrayList<>();
        String mp3Url = data.getMp3Url();
        boolean chooseLessonAudioMp3 = data.isChooseLessonAudioMp3();
        List<LessonAudio> lessonAudios = data.getLessonAudios();
        // When the report opts into the lesson mp3, it leads the list. Its start is set to 0 and
        // its end to the total time, but only when that total is non-zero.
        if (chooseLessonAudioMp3) {
            LessonAudio audio = new LessonAudio();
            audio.setAudioUrl(mp3Url);
            audio.setAudioName("课堂回顾");
            long lessonTotalTime = data.getLessonTotalTime();
            if (lessonTotalTime != 0) {
                audio.setAudioStartTime(0);
                audio.setAudioEndTime(lessonTotalTime);
            }
            audioList.add(audio);
        }
        // Renames the report's own LessonAudio objects with a one-based index, so the second clip
        // becomes 精彩片段2.
        if (lessonAudios != null && lessonAudios.size() != 0) {
            for (int i = 0; i < lessonAudios.size(); i++) {
                LessonAudio audio = lessonAudios.get(i);
                audio.setAudioName("精彩片段" + (i + 1));
                audioList.add(audio);
            }
        }
        return audioList;
    }

    /**
     * Wraps each track name in 《》 and puts 、 between names. For example, tracks A and B give
     * 陪练曲目：《A》、《B》, while an empty list leaves only the prefix.
     */
    private String buildTrackTitle(ReportDetailBean data) {
        StringBuilder builder = new StringBuilder();
        builder.append("陪练曲目：");
        List<ReportDetailBean.TrackListBean> trackList = data.getTrackList();
        for (int i = 0; i < trackList.size(); i++) {
            builder.append("《").append(trackList.get(i).getName()).append("》");
            if (i != trackList.size() - 1)
                builder.append("、");
        }
        return builder.toString();
    }

    /**
     * Builds three entries named 录音1 to 录音3, all pointing at the report's mp3 URL.
     */
    private List<LessonAudio> buildRecordingSamples(ReportDetailBean data) {
        List<LessonAudio> audioList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LessonAudio lessonAudio = new LessonAudio();
            lessonAudio.setAudioName("录音" + (i + 1));
            lessonAudio.setAudioUrl(data.getMp3Url());
            audioList.add(lessonAudio);
        }
        return audioList;
    }

    public SparringDetailPresenter newPresenter() {
        return new SparringDetailPresenter();
    }

    /**
     * Acts only on ACTION_SCREEN_OFF, pausing all lesson audio once the adapter exists.
     */
    private BroadcastReceiver screenOffReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(Intent.ACTION_SCREEN_OFF.equals(action)){
                //屏幕关闭
                LogUtils.debug(TAG,"onReceive, action = ACTION_SCREEN_OFF");
                if (lessonAudioAdapter != null) lessonAudioAdapter.pauseAll();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        setPaused(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses audio when leaving the screen unless the paused flag is set; onResume clears that
        // flag again.
        if (lessonAudioAdapter != null && !isPaused())
            lessonAudioAdapter.pauseAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in bindUI and releases the wake lock so neither outlives
        // the activity.
        if (localBroadcastManager!=null)
            localBroadcastManager.unregisterReceiver(screenOffReceiver);
        setWakeLockHeld(false);
        if (lessonAudioAdapter != null)
            lessonAudioAdapter.playAll();
    }

    /**
     * Splits on commas and parses each part, e.g. 0.5,1.25 gives [0.5, 1.25]. An empty string
     * gives an empty array, and a non-numeric part throws NumberFormatException.
     */
    private float[] parseFloats(String binaryInfo) {
        float[] data = new float[0];
        if (!TextUtils.isEmpty(binaryInfo)) {
            String[] strs = binaryInfo.split(",");
            data = new float[strs.length];
            for (int i=0;i<strs.length;i++){
                data[i]=Float.parseFloat(strs[i]);
            }
        }
        return data;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** 请求/释放唤醒锁 */
    private void setWakeLockHeld(boolean held) {
        // Each true call creates and acquires a new lock and overwrites the field, so a false call
        // releases only the most recent one.
        if (held) {
            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // Without a power service no lock is taken, and wakeLock keeps its previous value.
            if (powerManager == null) return;

            // ON_AFTER_RELEASE keeps the screen on for a short while after release instead of
            // turning it off at once.
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            | PowerManager.ON_AFTER_RELEASE,
                    "myapp:mywakeLocktag"
            );
            wakeLock.acquire();
        } else {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so share flows started from the share dialogs
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.bg_main;
    }

    @Override
    protected boolean isBarTransparent() {
        return false;
    }
}
