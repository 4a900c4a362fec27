/*
 * Collects a feedback text and sends it to SuggestPresenter.submitSuggest when submit is tapped;
 * onSuggestSubmitted, public for outside callers, shows a toast, returns to the previous page and
 * logs an analytics event.
 */
package com.zenvevio.lancher.modules.setting.view;

import android.os.Bundle;
import android.view.View;

import com.zenvevio.chat.library.utils.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSuggestBinding;
import com.zenvevio.lancher.base.ZmBaseFragment;
import com.zenvevio.lancher.analytics.EventTracker;
import com.zenvevio.lancher.modules.setting.presenter.SuggestPresenter;

public class SuggestFragment extends ZmBaseFragment {

    @Override
    public Object createBasePresenter() {
        return createPresenter();
    }

    public static SuggestFragment newInstance() {
        Bundle args = new Bundle();
        SuggestFragment fragment = new SuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggest;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The title bar shows the general settings title, not one of its own.
        String settings = getString(R.string.settings);
        ((FragmentSuggestBinding) binding).titleBar.titleText.setText(settings);

        // 设置导航栏
        ((FragmentSuggestBinding) binding).titleBar.backButton.setOnClickListener(this::onBackClick);

        ((FragmentSuggestBinding) binding).submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    private void onSubmitClick(View view) {
        // The text is passed exactly as typed; empty input is not checked here.
        String suggestText = getSuggestText();
        SuggestPresenter presenter = (SuggestPresenter) getPresenter();
        presenter.submitSuggest(suggestText);
    }

    public String getSuggestText() {
        return ((FragmentSuggestBinding) binding).suggestInput.getText().toString();
    }

    /**
     * Only this callback logs the submit event, so the event counts completed submissions rather
     * than taps.
     */
    public void onSuggestSubmitted() {
        ToastUtils.show(context, "提交成功", 0);
        navigateBack();

        EventTracker.onEvent(context, "my_set_fankui_tijiao", "设置_意见反馈_提交");
    }
}
