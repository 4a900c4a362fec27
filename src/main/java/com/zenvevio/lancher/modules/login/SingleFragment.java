/*
 * Phone-entry screen hosted by SingleActivity. It formats the typed number, hides the background
 * image while the soft keyboard is up, colors and links the privacy-policy text, and offers a
 * register entry. Tapping login validates the number and asks SinglePresenter to look the account
 * up. The presenter then calls openLogin when the account has a mobile number and openInput
 * otherwise, and each starts a new activity with the phone under "formatted_phone_number".
 */
package com.zenvevio.lancher.modules.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSingleBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.util.PhoneUtils;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.net.bean.Stu;
import com.zenvevio.mvp.base.BaseFragment;

public class SingleFragment extends BaseFragment {

    @Override
    public Object newP() {
        return createPresenter();
    }

    public SinglePresenter createPresenter() {
        return new SinglePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_single;
    }

    public static SingleFragment newInstance() {
        Bundle args = new Bundle();
        SingleFragment fragment = new SingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Screen height is captured once; on each layout pass the listener compares it with the
        // bottom of the visible window frame.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(r);
            // A gap over 150 px is treated as the keyboard. For example, a 1920 px screen whose
            // visible frame ends at 1100 gives 820, which hides ivBg, while a gap of 96 px keeps
            // it visible.
            int heightDiff = screenHeight - r.bottom;

            if (heightDiff > 150) { // if more than 150 pixels, its probably a keyboard...
                ((FragmentSingleBinding) binding).ivBg.setVisibility(View.GONE);
            } else {
                ((FragmentSingleBinding) binding).ivBg.setVisibility(View.VISIBLE);
            }
        });

        ((FragmentSingleBinding) binding).phoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same spacing rules as the register screen: a 4th or 9th character typed on its
                // own gets a space before it ("1381" becomes "138 1"), and deleting back to a
                // trailing space at length 4 or 9 removes that space too. Every edit hides the
                // error message.
                int length = s.toString().length();
                if (count == 0) {
                    if (length == 4) {

                        ((FragmentSingleBinding) binding).phoneNumber.setText(s.subSequence(0, s.length() - 1));
                    }
                    if (length == 9) {

                        ((FragmentSingleBinding) binding).phoneNumber.setText(s.subSequence(0, s.length() - 1));
                    }
                }
                if (count == 1) {
                    if (length == 4) {

                        String seperated = s.subSequence(0, s.length() - 1).toString();
                        String last = s.subSequence(s.length() - 1, s.length()).toString();
                        ((FragmentSingleBinding) binding).phoneNumber.setText(seperated + " " + last);
                    }
                    if (length == 9) {

                        String seperated = s.subSequence(0, s.length() - 1).toString();
                        String last = s.subSequence(s.length() - 1, s.length()).toString();
                        ((FragmentSingleBinding) binding).phoneNumber.setText(seperated + " " + last);
                    }
                }

                ((FragmentSingleBinding) binding).errorMsg.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps the cursor at the end after the rewrites done in onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {

                ((FragmentSingleBinding) binding).phoneNumber
                        .setSelection(((FragmentSingleBinding) binding).phoneNumber.getText().toString().length());

            }
        });

        ((FragmentSingleBinding) binding).btnLogin.setOnClickListener(view2 -> {

            // Validation uses the number with spaces removed, but checkAccount receives the spaced
            // text. The presenter normalizes it only for the request and passes the spaced form on
            // to openLogin or openInput.
            String phone = ((FragmentSingleBinding) binding).phoneNumber.getText().toString();
            if (!PhoneUtils.isValidPhone(phone.replaceAll(" ", ""))) {
                ((FragmentSingleBinding) binding).errorMsg.setVisibility(View.VISIBLE);
                return;
            }
            ((SinglePresenter) getP()).checkAccount(phone);
        });

        ((FragmentSingleBinding) binding).back.setOnClickListener((View view) -> removeFragment());
        setPrivacyText();
        ((FragmentSingleBinding) binding).privacyPolicy.setOnClickListener(view1 -> {
            // Opens a page bundled in the app's assets in the in-app web view.
            ZmWebViewActivity.start(context, "file:///android_asset/secret.html", "用户隐私条款");
        });

        ((FragmentSingleBinding) binding).register.setOnClickListener(view1 -> {
            Analytics.trackEventWithLabel(context, "log_new", "新用户注册");
            // The register screen is prefilled with whatever is in the field, formatted or not,
            // and no validation happens on this path.
            RegisterFragment registerFragment = RegisterFragment.newInstance(((FragmentSingleBinding) binding).phoneNumber.getText().toString());
            replace(registerFragment, true);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Colors the text from the first occurrence of the policy string to the end. If the policy
     * string is absent, start equals the length, the span is empty and nothing is colored. For
     * example, a 20-character text with the policy at index 12 colors characters 12 to 19.
     */
    private void setPrivacyText() {
        String str = getString(R.string.privacy_policy);
        String policyStr = getString(R.string.policy);
        int start = str.length();
        if (str.contains(policyStr)) {
            start = str.indexOf(policyStr);
        }
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(0xffff5455), start, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((FragmentSingleBinding) binding).privacyPolicy.setText(spannableString);
    }

    public void openLogin(String phone, Stu stu) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("formatted_phone_number", phone);
        // stu must be non-null here; its student type travels as "extra_student_type".
        intent.putExtra("extra_student_type", stu.getStudentType());
        startActivity(intent);
    }

    public void openInput(String phone) {
        Intent intent = new Intent(context, InputActivity.class);
        intent.putExtra("formatted_phone_number", phone);
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(context, msg, Toast.LENGTH_SHORT);
    }
}
