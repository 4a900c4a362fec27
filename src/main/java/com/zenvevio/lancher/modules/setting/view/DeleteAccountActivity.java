/*
 * Walks a user through deleting the account in stages, each inflated from a view stub in the
 * binding: a notice for paid users, or a confirm step, then a verify-code step, then a success
 * page that counts down and opens the main screen. The isPaidUser extra picks the first stage, and
 * onClick moves between stages and hands code requests and the delete call to
 * DeleteAccountPresenter. The public methods are hooks for outside callers: toggling the code
 * button and reporting success, which clears the session, cached mobile, login flag, push alias
 * and tracker user id. Each show method returns early when its stub is null, as it is once that
 * stage has been inflated.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.cyvozo.tracker2.am.base.TrackerConfig;
import com.zenvevio.common.utils.LogUtils;
import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityDeleteAccountBinding;
import com.zenvevio.lancher.user.UserInfoManager;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.modules.setting.presenter.DeleteAccountPresenter;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.mvp.mvp.IPresenter;
import com.zenvevio.mvp.cache.CacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DeleteAccountActivity extends ZmBaseActivity implements View.OnClickListener {

    /**
     * Number of countdown ticks: ticks 0 to 3 make the success page show 3, 2 and 1, and the
     * fourth tick opens the main screen, about three seconds after success.
     */
    private final static int COUNTDOWN_SECONDS = 4;

    private TextView verifyCodeButton;
    private EditText verifyCodeInput;
    private TextView deleteAccountOkButton;
    /**
     * Defaults to true, and readIntentExtras also falls back to true, so a missing extra shows the
     * paid-user notice rather than the delete steps.
     */
    private boolean isPaidUser = true;
    /**
     * Filled from the login bean when the verify-code stage is built, and shown in that stage's
     * mobile line.
     */
    private String mobile = "";
    private static final boolean FLAG_ENABLED = true;
    /**
     * Assigned only when the success stage is inflated; onCountdownTick writes the remaining
     * seconds into it.
     */
    private TextView backToFirstPagerView;

    /**
     * The flag goes under the same "isPaidUser" key that readIntentExtras reads.
     */
    public static void start(Context context, boolean isPaidUser) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        intent.putExtra("isPaidUser", isPaidUser);

        context.startActivity(intent);
    }

    /**
     * Both presenter hooks return a fresh DeleteAccountPresenter from newPresenter; the casts in
     * onClick and onDestroy rely on getPresenter returning this type.
     */
    @Override
    public Object createBasePresenter() {

        return newPresenter();
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public DeleteAccountPresenter newPresenter() {
        return new DeleteAccountPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // Extras must be read first, because setupStepView branches on isPaidUser.
        readIntentExtras();

        setupStepView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ((DeleteAccountPresenter) getPresenter()).release();
    }

    @Override
    public int getTitleBarColor() {
        return R.color.transparent;
    }

    @Override
    public void onClick(View v) {
        // delete_account_ok sends the raw typed text as the code, and delete_success_ok opens the
        // main screen at once instead of waiting for the countdown; three other buttons simply
        // close the page.
        switch (v.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.ensure_delete:
                showVerifyCodeView();
                break;
            case R.id.get_verify_code:
                ((DeleteAccountPresenter) getPresenter()).requestVerifyCode();
                break;
            case R.id.delete_account_ok:
                ((DeleteAccountPresenter) getPresenter()).deleteAccount(verifyCodeInput.getText().toString());
                break;
            case R.id.delete_success_ok:
                MainActivity.start(context);
                break;
            case R.id.paid_user_ok:
                closePage();
                break;
            case R.id.think_again:
                closePage();
                break;
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        isPaidUser = intent.getBooleanExtra("isPaidUser", true);
    }

    /**
     * 显示不同步骤的视图内容
     */
    private void setupStepView() {
        // Paid users only get a notice whose button closes the page; only unpaid users reach the
        // confirm and delete steps.
        if (isPaidUser) {
            showPaidUserView();
        } else {
            showUnpaidUserView();
        }
    }

    /**
     * 展示已付费用户提示的视图
     */
    private void showPaidUserView() {
        // A null stub means this stage is already inflated, so nothing is inflated or wired twice.
        ViewStub viewStub = ((ActivityDeleteAccountBinding) binding).paidUserStub.getViewStub();
        if (viewStub == null) {
            return;
        }

        View stubView = viewStub.inflate();
        View paidUserOkButton = stubView.findViewById(R.id.paid_user_ok);
        paidUserOkButton.setOnClickListener(this);
    }

    /**
     * 显示未付费用户提示和确认删除按钮视图
     */
    private void showUnpaidUserView() {
        // Think again closes the page; ensure delete leads on to showVerifyCodeView.
        ViewStub viewStub = ((ActivityDeleteAccountBinding) binding).confirmDeleteStub.getViewStub();
        if (viewStub == null) {
            return;
        }

        View stubView = viewStub.inflate();
        View thinkAgainButton = stubView.findViewById(R.id.think_again);
        thinkAgainButton.setOnClickListener(this);
        View ensureDeleteButton = stubView.findViewById(R.id.ensure_delete);
        ensureDeleteButton.setOnClickListener(this);
    }

    /**
     * 显示获取验证码和删除账号的视图
     */
    private void showVerifyCodeView() {
        //隐藏确认按钮所在的视图
        ((ActivityDeleteAccountBinding) binding).confirmDeleteStub.getRoot().setVisibility(View.GONE);

        // The confirm stage is hidden even when this returns early, so a repeat call leaves the
        // verify stage as built and sends no new code request.
        ViewStub viewStub = ((ActivityDeleteAccountBinding) binding).verifyCodeStub.getViewStub();
        if (viewStub == null) {
            return;
        }

        // Assumes a login bean is present, since it is dereferenced here without the null check
        // used in logoutAndClearData.
        mobile = String.valueOf(UserInfoManager.getLoginBean().getMobile());
        String yourMobile = getString(R.string.your_mobile, mobile);

        View stubView = viewStub.inflate();
        verifyCodeButton = (TextView) stubView.findViewById(R.id.get_verify_code);
        deleteAccountOkButton = (TextView) stubView.findViewById(R.id.delete_account_ok);
        verifyCodeInput = (EditText) stubView.findViewById(R.id.verify_code);
        // The delete button is enabled only while the code field holds text, so an empty code
        // cannot be submitted from it.
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
                    deleteAccountOkButton.setEnabled(false);
                } else {
                    deleteAccountOkButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // After the buttons are wired, the method ends by asking the presenter for a code, so
        // entering this stage requests the first code without a tap on get_verify_code.
        verifyCodeButton.setOnClickListener(this);
        deleteAccountOkButton.setOnClickListener(this);
        View backButton = stubView.findViewById(R.id.back);
        backButton.setOnClickListener(this);
        TextView mobileView = (TextView) stubView.findViewById(R.id.mobile);
        mobileView.setText(yourMobile);

        ((DeleteAccountPresenter) getPresenter()).requestVerifyCode();
    }

    /**
     * 展示账号删除成功视图
     */
    private void showSuccessView() {
        ((ActivityDeleteAccountBinding) binding).verifyCodeStub.getRoot().setVisibility(View.GONE);

        // Hiding the verify stage first leaves only the success page visible.
        ViewStub viewStub = ((ActivityDeleteAccountBinding) binding).deleteSuccessStub.getViewStub();
        if (viewStub == null) {
            return;
        }

        View stubView = viewStub.inflate();
        backToFirstPagerView = (TextView) stubView.findViewById(R.id.back_to_first_pager);
        View deleteSuccessOkButton = stubView.findViewById(R.id.delete_success_ok);
        deleteSuccessOkButton.setOnClickListener(this);
    }

    /**
     * 账号删除成功
     */
    public void onDeleteAccountSuccess() {
        // The success view must be built before the countdown starts, because the first tick
        // arrives at once and writes into backToFirstPagerView.
        showSuccessView();
        startCountdown();

        // Login state is cleared only after the success page is up.
        logoutAndClearData();
    }

    /**
     * 禁用获取验证码按钮
     */
    public void disableVerifyCodeButton() {
        verifyCodeButton.setEnabled(false);
    }

    /**
     * 设置获取验证码按钮的文本
     */
    public void setVerifyCodeButtonText(String buttonText) {
        verifyCodeButton.setText(buttonText);
    }

    /**
     * 启用获取验证码按钮
     */
    public void enableVerifyCodeButton() {
        // Restores the default label, replacing any countdown text set through
        // setVerifyCodeButtonText.
        verifyCodeButton.setEnabled(true);
        verifyCodeButton.setText(R.string.get_verify_code);
    }

    /**
     * 登出并清理数据
     */
    public void logoutAndClearData() {
        // Clears the cached mobile, the session id, the logged-in flag and the tracker user id;
        // the login bean itself is kept and only read to find the push alias.
        CacheManager.getInstance(context).put("mobile", "");
        // 清除sessonId
        APP.setSessonId("");

        UserInfoManager.setLoggedIn(false);

        // 删除推送别名
        LoginBean loginBean = UserInfoManager.getLoginBean();
        // The alias is removed only when a bean with a non-empty mobile exists, using that mobile
        // under the alias type "account"; the outcome is passed to onAliasDeleted.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getMobile())) {
            PushAgent.getInstance(context).deleteAlias(loginBean.getMobile(), "account", (b, s) -> {
                onAliasDeleted(b, s);
            });
        }

        TrackerConfig.setUserId("");
    }

    /**
     * The first value is emitted with no delay, and bindToLifecycle ties the stream to the page's
     * lifecycle, so ticks stop with the page.
     */
    @SuppressLint("CheckResult")
    private void startCountdown() {
        // 利用RxJava来实现每秒回调一次至`onCountdownTick`
        // interval返回的是一个Observable，这个Observable会在每隔`1`个时间间隔发射一个自增变量，
        // 发射时间周期为`1`，时间单位是`SECONDS`，take是发射指定数量的数据，
        // 这里是指发射`COUNTDOWN_SECONDS`个数据。
        // subscribeOn是指被观察者在哪个线程执行
        // observeOn是指观察者在哪个线程收到数据并执行回调，这是主线程。
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(time -> onCountdownTick(time), e -> {
                    onCountdownError(e);
                });
    }

    private static void onAliasDeleted(boolean isSuccess, String message) {
    }

    /**
     * 当倒数触发一次时会回调
     */
    private void onCountdownTick(Long time) throws Exception {
        // Worked values: time 0 gives 3, 1 gives 2, 2 gives 1, and 3 gives 0, which opens the main
        // screen instead of updating the text.
        long remainingSecondsLong = COUNTDOWN_SECONDS - time - 1;
        LogUtils.debug(TAG, "time = " + remainingSecondsLong);
        if (remainingSecondsLong == 0) {
            MainActivity.start(context);
        } else {
            // Here the value is 1 to 3, so the int cast keeps it unchanged.
            int remainingSeconds = (int) remainingSecondsLong;
            backToFirstPagerView.setText(buildCountdownText(remainingSeconds));
        }
    }

    private void onCountdownError(Throwable e) throws Exception {
        LogUtils.e(TAG, e.toString());
    }

    /**
     * Colors the text from its start through the first lowercase s anywhere in it; for a text such
     * as "Back in 3s", indexOf gives 9, index becomes 10 and all ten characters are colored. With
     * no s the text comes back without a span.
     */
    private SpannableString buildCountdownText(int seconds) {
        String countdownText = getString(R.string.back_to_first_pager_after_x_seconds, seconds);
        SpannableString ss = new SpannableString(countdownText);
        String s = "s";
        if (countdownText.contains(s)) {
            int index = countdownText.indexOf(s) + s.length();
            //设置前景色
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bg_main)), 0, index,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
