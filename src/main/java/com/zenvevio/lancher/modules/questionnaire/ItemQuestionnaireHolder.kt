/*
 * Binds one questionnaire question (a Condition) into a list row. The row shows the question's
 * index against the QuestionnaireState total and lists its Config answers in a RecyclerView.
 * Tapping an answer highlights it, records its value in QuestionnaireState, and then either opens
 * a TagFlowLayout panel of sub-answers or moves on. Moving on goes through
 * QuestionnaireActivity.loadData(false), so the holder's page context must be that activity. After
 * an answer is tapped or confirmed, submitIfAllAnswered sends the collected values through
 * QuestionnaireApi.submit once the current index has passed the total.
 */
package com.zenvevio.lancher.modules.questionnaire

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.ext.click
import com.zenvevio.common.ext.dp
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.data.Children
import com.zenvevio.data.Condition
import com.zenvevio.data.Config
import com.zenvevio.lancher.APP
import com.zenvevio.lancher.R
import com.zenvevio.lancher.nethttp.api.QuestionnaireApi
import io.reactivex.functions.Consumer

@LayoutBinding(R.layout.item_questionnaire)
class ItemQuestionnaireHolder(parent: ViewGroup?, layoutId: Int) : ZmHolder<Condition>(parent, layoutId) {
    override fun convert(data: Condition) {
        // With index 3 and a total of 5, the indicator reads "3/5".
        setText(R.id.tv_indicator, "${data.index}/${QuestionnaireState.total()}")
        setText(R.id.tv_question, data.text)

        val subQuestion = getView(R.id.sub_question) as ConstraintLayout
        val problem = getView(R.id.cl_problem) as ConstraintLayout
        val tfl = problem.findViewById<TagFlowLayout>(R.id.tfl)
        // Tapping the overlay only hides it, so no sub-answer is saved and the questionnaire does
        // not advance.
        subQuestion.click { subQuestion.visibility = View.INVISIBLE }

        // A question without config throws a NullPointerException here while the row is being
        // bound.
        val configs = data.config!!

        val rvAnswer = getView(R.id.rv_answer) as RecyclerView
        val layoutManager = LinearLayoutManager(mPageContext?.activity)
        val answerAdapter = object : BaseQuickAdapter<Config, BaseViewHolder>(R.layout.item_answer, configs) {
            override fun convert(helper: BaseViewHolder?, item: Config?) {
                helper?.getView<TextView>(R.id.tv_answer)?.text = item?.label
            }
        }

        // Position indexes configs, the same list the adapter displays.
        answerAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val childCount = rvAnswer.childCount
            // Clears the highlight on every attached row before marking the tapped one, so only
            // one answer looks selected.
            for (i in 0 until childCount) {
                val childView = rvAnswer.getChildAt(i)
                val tvAnswer = childView.findViewById<TextView>(R.id.tv_answer)
                tvAnswer.setBackgroundResource(R.drawable.bg_round_rect_bbbbbb_1dp_35dp)
                tvAnswer.setTextColor(APP.getContext().resources.getColor(R.color.color_999999))
            }
            val tvAnswer = view.findViewById<TextView>(R.id.tv_answer)
            tvAnswer.setBackgroundResource(R.drawable.bg_round_rect_fe576a_solid_35dp)
            view.findViewById<TextView>(R.id.tv_answer).setTextColor(APP.getContext().resources.getColor(R.color.white))
            // After the call, location[1] holds the tapped row's top y in window coordinates.
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val height = view.findViewById<TextView>(R.id.tv_answer).height
            // Moves the sub-question panel to just below the tapped answer
            val layoutParams = problem.layoutParams as ConstraintLayout.LayoutParams
            // Height plus y gives the row's bottom edge in the window; for example, y 600 and
            // height 100 give 700, before the dp offsets are applied.
            layoutParams.topMargin = (height + location[1]) - dp(48) - dp(BaseApplication.screenHeight()) + dp(7)
            problem.layoutParams = layoutParams
            // The listener is set again on every answer tap so it captures the current position.
            // It hides the panel, advances, and overwrites the value saved below with the chosen
            // Children.
            problem.findViewById<TextView>(R.id.tv_ok).click {
                subQuestion.visibility = View.INVISIBLE
                nextQuestion()
                val selectedList = tfl.selectedList
                val children = data.config?.get(position)?.children!!
                // selectedList holds tag positions, which are mapped into children; with nothing
                // selected, an empty list is saved.
                QuestionnaireState.saveAnswer(data.filedName, selectedList.map { children[it] })
                submitIfAllAnswered()
            }

            // The top-level value is saved before checking for children, so it is stored even when
            // a sub-panel follows.
            QuestionnaireState.saveAnswer(data.filedName, configs[position].value)

            val children1 = configs[position].children
            // When sub-answers exist, advancing waits for tv_ok; otherwise the questionnaire
            // advances at once.
            if (children1 != null && children1.isNotEmpty()) {
                subQuestion.visibility = View.VISIBLE
                tfl.setAdapter(object : TagAdapter<Children>(children1) {
                    override fun getView(parent: FlowLayout, position: Int, children: Children): View {
                        return LayoutInflater.from(parent.context).inflate(R.layout.item_sub_answer, parent, false).apply {
                            findViewById<TextView>(R.id.tv).text = children.label
                        }
                    }
                })
                // Re-colours every tag on each selection change, based on whether its position is
                // in selectPosSet; a null set counts as nothing selected.
                tfl.setOnSelectListener(TagFlowLayout.OnSelectListener { selectPosSet ->
                    val childCount1 = tfl.childCount
                    for (i in 0 until childCount1) {
                        val childView = tfl.getChildAt(i) as TagView
                        val text = childView.tagView.findViewById<TextView>(R.id.tv)
                        val isSelected = selectPosSet != null && selectPosSet.contains(i)
                        text.setBackgroundResource(if (isSelected) R.drawable.bg_round_rect_fe576a_1dp_4dp else R.drawable.bg_round_rect_dddddd_4dp)
                        text.setTextColor(APP.getContext().resources.getColor(if (isSelected) R.color.color_FE576A else R.color.color_FF999999))
                    }
                })
            } else {
                // For optional configs, the value saved above is replaced with an empty list.
                if (QuestionnaireState.isOptional(configs)) {
                    QuestionnaireState.saveAnswer(data.filedName, emptyList<Children>())
                }
                nextQuestion()
            }

            // Runs for both branches right after the tap; in the sub-answer branch, tv_ok checks
            // again after its own save.
            submitIfAllAnswered()
        })

        // Set on every bind, replacing whatever adapter and layout manager a recycled row held.
        rvAnswer.adapter = answerAdapter
        rvAnswer.layoutManager = layoutManager
    }

    /**
     * Submits only when current() exceeds total(): with a total of 5, a current of 6 submits and a
     * current of 5 does not.
     */
    private fun submitIfAllAnswered() {
        // All questions answered: submit the questionnaire
        if (QuestionnaireState.current() > QuestionnaireState.total()) {
            LogUtils.debug("QuestionnaireActivity", "classroomPerformance = ${QuestionnaireState.classroomPerformance()}, lessonId = ${QuestionnaireState.lessonId()}, networkSituation = ${QuestionnaireState.networkSituation()}, overallSatisfaction = ${QuestionnaireState.overallSatisfaction()}")
            // On success the activity loads again; errors go to ErrorLogger instead of an
            // unhandled onError.
            QuestionnaireApi.submit(QuestionnaireState.classroomPerformance(), QuestionnaireState.lessonId(), QuestionnaireState.networkSituation(), QuestionnaireState.overallSatisfaction())
                    .subscribe({ nextQuestion() }, ErrorLogger)
        }
    }

    /**
     * Unchecked cast: a null page context, or one of any other type, throws here.
     */
    private fun nextQuestion() {
        (mPageContext as QuestionnaireActivity).loadData(false)
    }

    /**
     * A single shared Consumer that writes the throwable's toString to the error log.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            LogUtils.error(e.toString())
        }
    }
}
