/*
 * Feedback form. The submit button reads the text box and sends it through SuggestPresenter, which
 * calls onSubmitSuccess only when the server returns code 0.
 */
package com.zenvevio.lancher.modules.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentSuggestBinding;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.base.BaseFragment;

public class SuggestFragment extends BaseFragment {

    public static SuggestFragment newInstance() {
        Bundle args = new Bundle();
        SuggestFragment fragment = new SuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((FragmentSuggestBinding) binding).titleBar.titleText.setText(R.string.settings);

        ((FragmentSuggestBinding) binding).titleBar.backButton.setOnClickListener((View v) -> {
            removeFragment();
        });
        ((FragmentSuggestBinding) binding).submit.setOnClickListener((View v) -> {
            // The text is sent exactly as typed; the presenter passes it straight to the API.
            String suggestion = getSuggestionText();
            ((SuggestPresenter) getP()).submitSuggestion(suggestion);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggest;
    }

    public String getSuggestionText() {
        return ((FragmentSuggestBinding) binding).suggestEdit.getText().toString();
    }

    public SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    /**
     * Shows a success toast, pops this fragment, then logs the submission event. It is called only
     * from the presenter's success branch.
     */
    public void onSubmitSuccess() {
        ToastUtils.show(context, "提交成功", Toast.LENGTH_SHORT);
        removeFragment();

        Analytics.trackEventWithLabel(context,"my_set_fankui_tijiao","设置_意见反馈_提交");
    }
}
