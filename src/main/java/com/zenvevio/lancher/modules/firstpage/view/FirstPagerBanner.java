/*
 * Shows the home-page banner image at full screen width, plus a robot button that starts customer
 * service. setBanner loads the image URL through Glide only to read its intrinsic size. It then
 * resizes imgBanner to that aspect ratio and has ImageLoader draw the same URL into it.
 * setSwitchBean supplies the data the robot click needs, and until it is called, clicks do
 * nothing. When the view is built, the robot is pushed down by the status bar height.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil;
import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FirstPagerBannerBinding;
import com.zenvevio.lancher.modules.firstpage.CustomerServiceLauncher;
import com.zenvevio.lancher.nethttp.bean.SwitchBean;
import com.zenvevio.lancher.nethttp.bean.UrlBean;

public class FirstPagerBanner extends ConstraintLayout implements View.OnClickListener {
    private static final String TAG = "FirstPagerBanner";

    private FirstPagerBannerBinding binding;
    /**
     * Holds the last bean passed to setBanner; the loader callbacks use their captured bean rather
     * than this field.
     */
    private UrlBean bannerBean;
    /**
     * Null until setSwitchBean is called; onClick checks it before launching anything.
     */
    private SwitchBean switchBean;

    public FirstPagerBanner(Context context) {
        super(context);
        initView();
    }

    public FirstPagerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FirstPagerBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor. It inflates the layout and attaches it to this view, so
     * binding is ready before any setter runs.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.first_pager_banner, this, true);
        binding.imgRobot.setOnClickListener(this);

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.imgRobot.getLayoutParams();
        // Offsets the robot image by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = StatusBarHeightUtil.getStatusBarHeight(getContext());
    }

    public void setBanner(UrlBean bean) {
        bannerBean = bean;

        // Screen metrics are read before the request so the callback can size the banner to the
        // full display width.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Glide.with(this)
                .l()
                .load(bean.getImgUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // 调整 ImageView 大小, 藏在Glide 的回调中
                        int oriWidth = resource.getIntrinsicWidth();
                        int oriHeight = resource.getIntrinsicHeight();
                        int targetWidth = dm.widthPixels;
                        // Keeps the image aspect ratio at full width. For example, a 750x300 image
                        // on a 1080-pixel-wide screen gives 1080*300/750 = 432. The multiply runs
                        // first in int, so the ratio is not lost to integer division.
                        int targetHeight = targetWidth * oriHeight / oriWidth;

                        ViewGroup.LayoutParams ivLayoutP = binding.imgBanner.getLayoutParams();
                        ivLayoutP.height = targetHeight;
                        ivLayoutP.width = targetWidth;
                        binding.imgBanner.setLayoutParams(ivLayoutP);

                        // The Glide result is used only for its size; the visible image is drawn
                        // by ImageLoader, with pic_home_banner as its fallback drawable.
                        ImageLoader.getInstance()
                                .display(bean.getImgUrl()
                                        , R.drawable.pic_home_banner
                                        , binding.imgBanner
                                        , 0
                                        , 0
                                        , 30
                                        , 30);
                    }

                    // The c override also passes the URL to ImageLoader, but without resizing
                    // imgBanner, so the banner keeps whatever layout size it already had.
                    @Override
                    public void c(@Nullable Drawable errorDrawable) {
                        super.c(errorDrawable);

                        ImageLoader.getInstance()
                                .display(bean.getImgUrl()
                                        , R.drawable.pic_home_banner
                                        , binding.imgBanner
                                        , 0
                                        , 0
                                        , 30
                                        , 30);
                    }
                });
    }

    public void setSwitchBean(SwitchBean bean) {
        switchBean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only the robot image registers this listener; the id check keeps any other caller of
        // onClick from triggering a launch.
        if (v.getId() != R.id.img_robot) {
            return;
        }

        if (switchBean != null) {
            CustomerServiceLauncher.launch(getContext(), switchBean.getCustomerService());
        }
    }
}
