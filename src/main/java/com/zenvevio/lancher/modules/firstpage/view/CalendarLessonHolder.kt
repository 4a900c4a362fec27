/*
 * Renders one lesson card for the calendar by overriding render hooks of HomeLessonHolder. convert
 * runs the base binding and then sets the card width to the screen width minus 20dp.
 * renderCommonInfo sets the backgrounds and then derives a cancelled or finished badge from
 * lessonStatus. setStatus is the shared step that shows the badge and, for finished lessons only,
 * a details button that opens LessonDetailsActivity. The prepare and enter-course states hide the
 * badge and show tv_action. renderFinish chooses cancelled or finished from deletedAt and isClose
 * and hides tv_action.
 */
package com.zenvevio.lancher.modules.firstpage.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.ext.ViewUtils
import com.zenvevio.common.utils.DrawableBuilder
import com.zenvevio.common.utils.TextStyle
import com.zenvevio.common.utils.TextViewUtils
import com.zenvevio.lancher.R
import com.zenvevio.lancher.utils.DateFormatter
import com.zenvevio.lancher.modules.firstpage.HomeLessonHolder
import com.zenvevio.lancher.modules.tablature.view.LessonDetailsActivity
import com.zenvevio.lancher.nethttp.bean.MonthLesBean

@LayoutBinding(R.layout.item_calendar_lesson)
class CalendarLessonHolder(parent: ViewGroup?, layoutId: Int) : HomeLessonHolder(parent, layoutId) {

    override fun convert(data: MonthLesBean.Lesson) {
        super.convert(data)
        getView<View>(R.id.cardView)?.layoutParams?.apply {
            // Worked example: a 1080px-wide screen at 3x density gives 1080 - 60 = 1020px.
            width = ClickUtils.screenWidth() - ClickUtils.dpToPx(20)
        }
    }

    override fun renderTime(data: MonthLesBean.Lesson) {
        getView<TextView>(R.id.tv_time)?.apply {
            // The text begins with a space and joins the two formatted times with "~". It is drawn
            // at 16sp in a grey colour.
            TextViewUtils.setStyle(this, TextStyle(" " +
                    DateFormatter.formatTime(data.lesStartTime) + "~" + DateFormatter.formatTime(data.lesEndTime), color = 0xFF504F4F.toInt(), textSize = ClickUtils.spToPx(16)))
        }

    }

    override fun renderInstrument(data: MonthLesBean.Lesson) {
        // With ignoreCase false, every exact occurrence of the fixed text is removed from the
        // lesson name.
        getView<TextView>(R.id.tv_instrument)?.apply { text = data.lesName.replace("陪练课", "", false) }
    }

    override fun renderCommonInfo(data: MonthLesBean.Lesson) {
        super.renderCommonInfo(data)
        ViewUtils.setBackground(getView<View>(R.id.bg_view), DrawableBuilder.get()
                .color(0xFFF8F7F7.toInt()).corner(22f).build())
        ViewUtils.setBackground(getView<View>(R.id.cardView), DrawableBuilder.get()
                .color(Color.WHITE).corner(4f).build())
        renderStatus()
    }

    private fun renderStatus() {
        // Throws if no data is bound to the holder.
        val lesson = getMData()!! as MonthLesBean.Lesson
        getView<View>(R.id.cl_status)?.apply {
            // The badge is hidden first, so a reused view does not keep an old badge. Ids other
            // than 1 or 2, or a null lessonStatus, leave it hidden.
            ViewUtils.hide(this)
        }
        lesson.lessonStatus?.apply {
            when (id) {
                1 -> setStatus(R.string.item_lesson_cancel)
                2 -> setStatus(R.string.item_lesson_finish)
            }
        }

    }

    private fun setStatus(status: Int) {
        getView<View>(R.id.cl_status)?.apply {
            ViewUtils.show(this)
        }
        getView<TextView>(R.id.tv_status)?.apply { setText(status) }
        getView<TextView>(R.id.tv_lesson_details)?.apply {
            ViewUtils.setBackground(this, DrawableBuilder.get().color(Color.WHITE).stroke(1f, 0xFFFE576A.toInt()).corner(12.5f).build())
            // Only finished lessons show the details button. The click handler reads the data
            // bound at click time to get lessonId.
            if (R.string.item_lesson_finish == status) {
                ViewUtils.show(this)
                ClickUtils.setOnClick(this) {
                    (getMData() as MonthLesBean.Lesson?)?.apply {
                        LessonDetailsActivity.start(getMPageContext()?.activity, lessonId)
                    }
                }
            } else {
                ViewUtils.hide(this)
            }
        }
    }

    override fun renderEnterCourse() {
        super.renderEnterCourse()
        getView<View>(R.id.cl_status)?.apply {
            ViewUtils.hide(this)
        }
        ViewUtils.show(getView(R.id.tv_action))
    }

    override fun renderPrepare() {
        super.renderPrepare()
        getView<View>(R.id.cl_status)?.apply {
            ViewUtils.hide(this)
        }
        ViewUtils.show(getView(R.id.tv_action))
    }

    override fun renderFinish() {
        ensureContent(true)
        (getMData() as MonthLesBean.Lesson?)?.apply {
            // A lesson with deletedAt set or isClose above zero counts as cancelled; otherwise it
            // counts as finished. tv_action is hidden in both cases.
            if (this.deletedAt != null || this.isClose > 0) {
                setStatus(R.string.item_lesson_cancel)
                ViewUtils.hide(getView(R.id.tv_action))
            } else {
                setStatus(R.string.item_lesson_finish)
                ViewUtils.hide(getView(R.id.tv_action))
            }
        }
    }

    /**
     * Supplies the calendar-specific layout for the base holder's before-start state;
     * getStartLayoutId does the same for the started state.
     */
    override fun getBeforeLayoutId(): Int {
        return R.layout.item_calendar_before
    }

    override fun getStartLayoutId(): Int {
        return R.layout.item_calendar_start
    }
}
