/*
 * Binds one list item that shows an avatar and a name, then sizes it by its list position. convert
 * fills the avatar from the image URL if that is non-empty, or else from the resource id, and sets
 * the name. On phones it then sets widths and margins. The arrow update is posted with a delay, so
 * it reads the adapter position and count after binding.
 */
package com.zenvevio.lancher.modules.firstpage

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.extension.ClickUtils
import com.zenvevio.common.extension.DelayUtils
import com.zenvevio.common.extension.ViewUtils
import com.zenvevio.common.extension.loadImage
import com.zenvevio.common.utils.SDKUtils
import com.zenvevio.lancher.R

@LayoutBinding(layout = R.layout.item_home_teacher_info_sub)
class HomeTeacherInfoSubHolder(parent: ViewGroup?, layoutId: Int) :
    ZmHolder<HomeTeacherInfoSubHolder.Data>(parent, layoutId) {
    override fun convert(data: Data) {
        //显示数据
        renderInfo(data)

        //调整布局
        renderLayout()

        //右侧箭头
        DelayUtils.post({
            renderArrow()
        },1)

    }

    /**
     * Runs from the posted callback. For example, with 5 items, position 4 hides iv_arrow and
     * positions 0 to 3 show it.
     */
    private fun renderArrow() {
        if (getAdapterPosition() == getMAdapterCount() - 1) {
            val view = getView<View>(R.id.iv_arrow)
            ViewUtils.hide(view)
        } else {
            val view = getView<View>(R.id.iv_arrow)
            ViewUtils.show(view)
        }
    }

    private fun renderInfo(data: Data) {
        if (!TextUtils.isEmpty(data.image)) {
            getView<ImageView>(R.id.iv_avatar).loadImage(data.image ?: "")
        } else {
            getView<ImageView>(R.id.iv_avatar).setImageResource(data.imageRes)
        }

        val view = getView<TextView>(R.id.tv_name)
        view.text = data.text

    }

    private fun renderLayout() {
        // On tablets the layout params are left as they are.
        if (SDKUtils.isTablet()) return

        val ivAvatar = getView<ImageView>(R.id.iv_avatar)
        val ivAvatarLayoutParams =
            ivAvatar.layoutParams as ViewGroup.MarginLayoutParams

        val tvName = getView<TextView>(R.id.tv_name)

        val layoutParams =
            tvName.layoutParams as ViewGroup.MarginLayoutParams


        // Both branches set both values on every bind, so a recycled view that moves off position
        // 0 gets the narrow width and small margin back.
        if (getAdapterPosition() == 0) {
            layoutParams.width = ClickUtils.dp(90)
            ivAvatarLayoutParams.leftMargin = ClickUtils.dp(20)
        } else {

            layoutParams.width = ClickUtils.dp(64)

            ivAvatarLayoutParams.leftMargin = ClickUtils.dp(7)

        }
    }

    class Data(var imageRes: Int = 0, var text: String? = "", var image: String? = "") :
        ZmHolderData()

}
