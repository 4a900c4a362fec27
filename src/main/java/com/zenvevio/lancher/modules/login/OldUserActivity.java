/*
 * Greets a returning user. start packs a Stu's first name, avatar and student type into the intent
 * along with the phone, and initData reads them back and fills in the name and avatar. The
 * Complete button opens LoginActivity with the phone and student type, and allowedToLogin is shown
 * only for student type 1. No presenter is created.
 */
package com.zenvevio.lancher.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ActivityOlduserBinding;
import com.zenvevio.lancher.net.bean.Stu;
import com.zenvevio.mvp.mvp.BasePresenter;

/**
 * Description : 老用户页面
 */

public class OldUserActivity extends ZmBaseActivity {

    private String firstName;
    private String formattedPhone;

    private String avatar;
    private int studentType;

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_olduser;
    }


    /**
     * Must run before the views are filled; the keys match those written by start, and a missing
     * student type becomes -1.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        firstName = intent.getStringExtra("firstName");
        formattedPhone = intent.getStringExtra("formattedPhoneNumber");
        avatar = intent.getStringExtra("avatar");
        studentType = intent.getIntExtra("extra_student_type", -1);
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        readIntentExtras();
        ((ActivityOlduserBinding) binding).name.setText(firstName);
        ImageLoader.getInstance().clearAndLoadImage(avatar, ((ActivityOlduserBinding) binding).img);
        ((ActivityOlduserBinding) binding).btnComplete.setOnClickListener(click -> {
            Intent intent = new Intent(context, LoginActivity.class);
            // The phone is passed on under formatted_phone_number, the key LoginActivity reads,
            // which differs from this activity's own formattedPhoneNumber key.
            intent.putExtra("formatted_phone_number", formattedPhone);
            intent.putExtra("extra_student_type", studentType);
            startActivity(intent);
        });

        ((ActivityOlduserBinding) binding).titleBar.back.setOnClickListener(click -> {
            finish();
        });

        ((ActivityOlduserBinding) binding).allowedToLogin.setVisibility(studentType == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Writes every extra that readIntentExtras expects; a null stu would fail at the first getter
     * call.
     */
    public static void start(Context context, String phone, Stu stu) {
        Intent intent = new Intent(context, OldUserActivity.class);
        intent.putExtra("firstName", stu.getFirstName());
        intent.putExtra("formattedPhoneNumber", phone);
        intent.putExtra("avatar", stu.getAvatar());
        intent.putExtra("extra_student_type", stu.getStudentType());
        context.startActivity(intent);
    }
}
