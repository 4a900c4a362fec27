/*
 * Shows the student's profile card, study-record figures and a menu of entries that open other
 * screens. bindUI attaches the click handlers and shows the stored device-check result.
 * loadStuInfo is requested from the presenter when the fragment is resumed or shown. The StuInfo
 * that comes back through showStuInfo is kept in the stuInfo field, bound to the layout and saved
 * through UserHelper. The click handlers read that field at tap time, so they act on the most
 * recently shown info. clearStuInfo resets the visible texts, and handleMessage updates the
 * device-check label.
 */
package com.zenvevio.lancher.modules.personal.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.common.utils.PreferencesUtil;
import com.zenvevio.detection.DetectionActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentPersonalBinding;
import com.zenvevio.lancher.helper.UserHelper;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.utils.PhoneUtil;
import com.zenvevio.lancher.modules.detection.view.MusicDetectionActivity;
import com.zenvevio.lancher.modules.feedback.FeedbackActivity;
import com.zenvevio.lancher.modules.personal.presenter.PersonalPresenter;
import com.zenvevio.lancher.modules.setting.view.SettingActivity;
import com.zenvevio.lancher.modules.studyrecord.view.StudyRecordActivity;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.nethttp.bean.StuInfo;

public class PersonalFragment extends ZmBaseFragment {

    /**
     * Starts as an empty StuInfo rather than null, so handlers tapped before the first load read
     * empty values instead of failing.
     */
    private StuInfo stuInfo = new StuInfo();


    @Override
    public Object createBasePresenter() {
        return newPresenter();
    }

    /**
     * The arguments Bundle is empty, but setting it means getArguments returns a non-null Bundle.
     */
    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PersonalPresenter newPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }



    @Override
    protected int getBgColorRes() {
        return R.color.bg_main;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Only wires listeners here. referIntroItem gets its listener in showStuInfo instead, so it
     * stays inert until info has loaded. musicDetectionItem is made visible unconditionally.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((FragmentPersonalBinding) binding).personalInfoLayout.setOnClickListener(this::onPersonalInfoClick);
        ((FragmentPersonalBinding) binding).deviceCheckItem.setOnClickListener(this::onDeviceCheckClick);

        // The stored boolean is read once here: true shows 检测通过 and false shows 未通过. Later changes
        // arrive through handleMessage rather than through a rebind.
        boolean checkResult = PreferencesUtil.getInstance().getBoolean("device_check_result");
        ((FragmentPersonalBinding) binding).deviceCheckItem.setTextRight(checkResult ? "检测通过" : "未通过");

        ((FragmentPersonalBinding) binding).callSellerItem.setOnClickListener(this::onCallSellerClick);
        ((FragmentPersonalBinding) binding).settingItem.setOnClickListener(this::onSettingClick);

        ((FragmentPersonalBinding) binding).musicDetectionItem.setVisibility(View.VISIBLE);
        ((FragmentPersonalBinding) binding).musicDetectionItem.setOnClickListener(this::onMusicDetectionClick);

        ((FragmentPersonalBinding) binding).feedbackItem.setOnClickListener(this::onFeedbackClick);
        ((FragmentPersonalBinding) binding).studyRecord.studyRecordLayout.setOnClickListener(this::onStudyRecordClick);
        ((FragmentPersonalBinding) binding).studyRecord.remainTimeLayout.setOnClickListener(this::onStudyRecordNewTaskClick);
    }

    /**
     * Sends the current stuInfo under the key stuInfo. PersonalInfoActivity.initData reads that
     * key, shows the info at once, and then loads only the rank data instead of the full info.
     */
    private void onPersonalInfoClick(View view) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("stuInfo", stuInfo);
        context.startActivity(intent);

        EventTracker.onEvent(context, "my_imfor", "个人信息");
    }

    private void onDeviceCheckClick(View view) {
        context.startActivity(new Intent(context, DetectionActivity.class));

        EventTracker.onEvent(context, "my_check", "设备检测");
    }

    /**
     * Returns silently when no seller phone is known yet, for example before showStuInfo has run.
     * It also returns when getActivity is null because the fragment is not attached.
     */
    private void onCallSellerClick(View view) {
        String phone = stuInfo.getSellerPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        PhoneUtil.call(activity, phone);
    }

    private void onSettingClick(View view) {
        context.startActivity(new Intent(context, SettingActivity.class));

        EventTracker.onEvent(context, "my_set", "设置");
    }

    private void onMusicDetectionClick(View view) {
        context.startActivity(new Intent(context, MusicDetectionActivity.class));
    }

    private void onFeedbackClick(View view) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    private void onStudyRecordClick(View view) {
        StudyRecordActivity.startStudyRecord(context);
    }

    private void onStudyRecordNewTaskClick(View view) {
        StudyRecordActivity.startRemainTime(context);
    }


    /**
     * The isHidden check skips loading while the fragment is hidden. onHiddenChanged covers the
     * case where the fragment is shown again without a resume, and it also logs the tab event.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            ((PersonalPresenter) getPresenter()).loadStuInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((PersonalPresenter) getPresenter()).loadStuInfo();

            EventTracker.onEvent(context, "my", "我的");
        }
    }

    /**
     * The account line uses the logged-in user's mobile from UserHelper, not a field of stuInfo.
     */
    public void showStuInfo(StuInfo stuInfo) {
        String phone = UserHelper.getUser().getMobile();
        ((FragmentPersonalBinding) binding).accountText.setText("账号：" + phone);

        this.stuInfo = stuInfo;
        ((FragmentPersonalBinding) binding).setStuInfo(stuInfo);
        String gender = stuInfo.getGender();
        // Only the exact value 男 picks the male icon; null, empty or any other gender falls
        // through to the female icon.
        if (!TextUtils.isEmpty(gender) && gender.equals("男")) {
            ((FragmentPersonalBinding) binding).genderImage.setImageResource(R.drawable.personal_icon_male);
        } else {
            ((FragmentPersonalBinding) binding).genderImage.setImageResource(R.drawable.personal_icon_female);
        }
        // Draws the avatar with a 3.0 white border, using default_student_head_photo as the
        // fallback resource.
        ImageLoader.getInstance().loadWithBorder(stuInfo.getAvatar(), R.mipmap.default_student_head_photo, ((FragmentPersonalBinding) binding).avatarImage, 3.0F, Color.WHITE);

        // Saved through UserHelper on each display, in the same way
        // PersonalInfoActivity.showStuInfo does.
        UserHelper.saveStuInfo(stuInfo);

        ((FragmentPersonalBinding) binding).studyRecord.practiceDurationText.setText(stuInfo.getPracticeDura());
        ((FragmentPersonalBinding) binding).studyRecord.leftLessonClassText.setText(stuInfo.getLeftLessonClass());
        ((FragmentPersonalBinding) binding).studyRecord.remainLessonText.setText(getString(R.string.remain_lesson, stuInfo.getLeftLessonNum()));

        ((FragmentPersonalBinding) binding).referIntroItem.setOnClickListener(this::onReferIntroClick);
    }

    /**
     * Reachable only after showStuInfo has set this listener. It reads the referral URL from
     * stuInfo at tap time, so it uses the latest loaded value.
     */
    private void onReferIntroClick(View view) {
        ZmWebViewActivity.start(context, stuInfo.getReferIntroUrl(), "转介绍");

        EventTracker.onEvent(context, "my_zhuanjieshao");
    }

    /**
     * Only the one message code is acted on. args is cast to Boolean, so that message must carry a
     * Boolean.
     */
    @Override
    protected void handleMessage(int what, Object args) {
        super.handleMessage(what, args);

        // device check result event
        if (what == 65543) {
            ((FragmentPersonalBinding) binding).deviceCheckItem.setTextRight(((Boolean) args) ? "检测通过" : "未通过");
        }
    }

    /**
     * Changes only views, setting texts to zeros or blanks; the stuInfo field keeps the last
     * loaded value.
     */
    public void clearStuInfo() {
        ((FragmentPersonalBinding) binding).nameText.setText("");
        ((FragmentPersonalBinding) binding).accountText.setText("账号：");
        ImageLoader.getInstance().loadWithBorder("", R.mipmap.default_student_head_photo, ((FragmentPersonalBinding) binding).avatarImage, 3.0F, Color.WHITE);
        ((FragmentPersonalBinding) binding).studyRecord.practiceDurationText.setText(String.valueOf("0"));
        ((FragmentPersonalBinding) binding).studyRecord.leftLessonClassText.setText("0");
        ((FragmentPersonalBinding) binding).studyRecord.remainLessonText.setText(getString(R.string.remain_lesson, "0"));
        ((FragmentPersonalBinding) binding).deviceCheckItem.setTextRight("未通过");
    }
}
