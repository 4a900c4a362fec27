/*
 * Drives the first login screen, where the user types a phone number and ticks a privacy checkbox.
 * A text watcher groups the number into 3-4-4 digits while typing. On Next the spaces are stripped
 * and the number is validated, then PresenterHelper supplies appId, userType and origin to a
 * callback that passes everything to LoginPresenter's checkPhone. A global layout listener hides
 * the bottom layout while the soft keyboard is up. The public navigate and toast methods open
 * LoginActivity or InputActivity with the number, or show a short message, and bindUI must run
 * first because it creates the helper that later clicks and onDestroyView use.
 */
package com.zenvevio.lancher.modules.login.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.SingleFragmentBinding;
import com.zenvevio.lancher.common.HighlightTextHelper;
import com.zenvevio.lancher.common.PresenterHelper;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.utils.PhoneNumberFormatter;
import com.zenvevio.lancher.modules.login.presenter.LoginPresenter;
import com.zenvevio.lancher.modules.setenvironment.SetEnvironmentActivity;
import com.zenvevio.lancher.nethttp.bean.Stu;

public class SingleFragment extends ZmBaseFragment {
    /**
     * Created in bindUI and destroyed in onDestroyView, and null before bindUI runs, so getHelper,
     * onNextClick and onDestroyView all depend on bindUI having run.
     */
    PresenterHelper helper;

    @Override
    public Object createPresenter() {
        // Routed through createLoginPresenter so that submitLogin's cast of getPresenter() to
        // LoginPresenter holds.
        return createLoginPresenter();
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

        helper = new PresenterHelper(this);

        // The height is read once here, and every layout pass compares against this captured value
        // rather than reading it again.
        final int screenHeight;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        // Fires on every layout of the view tree, including when the keyboard opens or closes and
        // the visible frame changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateKeyboardVisibility(rootView, screenHeight));

        ((SingleFragmentBinding) binding).etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only pure deletions (count 0) and single typed characters (count 1) are
                // reformatted, so pasting several characters is left as is. Each setText below
                // re-enters this method with count equal to the whole new length, so neither
                // branch fires a second time.
                int sLength = s.toString().length();
                //退格时处理
                if (count == 0) {
                    // Removing characters back to length 4 or 9 leaves the separator space last,
                    // so it is cut: deleting "4" from "123 4" leaves "123 ", which is reset to
                    // "123".
                    if (sLength == 4) {
                        ((SingleFragmentBinding) binding).etPhone.setText(s.subSequence(0, 3));
                    }
                    if (sLength == 9) {
                        ((SingleFragmentBinding) binding).etPhone.setText(s.subSequence(0, 8));
                    }

                }
                //键入时处理
                if (count == 1) {
                    // One typed character at length 4 or 9 starts a new group, so a space is
                    // inserted before it: "1234" becomes "123 4", and "123 45678" becomes "123
                    // 4567 8".
                    if (sLength == 4) {
                        String preFour = s.subSequence(0, 3).toString();
                        String lastFour = s.subSequence(3, sLength).toString();
                        ((SingleFragmentBinding) binding).etPhone.setText(preFour + " " + lastFour);
                    }
                    if (sLength == 9) {
                        String preEight = s.subSequence(0, 8).toString();
                        String lastEight = s.subSequence(8, sLength).toString();
                        ((SingleFragmentBinding) binding).etPhone.setText(preEight + " " + lastEight);
                    }
                }
                ((SingleFragmentBinding) binding).tvPhoneError.setVisibility(View.GONE);
            }

            // Moves the cursor to the end after every change, including the rewrites above, so an
            // edit in the middle of the number also sends the cursor to the end.
            @Override
            public void afterTextChanged(Editable s) {
                ((SingleFragmentBinding) binding).etPhone
                        .setSelection(((SingleFragmentBinding) binding).etPhone.getText().toString().length());
            }
        });
        ((SingleFragmentBinding) binding).btnNext.setOnClickListener(this::onNextClick);
        ((SingleFragmentBinding) binding).ivClose.setOnClickListener(this::onCloseClick);
        HighlightTextHelper.apply(activity, ((SingleFragmentBinding) binding).tvPrivacy);
        ((SingleFragmentBinding) binding).tvRegister.setOnClickListener(this::onRegisterClick);
        ((SingleFragmentBinding) binding).headerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.equals("release", "release"))
                    startActivity(new Intent(getContext(), SetEnvironmentActivity.class));
                return true;
            }
        });
    }


    /**
     * The keyboard counts as shown when more than 150 px of screen lie below the visible window
     * frame. For example, a screen height of 1920 with a frame bottom of 1100 gives 820, which
     * hides the bottom layout; a gap of 150 px or less shows it again.
     */
    private void updateKeyboardVisibility(View rootView, int screenHeight) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        boolean keyboardShown = screenHeight - r.bottom > 150;
        if (keyboardShown) {
            ((SingleFragmentBinding) binding).bottomLayout.setVisibility(View.GONE);
        } else {
            ((SingleFragmentBinding) binding).bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onNextClick(View view) {
        // The privacy checkbox is checked before anything else; if it is unticked, only a toast
        // appears and the number is not validated.
        if (!((SingleFragmentBinding) binding).cbPrivacy.isChecked()) {
            ToastUtils.showMessage(activity, getString(R.string.prompt_agree_privacy));
            return;
        }
        // The spaces added by the watcher are stripped so that the validator and checkPhone
        // receive the typed characters alone, e.g. "123 4567 8901" becomes "12345678901".
        String formattedPhoneNumber = ((SingleFragmentBinding) binding).etPhone.getText().toString().replaceAll(" ", "");
        Boolean success = PhoneNumberFormatter.isPhoneNumber(formattedPhoneNumber);
        // An invalid number shows the inline error, which the text watcher hides again on the next
        // edit.
        if (!success) {
            ((SingleFragmentBinding) binding).tvPhoneError.setVisibility(View.VISIBLE);
            return;
        }
        // The number is submitted only from the helper's callback, which supplies appId, userType
        // and origin for the login request.
        helper.request(helper.getLoginParam(),
                (appId, userType, origin) -> submitLogin(formattedPhoneNumber, appId, userType, origin));
    }

    private void submitLogin(String phoneNumber, String appId, String userType, String origin) {
        LoginPresenter presenter = (LoginPresenter) getPresenter();
        presenter.checkPhone(appId, userType, origin, phoneNumber);
    }

    private void onCloseClick(View view) {
        goBack();
    }

    private void onRegisterClick(View view) {
        // Logs the registration event before switching fragments; unlike the Next path, the number
        // is passed with its separator spaces still in place.
        EventTracker.track(activity,"log_new","新用户注册");
        startFragment(RegisterFragment.newInstance(((SingleFragmentBinding) binding).etPhone.getText().toString()), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the helper that bindUI created.
        helper.destroy();
    }

    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    /**
     * Starts LoginActivity with the number and the student type; stu must not be null because its
     * student type is read directly.
     */
    public void navigateToLogin(String phoneNumber, Stu stu) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("formatted_phone_number", phoneNumber);
        intent.putExtra("extra_student_type", stu.getStudentType());
        startActivity(intent);
    }

    /**
     * Uses the same extra key as navigateToLogin but passes no student type.
     */
    public void navigateToInput(String phoneNumber) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("formatted_phone_number", phoneNumber);
        startActivity(intent);
    }

    public void showToast(String error) {
        ToastUtils.show(activity, error, Toast.LENGTH_SHORT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single;
    }

    public PresenterHelper getHelper() {
        return helper;
    }
}
