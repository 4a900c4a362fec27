/*
 * Hosts two PianoListFragment pages, created with types 1 and 2, in a ViewPager linked to a
 * sliding tab bar, under a search row. initView looks up the views and wires the adapter, and
 * initListener then relies on those views being non-null. Page changes are tracked in tabIndex.
 * Tapping the search row opens the repertoire screen with a type chosen from the page currently
 * shown.
 */
package com.zenvevio.zmmusicteacher.chpolibrary.checkonly

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenvevio.chpo.R
import com.zenvevio.common.base.BaseMvpFragment
import com.zenvevio.common.base.navigation.ToolbarConfig
import com.zenvevio.common.base.navigation.toolbarConfig
import com.zenvevio.common.router.RepertoireNavigator
import com.zenvevio.zmmusicteacher.adapter.ChpoPagerAdapter
import com.zenvevio.zmmusicteacher.chpolibrary.checkonly.presenter.CheckOnlyPresneter
import com.zenvevio.zmmusicteacher.chpolibrary.checkonly.view.ICheckOnlyView

class ChpoLibraryFragment : BaseMvpFragment<ICheckOnlyView, CheckOnlyPresneter>(), ICheckOnlyView {

    var mChpoLibraryLlSearch: ConstraintLayout? = null
    var mTabLayout: SlidingTabLayout? = null
    var mViewpager: ViewPager? = null

    private var mPagerAdapter: ChpoPagerAdapter? = null
    private var subPianoFragment: PianoListFragment? = null
    private var subViolinFragment: PianoListFragment? = null

    /**
     * Last page index reported by onPageSelected; starts at 0 to match the first page.
     */
    private var tabIndex = 0

    override fun initListener() {
        // The fragment itself receives the click, and processClick routes it by view id.
        mChpoLibraryLlSearch!!.setOnClickListener(this as View.OnClickListener)

        mTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewpager!!.setCurrentItem(tabIndex, true)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        mViewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps tabIndex in step with the page shown, whether the page changed by swipe or
                // by tab.
                tabIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun configToolbar(): ToolbarConfig {
        // The toolbar is collapsed to zero height on this screen
        return toolbarConfig(0) { toolbar ->
            toolbar.layoutParams.height = 0
        }
    }

    override fun onBackPressed() {

    }

    override fun processClick(v: View) {
        when (v.id) {
            R.id.chpo_library_ll_search -> {
                // Page 0 maps to type 1 and any other page to type 2; if mViewpager is null,
                // currentItem is null, so the type is 2.
                RepertoireNavigator.navigate(type = mViewpager?.currentItem.let { if (it == 0) 1 else 2 })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chpo_library
    }

    /**
     * Must run before initListener, whose !! dereferences throw if any of these lookups returned
     * null.
     */
    override fun initView() {
        mChpoLibraryLlSearch = rootView?.findViewById(R.id.chpo_library_ll_search)
        mTabLayout = rootView?.findViewById(R.id.tab_layout)
        mViewpager = rootView?.findViewById(R.id.viewpager)

        // Type 1 goes to page 0 and type 2 to page 1, the same pairing processClick uses when
        // picking the search type.
        subPianoFragment = PianoListFragment.newInstance(1)
        subViolinFragment = PianoListFragment.newInstance(2)

        mPagerAdapter = ChpoPagerAdapter(childFragmentManager, arrayListOf<Fragment>(
                subPianoFragment!!,
                subViolinFragment!!), context)

        mViewpager!!.adapter = mPagerAdapter
        // The tab layout builds its tabs from the pager's adapter, so the adapter is assigned
        // first.
        mTabLayout!!.setViewPager(mViewpager!!)
    }

    override fun initData() {

    }

    override fun createPresenter(): CheckOnlyPresneter {
        return CheckOnlyPresneter()
    }

}
