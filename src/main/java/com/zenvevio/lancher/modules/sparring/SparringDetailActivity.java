/*
 * Shows the evaluation report for one practice lesson; start opens it with the lesson id and
 * display fields packed as extras. bindUI reads those extras, asks the presenter to load the
 * detail for lessonId, then sets up the title bar and the scroll effect. bindReport fills the
 * header, scores, teacher remark, waveform, per-track comments and recording list from the loaded
 * detail. It also replaces the share URL, title and date that the share button reads. onDestroy
 * releases every audio player owned by the recording adapter.
 */
package com.zenvevio.lancher.modules.sparring;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.AppConstants;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.SparringDetailBinding;
import com.zenvevio.lancher.entities.sparring.ReportDetailBean;
import com.zenvevio.lancher.modules.firstpage.LessonTypeHelper;
import com.zenvevio.lancher.modules.scoring.ScoringActivity;
import com.zenvevio.lancher.net.bean.LessonAudio;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.widgets.dialog.ShareDialogFragment;
import com.zenvevio.lancher.widgets.dialog.ShareImgDialogFragment;
import com.zenvevio.mvp.error.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

//陪练课程评价报告
public class SparringDetailActivity extends ZmBaseActivity<SparringDetailBinding, SparringDetailPresenter> {

    /**
     * Both adapters are created in bindReport, so they stay null until a report is bound;
     * onDestroy checks for that.
     */
    private SparringDetailAdapter detailAdapter;
    private LessonAudioAdapter audioAdapter;

    /**
     * These come from the launch extras; date, lessonType and the teacher fields are shown or
     * passed on as given, not taken from the report.
     */
    private int lessonId;
    private String date;
    private String lessonType;
    private String teacherName;
    private String teacherAvatar;
    /**
     * Defaults the share button uses if it is tapped before bindReport replaces them.
     */
    private String shareUrl = AppConstants.umengBaseUrl;
    private String shareTitle = "";
    private String shareDate = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_detail_v2;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public SparringDetailPresenter newP() {
        return newPresenter();
    }

    /**
     * The keys written here must match those read in readIntentExtras. The analytics event is sent
     * as soon as the start is requested.
     */
    public static void start(Context context, int lessonId, String date, String lessonType, String teacherName, String teacherAvatar) {
        Intent intent = new Intent(context, SparringDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putString("date",date);
        bundle.putString("lessonType",lessonType);
        bundle.putString("teacherName",teacherName);
        bundle.putString("teacherAvatar",teacherAvatar);
        intent.putExtras(bundle);
        context.startActivity(intent);

        Analytics.trackEventWithLabel(context, "report_check", "陪练单_查看报告");
    }

    @Override
    protected int getTitleBarColorId() {
        return R.color.color_ff5455;
    }

    @Override
    protected boolean isTitleBarTransparent() {
        return false;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Extras are read first because the load request uses lessonId.
        readIntentExtras();
        initTitleBar();
        initScrollListener();
    }

    void initScrollListener(){
        binding.zmScrollView.setImages(binding.topFrame.avatarImage,binding.topFrame.avatarGrayImage);//grayImg必传
        binding.zmScrollView.setTitles(binding.topFrame.nameText,binding.topFrame.nameGrayText);//txt非必传
        binding.zmScrollView.setTxtAlpha(binding.topFrame.titleBar.titleText);
        // While the scroll offset is under the title bar height the bar stays transparent, and
        // past it the bar turns opaque red. For example, with a 48 px bar an offset of 30 stays
        // clear and 60 turns red.
        binding.zmScrollView.setListener((l, t, oldl, oldt) -> {
            if(t<getResources().getDimension(R.dimen.title_bar_height)){
                binding.topFrame.titleBar.titleBarLayout.setBackgroundColor(0x00ffffff);
            }else {
                binding.topFrame.titleBar.titleBarLayout.setBackgroundColor(0xffff5455);
            }
        });
    }


    private void initTitleBar() {
        binding.topFrame.titleBar.titleText.setText(R.string.main_sparring);
        binding.topFrame.titleBar.titleText.setTextColor(Color.WHITE);
        // The bar starts transparent to match the unscrolled state the scroll listener expects.
        binding.topFrame.titleBar.titleBarLayout.setBackgroundColor(0x00ffffff);
        binding.topFrame.titleBar.backButton.setImageResource(R.drawable.nav_back_white);
        binding.topFrame.titleBar.backButton.setOnClickListener(v->finish());
        binding.topFrame.titleBar.rightButton.setImageResource(R.drawable.peilian_detail_icon_share);
        binding.topFrame.titleBar.rightButton.setOnClickListener( v-> {
            ShareDialogFragment.newInstance(shareUrl, shareTitle,shareDate)
                    .show(getSupportFragmentManager(), "shareDialogFragment");
            Analytics.trackEventWithLabel(context, "report_share", "分享陪练报告");
        });
    }

    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras lessonId stays 0, and the load is still requested with it.
        if (bundle != null) {
            lessonId = bundle.getInt("lessonId");
            date = bundle.getString("date");
            lessonType = bundle.getString("lessonType");
            teacherName = bundle.getString("teacherName");
            teacherAvatar = bundle.getString("teacherAvatar");
        }
        getPresenter().loadDetail(lessonId);
    }

    private ShareImgDialogFragment shareImgDialog;
    /**
     * A null detail is ignored, which leaves the share defaults and empty views in place.
     */
    public void bindReport(ReportDetailBean detail) {
        if (detail == null) {
            return;
        }

        // e.g. prefix P and lesson id 42 give P?lessonId=42.
        shareUrl = detail.getShareUrlPrefix() + "?lessonId=" + detail.getLessonId();
        shareTitle = detail.getReportName();
        shareDate = date;

        binding.zmScrollView.setNestedScrollingEnabled(false);

        //设置标题行内容
        binding.sparringDetailHead.titleText.setText(detail.getReportName());
        binding.sparringDetailHead.dateText.setText(date);
        // The score is cast to int, so the gauge and the label both drop the fraction.
        binding.sparringDetailHead.scoreView.setScore((int) detail.getAvgScore());
        binding.sparringDetailHead.scoreText.setText((int) detail.getAvgScore() + "");
        LessonTypeHelper.setLessonType(context, binding.sparringDetailHead.lessonTypeView, lessonType);
        // buildTrackNames needs a non-null track list; the same string is built again for the
        // share image.
        binding.sparringDetailHead.timeText.setText(buildTrackNames(detail));

        //设置学生头像栏
        binding.topFrame.nameText.setText(detail.getReportName());
        ImageLoader.getInstance().preloadWithPlaceholder(detail.getStuAvatar(), R.drawable.peilian_details_pic, binding.topFrame.avatarImage);

        //设置综合表现
        binding.comprehensivePerformance.intonationProgress.setPercent(detail.getIntonationScore());
        binding.comprehensivePerformance.expressiveProgress.setPercent(detail.getExpressiveScore());
        binding.comprehensivePerformance.skillfulProgress.setPercent(detail.getSkillfulScore());
        binding.comprehensivePerformance.rhythmProgress.setPercent(detail.getRhythmScore());
        //老师点评
        binding.teacherEvaluation.remarkText.setText(detail.getRemark());

        binding.comprehensivePerformance.shareImageButton.setOnClickListener(v -> {
            // A new share-image dialog is built only when none exists or the previous one is no
            // longer showing, so repeated taps do not stack dialogs.
            if (shareImgDialog == null || shareImgDialog.getDialog() == null || !shareImgDialog.getDialog().isShowing()) {
                String suggest = getString(R.string.share_msg, detail.getPianoRepertoireNum(), detail.getPracticeDura());
                // The header background takes whatever avatar drawable has loaded at tap time.
                binding.sparringDetailHead.shareBackground.setBackground(binding.topFrame.avatarImage.getDrawable());
                shareImgDialog = ShareImgDialogFragment.newInstance((int) detail.getAvgScore(),
                        (int) detail.getAvgScore(), detail.getReportName(), buildTrackNames(detail), lessonType,
                        detail.getStuAvatar(), date, detail.getIntonationScore(),
                        detail.getRhythmScore(), detail.getExpressiveScore(),
                        detail.getSkillfulScore(), detail.getApkUrl(), suggest);
                shareImgDialog.show(getSupportFragmentManager(), "ShareImgDialogFragment");

                Analytics.trackEventWithLabel(context, "reporter_photoshare", "评价报告_图片分享");
            }
        });

        //设置录音分析
        if (TextUtils.isEmpty(detail.getBinaryInfo())) {
            // With no waveform data the whole speech-analysis section is hidden.
            binding.speechEvaluation.container.setVisibility(View.GONE);
        } else {
            // The comma-separated waveform values are parsed into floats and passed to the wave
            // view with the evaluation text and duration.
            binding.speechEvaluation.waveView.setAudio(detail.getSpeechEvaluate(), parseFloats(detail.getBinaryInfo()), detail.getDuration());
        }

        //设置详细点评
        binding.detailedEvaluation.trackRecycler.setNestedScrollingEnabled(false);
        binding.detailedEvaluation.trackRecycler.setLayoutManager(new LinearLayoutManager(context));
        detailAdapter = new SparringDetailAdapter(context);
        binding.detailedEvaluation.trackRecycler.setAdapter(detailAdapter);
        // Each track row builds its own picture grid from that track's image URLs.
        detailAdapter.setData(detail.getTrackList());

        //音频播放
        binding.trainingResults.audioRecycler.setNestedScrollingEnabled(false);
        binding.trainingResults.audioRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        audioAdapter = new LessonAudioAdapter(context);
        binding.trainingResults.audioRecycler.setAdapter(audioAdapter);
        // buildAudioList may turn the lesson's single mp3 into a 课堂回顾 row, which the audio adapter
        // preloads.
        audioAdapter.setData(buildAudioList(detail,detail.getMp3Url()));

        // The listener is attached before the state switch, so it stays set even when the button
        // ends up disabled or hidden.
        binding.btnScoringTeacher.setOnClickListener(v -> {
            ScoringActivity.startScoring(context, lessonId, teacherName, teacherAvatar, lessonType, date);
        });
        // 0 and unknown values hide the button, and 1 and 3 show a disabled label; only 2 leaves
        // it enabled for scoring the teacher.
        switch (detail.getAssessTeacher()) {
            case 0: // 不显示评价老师
                binding.btnScoringTeacher.setVisibility(View.GONE);
                break;
            case 1: // 评价老师成功
                binding.btnScoringTeacher.setText("评价成功");
                binding.btnScoringTeacher.setEnabled(false);
                break;
            case 2: // 可评价老师
                binding.btnScoringTeacher.setText(R.string.scoring_teacher);
                binding.btnScoringTeacher.setEnabled(true);
                break;
            case 3: // 超时不能评价老师
                binding.btnScoringTeacher.setText("超过15天不能评价老师");
                binding.btnScoringTeacher.setEnabled(false);
                break;
            default: // 不显示评价老师
                binding.btnScoringTeacher.setVisibility(View.GONE);
                break;
        }
    }

    //构造录音列表
    private List<LessonAudio> buildAudioList(ReportDetailBean detail, String mp3url){
        // If the report has recordings, they are renamed in place to 录音1, 录音2 and so on. Otherwise
        // a non-empty lesson mp3 becomes a single 课堂回顾 entry, and with neither the list comes back
        // empty.
        List<LessonAudio> audios = detail.getLessonAudios();
        if (audios == null || audios.size() == 0) {
            audios = new ArrayList<>();
            if (!TextUtils.isEmpty(mp3url)) {
                LessonAudio defaultAudio = new LessonAudio();
                defaultAudio.setAudioUrl(mp3url);
                defaultAudio.setAudioName("课堂回顾");
                audios.add(defaultAudio);
            }
        } else {
            for (int i = 0; i < audios.size(); i++) {
                LessonAudio audio = audios.get(i);
                audio.setAudioName("录音" + (i + 1));
            }
        }
        return audios;
    }

    //构造练习曲目字符串
    private String buildTrackNames(ReportDetailBean detail){
        // e.g. tracks A and B give 陪练曲目：《A》、《B》. The separator is skipped after the last name, and
        // an empty list leaves only the prefix.
        String names="陪练曲目：";
        List<ReportDetailBean.TrackListBean> tracks=detail.getTrackList();
        for (int i=0;i<tracks.size();i++){
            ReportDetailBean.TrackListBean bean=tracks.get(i);
            names=names+"《"+bean.getName()+"》";
            if(i!=tracks.size()-1){
                names=names+"、";
            }
        }
        return names;
    }

    /**
     * Builds three entries named 录音1 to 录音3, all pointing at the lesson mp3.
     */
    private List<LessonAudio> buildDefaultAudios(ReportDetailBean detail) {
        List<LessonAudio> audios = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LessonAudio audio = new LessonAudio();
            audio.setAudioName("录音" + (i + 1));
            audio.setAudioUrl(detail.getMp3Url());
            audios.add(audio);
        }
        return audios;
    }

    public SparringDetailPresenter newPresenter() {
        return new SparringDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailAdapter != null) {
            detailAdapter = null;
        }
        if (audioAdapter != null) {
            // Releases the players held by the audio adapter when the screen is destroyed.
            audioAdapter.stopAll();
        }
    }

    /**
     * Splits comma-separated numbers into floats, e.g. "0.2,1.5" gives [0.2, 1.5]. An empty string
     * gives a zero-length array, and any value that is not a number throws NumberFormatException;
     * the length is logged either way.
     */
    private float[] parseFloats(String s) {
        float[] result = new float[0];
        if (!TextUtils.isEmpty(s)) {
            String[] values = s.split(",");
            result = new float[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = Float.parseFloat(values[i]);
            }
        }
        ErrorHandler.log("sparring", result.length);
        return result;
    }
}
