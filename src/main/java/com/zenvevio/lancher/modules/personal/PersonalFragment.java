/*
 * Personal tab: shows the signed-in student's profile and opens profile editing, device check,
 * class history and settings, or calls the class teacher. PersonalPresenter fetches the student
 * info on the first data load and again each time the fragment is unhidden. It hands the info back
 * through showStuInfo, which fills the binding, caches it under "stu_info" and replaces the stored
 * StuInfo that the call button reads. Most taps also log an Analytics event with a key and a
 * label.
 */
package com.zenvevio.lancher.modules.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentPersonalBinding;
import com.zenvevio.lancher.modules.detection.DetectionActivity;
import com.zenvevio.lancher.modules.dialog.CallTeacherDialogFragment;
import com.zenvevio.lancher.modules.setting.SettingActivity;
import com.zenvevio.lancher.modules.sparetime.SpareTimeActivity;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.cache.CacheManager;

public class PersonalFragment extends BaseFragment<FragmentPersonalBinding, PersonalPresenter> {
    /**
     * Starts as an empty StuInfo so the call button has an object to read before the first load
     * completes; showStuInfo replaces it.
     */
    private StuInfo stuInfo = new StuInfo();

    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PersonalPresenter newP() {
        return new PersonalPresenter();
    }

    @Override
    protected boolean isDarkFont() {
        return false;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.color_ff5455;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        binding.personalInfo.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PersonalInfoActivity.class));
            Analytics.trackEventWithLabel(context, "my_imfor", "个人信息");
        });
        binding.deviceDetection.setOnClickListener(view -> {
            context.startActivity(new Intent(context, DetectionActivity.class));
            Analytics.trackEventWithLabel(context, "my_check", "设备检测");
        });
        binding.callTeacher.setOnClickListener(view -> {
            // The phone number is read from stuInfo at tap time, so it comes from the last info
            // shown.
            CallTeacherDialogFragment dialog = CallTeacherDialogFragment.newInstance(stuInfo.getSellerPhone());
            dialog.show(getFragmentManager(), "CallTeacherDialogFragment");
            dialog.setConfirmListener(() -> {
                dialog.dismiss();
                // The call is placed only after the user confirms and CALL_PHONE is granted at run
                // time; requestEach emits one result for this permission, and a denial shows a
                // toast instead of dialing.
                new RxPermissions(context)
                        .requestEach("android.permission.CALL_PHONE")
                        .subscribe(permission -> {
                            if (permission.granted) {
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + stuInfo.getSellerPhone())));
                                Analytics.trackEventWithLabel(context, "my_tel_sale_boda", "呼叫班主任_拨打");
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showMessage(getContext(), getString(R.string.no_permission_to_work));
                            } else {
                                ToastUtils.showMessage(getContext(), getString(R.string.no_permission_to_work));
                            }
                        });
            });
            // Logged when the dialog opens, whether or not the user later confirms.
            Analytics.trackEventWithLabel(context, "my_tel_sale", "呼叫班主任");
        });
        binding.classHostory.setOnClickListener(view -> context.startActivity(new Intent(context, SpareTimeActivity.class)));
        binding.setting.setOnClickListener(view -> {
            context.startActivity(new Intent(context, SettingActivity.class));
            Analytics.trackEventWithLabel(context, "my_set", "设置");
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getP().loadStuInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getP().loadStuInfo();
            Analytics.trackEventWithLabel(context, "my", "我的");
        }
    }

    public void showStuInfo(StuInfo info) {
        // The account number comes from the cached login bean, not from the student info, so a
        // LoginBean must already be cached under "login_bean" when this runs.
        LoginBean loginBean = CacheManager.getInstance(context).get("login_bean", LoginBean.class);
        String accountNumber = loginBean.getMobile();
        binding.tvCountdown.setText("账号：" + accountNumber);
        stuInfo = info;
        binding.setStuInfo(info);
        String sex = info.getGender();
        // Any gender other than exactly "男", including null or empty, shows the female icon.
        if (!TextUtils.isEmpty(sex) && sex.equals("男")) {
            binding.sexy.setImageResource(R.drawable.personal_icon_male);
        } else {
            binding.sexy.setImageResource(R.drawable.personal_icon_female);
        }
        ImageLoader.getInstance().preloadWithPlaceholder(info.getAvatar(), R.drawable.student_account_pic_l, binding.img);
        CacheManager.getInstance(context).put("stu_info", info);
        binding.aboutLessonTime.practiceTimeNumber.setText(info.getPracticeDura());
        binding.aboutLessonTime.remainTimeNumber.setText(info.getLeftLessonNum());
    }
}
