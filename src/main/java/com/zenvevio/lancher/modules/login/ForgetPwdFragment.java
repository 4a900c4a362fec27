/*
 * Collects the phone number for a password reset. The field keeps a 3-4-4 spaced layout as single
 * characters are typed or deleted, and the button checks the digits with PhoneUtils before opening
 * InputCodeFragment with the "verify_code_fgpwd" type. No presenter is created.
 */
package com.zenvevio.lancher.modules.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ForgetBinding;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.mvp.base.BaseFragment;
import com.zenvevio.mvp.mvp.BasePresenter;

/**
 * Description : 忘记密码
 */

public class ForgetPwdFragment extends BaseFragment {

    @Override
    public Object newP() {
        return createPresenter();
    }

    public static ForgetPwdFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("formatted_phone_number", phone);
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((ForgetBinding) binding).btnLogin.setOnClickListener(click -> {
            // Spaces are stripped only for this check; the spaced text itself goes to
            // InputCodeFragment, which displays it and normalizes it when submitting.
            if (!PhoneUtils.isValidPhone(((ForgetBinding) binding).phoneNumber.getText().toString().replaceAll(" ", ""))) {
                ((ForgetBinding) binding).errorMsg.setVisibility(View.VISIBLE);
                return;
            }
            replace(InputCodeFragment.newInstance(((ForgetBinding) binding).phoneNumber.getText().toString(), "verify_code_fgpwd"), true);
        });

        ((ForgetBinding) binding).phoneNumber.setText(getArguments().getString("formatted_phone_number","")) ;
        ((ForgetBinding) binding).phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.toString().length();

                // A count of 0 means characters were removed and none inserted. A deletion that
                // leaves a trailing separator trims it: deleting "1" from "138 1" gives "138 ",
                // which becomes "138", and "138 1234 " becomes "138 1234".
                if (count == 0) {
                    if (len == 4) {
                        ((ForgetBinding) binding).phoneNumber.setText(s.subSequence(0, 3));
                    }
                    if (len == 9) {
                        ((ForgetBinding) binding).phoneNumber.setText(s.subSequence(0, 8));

                    }
                }

                // A single typed character that brings the length to 4 or 9 gets a space inserted
                // before it: "1381" becomes "138 1" and "138 12345" becomes "138 1234 5".
                // Insertions of several characters at once are not reformatted.
                if (count == 1) {
                    if (len == 4) {
                        String temp1 = s.subSequence(0, 3).toString();
                        String temp2 = s.subSequence(3, len).toString();
                        ((ForgetBinding) binding).phoneNumber.setText(temp1 + " " + temp2);
                    }
                    if (len == 9) {
                        String temp1 = s.subSequence(0, 8).toString();
                        String temp2 = s.subSequence(8, len).toString();
                        ((ForgetBinding) binding).phoneNumber.setText(temp1 + " " + temp2);
                    }
                }

                ((ForgetBinding) binding).errorMsg.setVisibility(View.GONE);
            }

            // The cursor is put at the end after each change, because the setText calls above
            // replace the whole text.
            @Override
            public void afterTextChanged(Editable s) {
                ((ForgetBinding) binding).phoneNumber.setSelection(((ForgetBinding) binding).phoneNumber.getText().toString().length());
            }
        });

        ((ForgetBinding) binding).titleBar.back.setOnClickListener(click -> {
            removeFragment();
        });
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget;
    }
}
