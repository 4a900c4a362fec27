/*
 * Shows a paged list of books for one type, which is passed in through the arguments bundle.
 * initView registers BookHolder for the rows, pads the list and starts the first load. Tapping a
 * row opens that book read-only with the same type.
 */
package com.zenvevio.zmmusicteacher.chpolibrary.checkonly

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.chpo.R
import com.zenvevio.common.base.BundleData
import com.zenvevio.common.base.list.ZmListFragment
import com.zenvevio.common.data.BookModel
import com.zenvevio.common.router.PianoBookNavigator
import com.zenvevio.common.router.RepertoireNavigator
import com.zenvevio.common.ext.ClickUtils

class PianoListFragment : ZmListFragment<PianoPresenter>(), BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * Stores the type in the arguments bundle so getType can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(type: Int): PianoListFragment {
            val fragment = PianoListFragment()
            val bundle= BundleData.create()
            bundle.setType(type)
            fragment.arguments = bundle.toBundle()
            return fragment
        }
    }

    override fun processClick(view: View?) {
        when (view?.id) {
            R.id.chpo_library_ll_search -> {
                // Unlike the parent fragment's search handling, no type is passed here.
                RepertoireNavigator.navigate()
            }
        }
    }

    override fun initView() {
        super.initView()
        mAdapter.addHolder(BookHolder::class.java)
        mAdapter.setOnItemClickListener(this)
        // Gives the list 15 dp of horizontal padding, 5 dp at the top and none at the bottom.
        mRecycleView?.setPadding(ClickUtils.dp2px(15),ClickUtils.dp2px(5),ClickUtils.dp2px(15),0)
        loadData(false)
    }

    override fun loadDataSuccess(page: Int, bookModels: List<MultiItemEntity>) {
        super.loadDataSuccess(page, bookModels)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item or a null pianoBookId opens nothing; otherwise the book opens at 0 with an
        // empty string and editable false.
        val model = adapter.getItem(position) as BookModel?
        model?.pianoBookId?.run {
            PianoBookNavigator.openBook(model.pianoBookId!!, 0, "", getType(), editable = false)
        }
    }

    private fun getType(): Int {
        // Falls back to type 1 when bundleData is null or holds no type.
        return bundleData?.getType() ?: 1
    }

    override fun onBackPressed() {
    }

    override fun createPresenter(): PianoPresenter {
        return PianoPresenter()
    }
}
