/*
 * Shows a list row holding a grid of remark pictures and reacts to event-bus messages to preview,
 * delete, add, replace or choose pictures. The holder registers on the bus once its context is set
 * and unregisters on destroy. Each change edits the picList held in mData, calls refresh, then
 * passes the list to RemarkPicStore. convert fills the inner adapter with the pictures, plus an
 * add tile while below the configured maximum, and sets the count label.
 */
package com.zenvevio.lancher.modules.tablature.view

import android.arch.lifecycle.LifecycleOwner
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity

import com.zenvevio.app.AppStrings
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.base.MessageEvent
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.base.list.ZmHolderData
import com.zenvevio.common.base.list.ZmListActivity
import com.zenvevio.common.base.list.ZmQuickAdapter
import com.zenvevio.common.base.list.LayoutBinding
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.data.RemarkPic
import com.zenvevio.common.utils.EventBusUtils
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.lancher.R
import com.zenvevio.lancher.util.DeviceUtils
import com.zenvevio.lancher.modules.tablature.store.RemarkPicStore
import com.zenvevio.lancher.widgets.selector.PicSelectorLauncher

import java.util.ArrayList

import me.iwf.photopicker.PhotoPreview

@LayoutBinding(R.layout.item_remark_pic)
class PicHolder(parent: ViewGroup?, layoutId: Int) : ZmHolder<PicHolder.PicData>(parent, layoutId) {

    private var picAdapter: ZmQuickAdapter? = null

    override fun itemSize(): Int = ClickUtils.dp2px(10)

    override fun onContextSet() {
        super.onContextSet()
        EventBusUtils.register(this)
        // The inner grid adapter mixes picture tiles and the add tile; mPageContext must already
        // be set here, or the !! throws.
        picAdapter = ZmQuickAdapter(mPageContext!!)
        picAdapter?.addHolder(DisplayPicHolder::class.java)
        picAdapter?.addHolder(AddPicHolder::class.java)
        val activity = mPageContext?.activity
        val recyclerView = getView<RecyclerView>(R.id.rv_pic)
        // The grid uses five columns on a tablet and four otherwise.
        recyclerView.layoutManager = GridLayoutManager(activity, if (DeviceUtils.isTablet(BaseApplication.instance)) 5 else 4)
        recyclerView.adapter = picAdapter
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBusUtils.unregister(this)
    }

    override fun onMessageEvent(event: MessageEvent<Any>) {
        super.onMessageEvent(event)
        LogUtils.log("EditRemarkActivity", "onMessageEvent, code = ${event.code}, data = ${event.data}")
        // Each code picks one picture action; any other code is only logged.
        when (event.code) {
            1024 -> onPreviewPic(event)
            2048 -> onDelPic(event)
            3072 -> onAddPic(event)
            4096 -> onPhotoChange(event)
            5120 -> onChoosePic()
        }
    }

    /**
     * Clearing first means the event's URLs replace the current pictures instead of being appended
     * to them.
     */
    private fun onPhotoChange(event: MessageEvent<Any>) {
        mData?.picList?.clear()
        onAddPic(event)
    }

    private fun onChoosePic() {
        (mPageContext?.activity as? ZmListActivity<*>)?.let {
            val rootView = it.findViewById<View>(R.id.zm_list_root)
            // The selector is limited to the free slots: with a configured maximum of 9 and 3
            // pictures present, it allows 6 more.
            val remainCount = (mData?.picList?.size
                    ?: 0).let { BaseApplication.instance.resources.getInteger(R.integer.online_help_max_upload_pic_count) - it }
            PicSelectorLauncher.launch(it, rootView, remainCount, false)
        }
    }

    private fun onAddPic(event: MessageEvent<Any>) {
        // Creating the list first keeps the first added pictures from being dropped; if mData is
        // null, refresh and the store update still run, with null.
        if (mData?.picList == null) {
            mData?.picList = mutableListOf()
        }
        mData?.picList?.let { picList ->
            (event.data as? List<String>)?.forEach {
                picList += RemarkPic(picUrl = it)
            }
        }
        refresh()
        RemarkPicStore.update(mData?.picList)
    }

    private fun onDelPic(event: MessageEvent<Any>) {
        // The removal matches by equality with event.data, so nothing is removed unless it equals
        // an entry in the list.
        mData?.picList?.remove(event.data)
        refresh()
        RemarkPicStore.update(mData?.picList)
    }

    private fun onPreviewPic(event: MessageEvent<Any>) {
        val picList = ArrayList<String>()
        mData?.picList?.forEach {
            // A null URL becomes an empty string so the preview positions stay aligned with the
            // list indexes.
            picList.add(it.picUrl ?: "")
        }
        PhotoPreview.builder()
                .setPhotos(picList)
                .setCurrentItem(event.data as Int)
                .setShowDeleteButton(true)
                .setTitle(AppStrings.getString(R.string.lesson_remark_requirement))
                .start(mPageContext?.activity!!)
    }


    override fun convert(data: PicData) {
        val items = mutableListOf<MultiItemEntity>()
        data.picList?.let {
            items.addAll(it)
        }

        // The add tile is shown only below the maximum, so once the list is full the grid shows
        // pictures alone.
        if (items.size < BaseApplication.instance.resources.getInteger(R.integer.online_help_max_upload_pic_count)) {
            items.add(AddPicHolder.AddPicData())
        }
        picAdapter?.setNewData(items)
        // When picList is null, the count label is left unchanged.
        data.picList?.let { picList ->
            getView<TextView>(R.id.tv_pic_count).text = AppStrings.getString(R.string.indicator_pic_number,
                    picList.size,
                    BaseApplication.instance.resources.getInteger(R.integer.online_help_max_upload_pic_count))
        }
    }

    /**
     * A null picList means no pictures have been added yet.
     */
    class PicData(var picList: MutableList<RemarkPic>? = null) : ZmHolderData()
}
