/*
 * Shows two tiles that open web pages for the flow introduction and the product introduction.
 * Their images come from EventPageManager at construction, with local drawables as fallbacks. The
 * URLs they open start as AppConfig defaults and can be replaced through setData. Each click opens
 * its page only when the URL is non-empty, and records a tracking event either way.
 */
package com.zenvevio.lancher.modules.firstpage.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.dependence.config.AppConfig;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FirstPagerIntroductionBinding;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.modules.eventpage.EventPageManager;
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.nethttp.bean.MonthLesBean;

public class FirstPagerIntroduction extends ConstraintLayout implements View.OnClickListener {

    private FirstPagerIntroductionBinding binding;
    private MonthLesBean lessonData;
    /**
     * These defaults keep the tiles usable before setData is called.
     */
    private String flowUrl = AppConfig.getDefaultFlowUrl();
    private String productUrl = AppConfig.getDefaultProductUrl();

    public FirstPagerIntroduction(Context context) {
        super(context);
        initView();
    }

    public FirstPagerIntroduction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FirstPagerIntroduction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Images are loaded once here; setData later changes only where clicks go, not which pictures
     * show.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.first_pager_introduction, this, true);

        binding.flow.setOnClickListener(this);
        binding.product.setOnClickListener(this);

        ImageLoader.getInstance().display(EventPageManager.getInstance().getFlowUrl(),
                R.drawable.pic_flow,
                binding.imgFlow,
                false);

        ImageLoader.getInstance().display(EventPageManager.getInstance().getProductUrl(),
                R.drawable.pic_product,
                binding.imgProduct,
                false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow:
                // An empty URL opens nothing but still falls through to the tracking call below.
                if (!TextUtils.isEmpty(flowUrl)) {
                    ZmWebViewActivity.start(getContext()
                            , flowUrl
                            , getResources().getString(R.string.flow_introduction));
                }

                EventTracker.track(getContext(), "nhome_process", "新首页_流程介绍");
                break;

            case R.id.product:
                if (!TextUtils.isEmpty(productUrl)) {
                    ZmWebViewActivity.start(getContext()
                            , productUrl
                            , getResources().getString(R.string.product_introduction));
                }

                EventTracker.track(getContext(), "nhome_product", "新首页_产品介绍");
                break;
        }
    }

    /**
     * Needs non-null data. Each URL is replaced only by a non-empty value, so an empty field keeps
     * the default or the value from an earlier call.
     */
    public void setData(MonthLesBean data) {
        lessonData = data;

        // 流程介绍, 产品介绍
        String flow = data.getStudentIndexAppFlow();
        String product = data.getStudentIndexAppIntroduction();
        if (!TextUtils.isEmpty(flow)) {
            this.flowUrl = flow;
        }
        if (!TextUtils.isEmpty(product)) {
            this.productUrl = product;
        }
    }
}
