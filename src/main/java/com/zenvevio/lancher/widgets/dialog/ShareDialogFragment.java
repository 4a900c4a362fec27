/*
 * Reads url, title and date from the arguments stored by newInstance. Tapping a platform button
 * builds a web-link share with the share SDK and starts it. bindUI maps the four buttons to
 * WeChat, WeChat Moments, QQ and Sina Weibo, and share then dismisses the sheet.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentShareDialogBinding;
import com.zenvevio.mvp.mvp.XDialogFragment;

/**
 * Bottom sheet that shares a link (title, and the date as its description) to one of four
 * platforms through the share SDK, then closes.
 */
public class ShareDialogFragment extends XDialogFragment {

    public static ShareDialogFragment newInstance(String url, String title, String date) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("date", date);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Anchored to the bottom at full width on a white background; touching outside closes it.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_dialog;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        FragmentShareDialogBinding b = (FragmentShareDialogBinding) binding;
        b.wechat.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        b.wechatFriends.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        b.qq.setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        b.microBlog.setOnClickListener(v -> share(SHARE_MEDIA.SINA));
    }

    private void share(SHARE_MEDIA platform) {
        // The arguments are read on each tap, so the link always comes from what newInstance
        // stored; a missing key gives null.
        UMWeb web = new UMWeb(getArguments().getString("url"));
        web.setTitle(getArguments().getString("title"));
        web.setDescription(getArguments().getString("date"));
        // No callback is set, so the share's outcome is not observed; the sheet dismisses right
        // after the share starts.
        new ShareAction(getActivity()).setPlatform(platform).withMedia(web).share();
        dismiss();
    }
}
