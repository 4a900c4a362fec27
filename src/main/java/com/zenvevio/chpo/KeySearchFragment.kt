/*
 * Shows a searchable list of books and forwards the user's choice to a book detail screen.
 * newInstance stores the lesson arguments in a Bundle, and initData later reads them back into the
 * fields. search passes the keyword, the result type and an optional selected id to the presenter,
 * then reloads the list. Each row is drawn by ItemKeySearchHolder, and the fragment acts as that
 * row's callback through openBooksDetailUpload, which sends the stored arguments to the navigator.
 */
package com.zenvevio.chpo

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.cyvozo.core.R
import com.zenvevio.common.base.list.ListPageConfig
import com.zenvevio.common.base.list.ZmListFragment
import com.zenvevio.common.ext.dp
import com.zenvevio.common.router.PianoBookNavigator
import com.zenvevio.common.proxy.style.ZmStyleManager
import com.zenvevio.common.utils.LogUtils

class KeySearchFragment : ZmListFragment<KeySearchPresenter>(), IItemKeySearch {

    /**
     * These fields are filled only in initData; if no arguments were set they keep 0, null or
     * false.
     */
    private var lessonId: Int = 0
    private var lessonUid: String? = null
    private var musicalInstrumentType: Int = 0
    private var selectedId: Int = 0
    private var isUpload: Boolean = false

    override fun getLayoutId(): Int = R.layout.__base_fragment_key_search

    override fun initView() {
        // The adapter has to exist before ListPageConfig and bindToRecyclerView receive it, and
        // before onAdapterCreate registers the row holder on it.
        mAdapter = createAdapter()
        mRecycleView = findViewById(R.id.recyclerView) as RecyclerView
        mRecycleView?.let {
            mListPageConfig = ListPageConfig(
                it, mAdapter,
                contentView, loadingView, presenter)
            it.layoutManager = getLayoutManager()
            mAdapter?.bindToRecyclerView(it)
        }
        onAdapterCreate()
        val textView = TextView(activity)
        textView.setTextColor(resources.getColor(R.color.color_999999))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.setPadding(dp(14), dp(10), dp(14), dp(10))
        textView.text = "教材"
        // The header view becomes the adapter's first row, above all search results.
        mAdapter.addHeaderView(textView)
        val img_none = findViewById(R.id.img_none) as TextView
        img_none.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
            ZmStyleManager.getImageNoneDrawableTop(), null, null)
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            // These keys have to match the ones newInstance writes; a missing key reads as 0, null
            // or false.
            lessonId = it.getInt("lessonId")
            lessonUid = it.getString("lessonUid")
            musicalInstrumentType = it.getInt("musicalInstrumentType")
            selectedId = it.getInt("selectedId")
            isUpload = it.getBoolean("isUpload")
        }
    }

    override fun onAdapterCreate() {
        super.onAdapterCreate()
        mAdapter.addHolder(ItemKeySearchHolder::class.java)
    }

    override fun openBooksDetailUpload(pianoBookId: Int, keyword: String?, trackCountMsg: String?, queryPianoBookResultType: Int) {
        LogUtils.d(TAG, "openBooksDetailUpload : pianoBookId = $pianoBookId, lessonId = $lessonId, lessonUid = $lessonUid, musicalInstrumentType = $musicalInstrumentType, selectedId = $selectedId, isUpload = $isUpload, keyword = $keyword, trackCountMsg = $trackCountMsg")
        // lessonUid!! throws NullPointerException when the arguments held no lessonUid.
        PianoBookNavigator.openBooksDetailUpload(pianoBookId, this.lessonId, lessonUid!!, this.musicalInstrumentType, selectedId, isUpload, keyword, trackCountMsg, queryPianoBookResultType)
    }

    /**
     * Selection, keyword and type all go to the presenter before loadData(true), so the reload
     * uses them; the musicalInstrumentType parameter shadows the field, which stays unchanged.
     */
    fun search(keyword: String, musicalInstrumentType: Int, id: Int?) {
        clickSearch1(id)
        presenter.setKeyword(keyword)
        presenter.setResultType(musicalInstrumentType)
        presenter.loadData(true)

    }

    /**
     * A null or 0 id leaves the presenter's selected id as it was.
     */
    fun clickSearch1(id: Int?) {
        id?.let {
            // zero means no selection
            if (it != 0) {
                presenter.setSelectedId(it)
            }
        }
    }



    /**
     * Shows either the content view or the no_pic view, never both.
     */
    fun showContent(contentVisible: Boolean) {
        findViewById(R.id.content).visibility = if (contentVisible) View.VISIBLE else View.GONE
        findViewById(R.id.no_pic).visibility = if (contentVisible) View.GONE else View.VISIBLE
    }

    companion object {
        const val TAG = "KeySearchFragment"

        fun newInstance(lessonId: Int, lessonUid: String, musicalInstrumentType: Int, selectedId: Int, isUpload: Boolean): KeySearchFragment {
            val bundle = Bundle()
            bundle.putInt("lessonId", lessonId)
            bundle.putString("lessonUid", lessonUid)
            bundle.putInt("musicalInstrumentType", musicalInstrumentType)
            bundle.putInt("selectedId", selectedId)
            bundle.putBoolean("isUpload", isUpload)
            val fragment = KeySearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
