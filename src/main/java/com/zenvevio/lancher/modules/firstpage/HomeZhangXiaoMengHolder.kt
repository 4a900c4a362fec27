/*
 * Binds a home-page promotion card from a HomeIndex. It plays a bundled SVGA animation over a
 * static image and fills the title and body from the two remark fields of indexStatus. It gives
 * the action button a rounded solid background. It then picks the button label and click behaviour
 * from indexStatus.status. The arrow animation next to the button is hidden at the start of every
 * bind, and only the branches that call svgaArrowShow make it visible again. svgaArrowShow loads
 * the arrow from a URL supplied by EventManage when one is set, otherwise from a bundled asset.
 */
package com.zenvevio.lancher.modules.firstpage

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zenvevio.common.base.BaseModel
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ImageLoader
import com.zenvevio.common.ext.ViewUtils
import com.zenvevio.common.router.ActionRouter
import com.zenvevio.common.utils.DrawableBuilder
import com.zenvevio.common.utils.SDKUtils
import com.zenvevio.data.HomeIndex
import com.zenvevio.lancher.R
import com.zenvevio.lancher.util.EventTracker
import com.zenvevio.lancher.util.CallUtils
import com.zenvevio.lancher.account.UserManager
import com.zenvevio.lancher.modules.eventpage.EventManage
import com.zenvevio.lancher.modules.firstpage.view.FirstPagerNotify
import com.zenvevio.lancher.modules.webview.ZmWebViewActivity
import java.net.URL

@LayoutBinding(R.layout.item_home_zhang_xiao_meng)
class HomeZhangXiaoMengHolder(group: ViewGroup?, layoutId: Int) : ZmHolder<HomeZhangXiaoMengHolder.Data>(group, layoutId) {
    override fun convert(data: Data) {
        data.apply {
            val home = homeIndex
            val svgaImageView = getView<SVGAImageView>(R.id.svg_zhangxiaomeng)
            // The static mipmap is set before the asset animation is requested, so the view has an
            // image while the SVGA loads.
            svgaImageView?.run {
                setImageResource(R.mipmap.ic_zhangxiaomeng)
                ImageLoader.loadSvgaAsset(this, "svg_zhangxiaomeng.svga")
            }
            setText(R.id.tv_title, home.indexStatus?.remark1)
            setText(R.id.tv_content, home.indexStatus?.remark2)

            val tv_action = getView<TextView>(R.id.tv_action)
            val svga_arrow = getView<SVGAImageView>(R.id.svga_arrow)
            // Hidden on every bind. Only statuses 1, 4 and 6 call svgaArrowShow, so every other
            // status leaves the arrow hidden.
            ViewUtils.hide(svga_arrow)

            // The corner radius is 30 on tablets and 20 otherwise.
            val radius: Float = if (SDKUtils.isTablet()) 30f else 20f
            val view = getView<TextView>(R.id.bg_action)
            val drawable = DrawableBuilder.get()
                    .color(0xFFF9CD31.toInt())
                    .corner(radius)
                    .build()
            view.let {
                ViewUtils.setBackground(view, drawable)
            }
            val bg_action = getView<TextView>(R.id.bg_action)
            // Any status not listed here, including a null indexStatus, sets no label or listener
            // in this bind.
            when (home.indexStatus?.status) {
                1 -> {
                    //未预约
                    svgaArrowShow()
                    tv_action.setText(R.string.home_action_reserve)
                    ClickUtils.setClickListener(bg_action) {
                        // The tracking event is chosen by login state at tap time, not at bind
                        // time.
                        ZmWebViewActivity.open(context, FirstPagerNotify.buildH5Url(home.businessData?.studentIndexAppointmentH5), "免费预约")
                        if (UserManager.isLoggedIn()) {
                            EventTracker.track(context, "nhome_regular_yuyue", "新首页_正式生_预约")
                        } else {
                            EventTracker.track(context, "nhome_unlog_yuyue", "新首页_未登录_预约免费试听")
                        }
                    }
                }
                2 -> {
                    //试听预约
                    tv_action.setText(R.string.home_preview_resurve)
                    ClickUtils.setClickListener(bg_action) {
                        // The chosen time is appended as an appointTime query parameter. A null
                        // chooseTime is appended as the text null by Kotlin string concatenation.
                        ZmWebViewActivity.open(context, FirstPagerNotify.buildH5Url(home.businessData?.studentIndexAppointmentH5) + "&appointTime=" + home.businessData?.chooseTime, "预约成功")
                    }
                }
                4 -> {
                    //学习报告
                    svgaArrowShow()
                    tv_action.setText(R.string.home_see_report)
                    ClickUtils.setClickListener(bg_action) {
                        // A missing testLessonId is passed as 0.
                        ActionRouter.handleTestLesson(home.businessData?.testLessonId ?: 0)
                    }
                }

                8 -> {
                    tv_action.setText(R.string.home_report_creating)
                    // In this state the button shows its label, but taps do nothing.
                    ClickUtils.setClickListener(bg_action) {
                    }
                }
                6 -> {
                    svgaArrowShow()
                    tv_action.setText(R.string.home_call_teacher)
                    ClickUtils.setClickListener(bg_action) {
                        // The activity is null when mPageContext is null, and the phone number may
                        // also be null.
                        CallUtils.call(mPageContext?.activity, home.businessData?.sellerPhone)
                    }
                }
            }
        }
    }

    /***
     * 显示箭头动画：配置了地址时从网络加载，否则使用内置资源
     */
    private fun svgaArrowShow() {
        // The same arrow view that convert hid is made visible here before its content is loaded.
        var svg_arrow = getView<SVGAImageView>(R.id.svga_arrow)
        ViewUtils.show(svg_arrow)
        EventManage.getInstance().getArrowSvgaUrl().run {
            // A null or empty URL from EventManage falls back to the bundled arrow asset.
            when (TextUtils.isEmpty(this)) {
                true -> ImageLoader.loadSvgaAsset(svg_arrow, "home_banner_arrow.svga")
                false -> {
                    (ImageLoader.loadSvgaUrl(svg_arrow, URL(this), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                        }

                        // this@run is the configured URL string, which is retried as an ordinary
                        // image.
                        override fun onError() {
                            // 解析失败时按普通图片加载
                            ImageLoader.loadImage(svg_arrow, this@run)
                        }
                    }))
                }
            }
        }
    }

    /**
     * Wraps the HomeIndex that convert reads; homeIndex is a var, so it can be replaced before a
     * rebind.
     */
    class Data(var homeIndex: HomeIndex) : BaseModel()
}
