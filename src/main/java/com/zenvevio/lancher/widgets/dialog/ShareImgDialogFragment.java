/*
 * Fills a report layout from thirteen arguments and lets each of four share items send a snapshot
 * of that layout as an image. newInstance packs the values into a bundle. bindUI copies them into
 * the head and performance parts of the detail view and wires the items through bindItem. The
 * snapshot is drawn at tap time, so it holds whatever the detail view shows at that moment.
 */
package com.zenvevio.lancher.widgets.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentShareImgBinding;
import com.zenvevio.lancher.databinding.ShareImgDetailBinding;
import com.zenvevio.lancher.databinding.ShareItemBinding;
import com.zenvevio.lancher.modules.firstpage.LessonTypeHelper;
import com.zenvevio.mvp.mvp.XDialogFragment;

/**
 * Full-screen picture of a report (score, skill bars, the app's download link) above four share
 * buttons; a button shares the drawn picture through the share SDK.
 */
public class ShareImgDialogFragment extends XDialogFragment {

    /**
     * score drives the score view, while displayScore is only printed as text, so the two may
     * differ. The four skill values go to setPercent.
     */
    public static ShareImgDialogFragment newInstance(int score, int displayScore, String name, String tracks, String lessonType,
                                                     String avatar, String date, int intonation, int rhythm, int expressive,
                                                     int skillful, String apkUrl, String suggest) {
        Bundle bundle = new Bundle();
        bundle.putInt("score", score);
        bundle.putInt("displayScore", displayScore);
        bundle.putString("name", name);
        bundle.putString("tracks", tracks);
        bundle.putString("lessonType", lessonType);
        bundle.putString("avatar", avatar);
        bundle.putString("date", date);
        bundle.putInt("intonation", intonation);
        bundle.putInt("rhythm", rhythm);
        bundle.putInt("expressive", expressive);
        bundle.putInt("skillful", skillful);
        bundle.putString("apkUrl", apkUrl);
        bundle.putString("suggest", suggest);
        ShareImgDialogFragment fragment = new ShareImgDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fills the whole window on a white background; outside-touch cancelling is not set here.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_img;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        Bundle args = getArguments();
        ShareImgDetailBinding detail = ((FragmentShareImgBinding) binding).shareImgDetail;
        // Hands the avatar URL, a drawable resource and the studentAvatar view to the shared
        // ImageLoader.
        ImageLoader.getInstance().preloadWithPlaceholder(args.getString("avatar"), R.drawable.peilian_details_pic, detail.sparringDetailHead.studentAvatar);
        detail.sparringDetailHead.sparringName.setText(args.getString("name"));
        detail.sparringDetailHead.sparringTime.setText(args.getString("date"));
        detail.sparringDetailHead.sparringSong.setText(args.getString("tracks"));
        detail.sparringDetailHead.scoreView.setScore(args.getInt("score"));
        detail.sparringDetailHead.tvGrade.setText(String.valueOf(args.getInt("displayScore")));
        LessonTypeHelper.setLessonType(context, detail.sparringDetailHead.lessonType, args.getString("lessonType"));
        // expressive feeds gradePerformance and skillful feeds gradeProficiency, so the argument
        // keys and view names differ.
        detail.sparringDetailPerformance.gradeIntonation.setPercent(args.getInt("intonation"));
        detail.sparringDetailPerformance.gradeRhythm.setPercent(args.getInt("rhythm"));
        detail.sparringDetailPerformance.gradePerformance.setPercent(args.getInt("expressive"));
        detail.sparringDetailPerformance.gradeProficiency.setPercent(args.getInt("skillful"));
        detail.shareMsg.setText(args.getString("suggest"));
        // apkUrl is set as the text of the imgQrTitle view.
        detail.imgQrTitle.setText(args.getString("apkUrl"));

        FragmentShareImgBinding b = (FragmentShareImgBinding) binding;
        // Labels and platforms pair up in order: WeChat, Moments, QQ, Weibo.
        bindItem(b.shareImgTo.itemOne, R.string.lay_wechat, SHARE_MEDIA.WEIXIN);
        bindItem(b.shareImgTo.itemTwo, R.string.lay_moments, SHARE_MEDIA.WEIXIN_CIRCLE);
        bindItem(b.shareImgTo.itemThree, R.string.lay_qq, SHARE_MEDIA.QQ);
        bindItem(b.shareImgTo.itemFour, R.string.lay_weibo, SHARE_MEDIA.SINA);
    }

    private void bindItem(ShareItemBinding item, int label, SHARE_MEDIA platform) {
        item.shareHint.setText(label);
        item.getRoot().setOnClickListener(v -> {
            View picture = ((FragmentShareImgBinding) binding).shareImgDetail.getRoot();
            // Width and height are kept at least 1 because createBitmap rejects zero sizes, which
            // occur before layout. ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1600 view needs
            // about 6.9 MB.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, picture.getWidth()), Math.max(1, picture.getHeight()), Bitmap.Config.ARGB_8888);
            // Renders the detail view's current state into the bitmap, independent of what is on
            // screen.
            picture.draw(new Canvas(bitmap));
            // The image is shared without a callback, and the dialog dismisses at once.
            new ShareAction(getActivity()).setPlatform(platform).withMedia(new UMImage(context, bitmap)).share();
            dismiss();
        });
    }
}
