/*
 * Opens a questionnaire list screen for a lesson. It stores the lessonId from the launching intent
 * and wires the adapter, RecyclerView and ListPageConfig. It registers the two row types, question
 * items and the thanks row, then asks the presenter to load the questionnaire.
 */
package com.zenvevio.lancher.modules.questionnaire

import android.support.v7.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.zenvevio.common.base.list.ListPageConfig
import com.zenvevio.common.base.list.ZmListActivity
import com.zenvevio.common.base.navigation.ToolbarConfig
import com.zenvevio.common.base.navigation.toolbarConfig
import com.zenvevio.lancher.R
import com.zenvevio.zmmusicteacher.widget.RefreshLayout

@Route("https://www.app.example/questionnaire")
class QuestionnaireActivity: ZmListActivity<QuestionnairePresenter>(){

    override fun initView() {

        //传递参数
        val intent = intent
        // A missing extra gives lesson id 0; the id is stored before loadQuestionnaire runs at the
        // end of this method.
        QuestionnaireState.setLessonId(intent.getIntExtra("lessonId",0))

        mAdapter = createAdapter()
        mRecycleView = findViewById<RecyclerView>(R.id.recyclerView)
        // ListPageConfig, the layout manager and adapter binding are only set up when the
        // RecyclerView is found.
        mRecycleView?.let {
            mListPageConfig = ListPageConfig(it,mAdapter,contentView,loadingView,presenter)
            it.setLayoutManager(getLayoutManager())
            mAdapter?.bindToRecyclerView(it)
        }
        // Both holder types are registered here, before the load request, so either row type can
        // be shown once data arrives.
        onAdapterCreate()
        mAdapter?.setEnableLoadMore(true)
        // Pull-to-refresh is turned off while load-more stays on.
        findViewById<RefreshLayout>(R.id.contentView).isEnabled = false
        presenter.loadQuestionnaire()

    }

    override fun configToolbar(): ToolbarConfig? {
        return toolbarConfig(0) { config ->
            config.titleView.text="体验课满意情况"
        }
    }


    override fun onAdapterCreate() {
        super.onAdapterCreate()

        mAdapter?.addHolder(ItemQuestionnaireHolder::class.java)
        mAdapter?.addHolder(ItemThanksHolder::class.java)
    }

}
