/*
 * Registration screen that takes a phone number, formats it as the user types and asks
 * RegisterPresenter whether an account exists. The initial number comes from the "tempData"
 * argument set by newInstance. For a valid number the presenter calls back either openOldUser,
 * which starts OldUserActivity, or openInputCode, which swaps in the code-entry fragment.
 */
package com.zenvevio.lancher.modules.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentRegisterBinding;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.net.bean.Stu;
import com.zenvevio.mvp.base.BaseFragment;

public class RegisterFragment extends BaseFragment {

    /**
     * Number passed in through the arguments and read once in bindUI.
     */
    private String phoneNumber;

    @Override
    public Object newP() {
        return createPresenter();
    }

    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    public static RegisterFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("tempData", phone);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Needs the arguments Bundle that newInstance sets, since getArguments() is null
        // otherwise. bindListeners runs before setText, so the prefilled number also goes through
        // the watcher: the error text is hidden and the cursor ends up at the end.
        phoneNumber = getArguments().getString("tempData");
        bindListeners();
        ((FragmentRegisterBinding) binding).phoneNumber.setText(phoneNumber);
    }

    private void bindListeners() {

        ((FragmentRegisterBinding) binding).phoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the 3-4-4 layout "138 1234 5678" by inserting a space before the 4th and
                // 9th characters while typing and dropping it again while deleting. For example,
                // typing a fourth character into "138" gives "1381", which is rewritten to "138
                // 1"; deleting back to "138 " (length 4) trims it to "138". Only single-character
                // insertions (count 1) and deletions (count 0) are handled, so pasted text keeps
                // whatever spacing it has.
                int length = s.toString().length();
                if (count == 0) {
                    if (length == 4) {

                        ((FragmentRegisterBinding) binding).phoneNumber.setText(s.subSequence(0, s.length() - 1));
                    }
                    if (length == 9) {

                        ((FragmentRegisterBinding) binding).phoneNumber.setText(s.subSequence(0, s.length() - 1));
                    }
                }
                if (count == 1) {
                    if (length == 4) {

                        String seperated = s.subSequence(0, s.length() - 1).toString();
                        String last = s.subSequence(s.length() - 1, s.length()).toString();
                        ((FragmentRegisterBinding) binding).phoneNumber.setText(seperated + " " + last);
                    }
                    if (length == 9) {

                        String seperated = s.subSequence(0, s.length() - 1).toString();
                        String last = s.subSequence(s.length() - 1, s.length()).toString();
                        ((FragmentRegisterBinding) binding).phoneNumber.setText(seperated + " " + last);
                    }
                }
                ((FragmentRegisterBinding) binding).errorMsg.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Moves the cursor to the end after every change, including the rewrites made in
            // onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {

                ((FragmentRegisterBinding) binding).phoneNumber
                        .setSelection(((FragmentRegisterBinding) binding).phoneNumber.getText().toString().length());

            }
        });

        ((FragmentRegisterBinding) binding).loginButton.setOnClickListener(v -> {
            // The displayed text goes through normalizePhone before validation and the lookup. An
            // invalid number only reveals the error message and sends no request.
            String phone = PhoneUtils.normalizePhone(((FragmentRegisterBinding) binding).phoneNumber.getText().toString());
            if (!PhoneUtils.isValidPhone(phone)) {
                ((FragmentRegisterBinding) binding).errorMsg.setVisibility(View.VISIBLE);
                return;
            }
            ((RegisterPresenter) getP()).checkPhone(phone);
        });
        ((FragmentRegisterBinding) binding).titleBar.back.setOnClickListener(view -> removeFragment());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    public void openOldUser(String phone, Stu stu) {
        OldUserActivity.start(context, phone, stu);
    }

    public void openInputCode() {
        // Reads the field as displayed, spaces included, and tags the next step with
        // "verify_code_regist".
        String phone = ((FragmentRegisterBinding) binding).phoneNumber.getText().toString();
        InputCodeFragment fragment = InputCodeFragment.newInstance(phone, "verify_code_regist");
        replace(fragment, true);
    }

    public void showToast(String msg) {
        ToastUtils.show(context, msg, Toast.LENGTH_SHORT);
    }
}
