/*
 * Builds the two rows of the remark editor and sends the edited remark. loadPage reads the remark
 * text of lessonIdPull and pairs it with the pictures held in RemarkPicStore. submit uploads those
 * pictures, if any, and posts the text and placed pictures as the remark of lessonIdPush. The row
 * data objects are fields, so the text MsgHolder writes into msg is what submit reads.
 */
package com.zenvevio.lancher.modules.tablature.view

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvevio.common.base.list.ZmListPresenter
import com.zenvevio.common.ext.ClickUtils
import com.zenvevio.common.utils.EventBusUtils
import com.zenvevio.lancher.modules.tablature.event.RemarkSubmitEvent
import com.zenvevio.lancher.modules.tablature.store.RemarkPicStore
import com.zenvevio.lancher.net.LancherApi
import com.zenvevio.lancher.net.PrepareApiService
import com.zenvevio.lancher.net.StudentApiService
import com.zenvevio.lancher.nethttp.bean.PicBean
import com.zenvevio.mvp.error.ErrorHandler
import com.zenvevio.mvp.net.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * The rows of EditRemarkActivity: the remark of lessonIdPull (text) and the pictures picked so
 * far; submit uploads the pictures (as RemarkActivity's pages do) and sends both as the remark of
 * lessonIdPush.
 */
class EditRemarkPresenter : ZmListPresenter<MultiItemEntity>() {

    private val msg = MsgHolder.MsgData()
    private val pics = PicHolder.PicData()

    private fun page() = view as? EditRemarkActivity

    override fun hasLoadMore() = false

    override fun hasRefresh() = false

    override fun loadPage(page: Int): Observable<List<MultiItemEntity>> {
        // Only page 1 loads; any later page is empty, in line with hasLoadMore being false. A
        // missing activity or lessonIdPull asks for lesson 0, and a non-zero code fails the page
        // with an IOException.
        if (page > 1) return Observable.just(emptyList())
        return LancherApi.getRemark(page()?.lessonIdPull ?: 0).map { body ->
            if (body.code != 0) throw IOException(body.msg)
            msg.remark = body.data?.remark ?: ""
            // toMutableList copies the store, so later store changes do not reach this row.
            pics.picList = RemarkPicStore.pics().toMutableList()
            listOf<MultiItemEntity>(msg, pics)
        }
    }

    fun submit(lesStartTime: Long) {
        val activity = page() ?: return
        val paths = RemarkPicStore.pics().mapNotNull { it.picUrl }
        // With no stored paths the upload is skipped and an empty PicBean list goes on. Entries
        // whose picUrl is null were already dropped.
        val upload = if (paths.isEmpty()) Observable.just(emptyList<PicBean>()) else {
            val files = LinkedHashMap<String, RequestBody>()
            paths.forEach { files["files\"; filename=\"" + it] = RequestBody.create(MediaType.parse("multipart/form-data"), File(it)) }
            ApiClient.create(PrepareApiService::class.java).uploadLocalPic(files).map { body ->
                if (body.code != 0) throw IOException(body.msg)
                body.data
            }
        }
        upload.flatMap { placed ->
            val params = hashMapOf<String, Any>("lessonId" to (activity.lessonIdPush ?: 0), "remark" to msg.remark, "remarkPics" to placed)
            ApiClient.create(StudentApiService::class.java).addLesRemark(params)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ body ->
                    if (body.code == 0) {
                        // The store is cleared first. Then editable is true when the start is at
                        // least 30 minutes away: 45 minutes ahead gives 2,700,000 ≥ 1,800,000,
                        // which is true, while 10 minutes ahead gives false.
                        RemarkPicStore.update(null)
                        // RemarkActivity's lock window before the config is read: half an hour.
                        EventBusUtils.post(RemarkSubmitEvent(lesStartTime - System.currentTimeMillis() >= 30 * 60 * 1000L))
                        activity.finish()
                    } else {
                        ClickUtils.show(body.msg ?: "")
                    }
                }, ErrorHandler::handle)
    }
}
