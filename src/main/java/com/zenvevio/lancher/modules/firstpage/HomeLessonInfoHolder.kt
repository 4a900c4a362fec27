/*
 * Binds one home-page list row that shows the logged-in user's name, finished class hours and
 * practice minutes from HomeIndex.BusinessData, plus a button to call the seller. The call
 * listener is set once in the constructor, while convert runs on every bind and rewrites the
 * background and all the texts, so a tap acts on the most recently bound data.
 */
package com.zenvevio.lancher.modules.firstpage

import android.view.ViewGroup
import com.zenvevio.app.AppStrings
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmBaseHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ViewUtils
import com.zenvevio.common.proxy.account.ZmUserManager
import com.zenvevio.common.utils.DrawableBuilder
import com.zenvevio.common.utils.SpanItem
import com.zenvevio.common.utils.SpanUtils
import com.zenvevio.data.HomeIndex
import com.zenvevio.lancher.R
import com.zenvevio.lancher.util.CallUtils
import com.zenvevio.lancher.databinding.ItemHomeLessonInfoBinding
import com.zenvevio.lancher.nethttp.bean.LoginBean

@LayoutBinding(R.layout.item_home_lesson_info)
class HomeLessonInfoHolder(parent: ViewGroup?,layoutId:Int): ZmBaseHolder<HomeLessonInfoHolder.Data,ItemHomeLessonInfoBinding>(parent,layoutId) {

    init {
        // Tapping opens a call to the seller's phone
        mBinding?.tvCallSeller?.let {
            // The lambda reads mData when tapped, not when registered, so a reused holder dials
            // the seller of the row it currently shows.
            ClickUtils.click(it) {
                CallUtils.call(mPageContext?.activity,mData?.businessData?.sellerPhone)
            }
        }
    }

    override fun convert(data: Data) {
       mBinding?.let {
           // The background is rebuilt on each bind as a light grey fill with 10f rounded corners.
           ViewUtils.setBackground(it.rlBottom, DrawableBuilder.get().color(0xfff8f7f7.toInt()).corner(10f).build())
           val loginBean = ZmUserManager.getUser<LoginBean>()
           // With no logged-in user, the name falls back to an empty string so the title still
           // formats.
           it.tvNextLesson.text = AppStrings.getString(R.string.home_lesson_info_title,loginBean?.realName ?:"")
           // The count is shown with two fixed decimals, so 12.5 becomes "12.50".
           val classHourStr = "%.2f".format(data.businessData?.finishedClassCount)
           val color = 0xffa5a5a5.toInt()
           val remarkColor = 0xffbbbbbb.toInt()
           // The spans join in order: the number in default style, a grey 14dp unit, then a
           // newline and a lighter 12dp remark on the line below.
           SpanUtils.setSpans(it.tvCourseCount,
                   SpanItem(classHourStr),
                   SpanItem("节", color = color, size = ClickUtils.dp(14)),
                   SpanItem("\n${data.businessData?.finishedClassRemark ?: ""}", color = remarkColor, size = ClickUtils.dp(12)))

           val practiceMinutesStr = "${data.businessData?.practiceMinutes}"
           SpanUtils.setSpans(it.tvMin,
                   SpanItem(practiceMinutesStr),
                   SpanItem("分钟", color = color, size = ClickUtils.dp(14)),
                   SpanItem("\n练习时长", color = remarkColor, size = ClickUtils.dp(12)))
       }
    }

    class Data(var businessData: HomeIndex.BusinessData?) : ZmHolderData()
}
