package com.zenvevio.lancher.modules.questionnaire

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.common.base.list.ZmListPresenter
import com.zenvevio.lancher.nethttp.api.QuestionnaireApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The questionnaire a question at a time: each page is the next question; the page after the last
 * is the sending, the one after it the thanks.
 */
class QuestionnairePresenter : ZmListPresenter<MultiItemEntity>() {

    private var mLoad: Disposable? = null

    override fun hasLoadMore() = false

    override fun hasRefresh() = false

    /** Fetches the lesson's questions and shows the first. */
    fun loadQuestionnaire() {
        // Disposed in destroy, so a late answer reaches no destroyed screen.
        mLoad = QuestionnaireApi.getQuestionnaire(QuestionnaireState.lessonId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    QuestionnaireState.start(response.data ?: emptyList())
                    loadData(true)
                }, { e -> ifViewAttached { it.loadDataFailed(1, e, false) } })
    }

    /**
     * Pages count from 1 and page 0 must not come. With 3 questions, pages 1 to 3 are the
     * questions, page 4 is empty (the sending) and pages 5 and up show the thanks.
     */
    override fun loadPage(page: Int): Observable<List<MultiItemEntity>> {
        QuestionnaireState.setCurrent(page)
        val questions = QuestionnaireState.questions()
        return Observable.just(when {
            page <= questions.size -> listOf(questions[page - 1])
            page == questions.size + 1 -> emptyList()
            else -> listOf(ItemThanksHolder.Data("感谢您的反馈", "我们会努力让课堂更好"))
        })
    }

    override fun destroy() {
        mLoad?.dispose()
        super.destroy()
    }
}
