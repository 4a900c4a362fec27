/*
 * Shows a suggested question. When the item is tapped, the holder replays it as a chat exchange.
 * The user's question appears at once as a right-hand message. The stored answer follows 600 ms
 * later as a left-hand message from technical support. A hit_qa record is then reported to the
 * data API.
 */
package com.zenvevio.support

import android.view.ViewGroup
import com.cyvozo.core.R
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.base.list.ZmHolder
import com.zenvevio.common.data.BaseMessage
import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.data.LessonMessageLeft
import com.zenvevio.common.data.LessonMessageRight
import com.zenvevio.common.data.SupportQA
import com.zenvevio.common.ext.itemSpan
import com.zenvevio.common.ext.onClick
import com.zenvevio.common.manager.DisposableManager
import com.zenvevio.common.proxy.api.ZmApiProxyManager
import com.zenvevio.common.proxy.style.ZmStyleManager
import io.reactivex.Observable

class LessonMessageQAHolder(parent: ViewGroup?) : ZmHolder<SupportQA>(parent, R.layout.__base_item_lesson_message_qa) {

    override fun convert(data: SupportQA) {
        setText(R.id.tv_message, data.question)
        itemView?.onClick {
            //1. 显示右边消息 数据来源qa的question
            val lessonMessageRight = LessonMessageRight(ZmStyleManager.userChatNickName, data.question, ZmStyleManager.userChatAvatar)
            addMessageInLocal(lessonMessageRight)
            //2. 显示左边消息 数据来源qa的answer
            BaseApplication.post(Runnable {
                val lessonMessageLeft = LessonMessageLeft(text = data.answer, nickname = "技术支持")
                addMessageInLocal(lessonMessageLeft)
            }, 600)
            //3. 上传命中率数据 调用data接口
            val observable = ZmApiProxyManager.getData("hit_qa", data.id!!) as Observable<BaseResponse<Boolean?>>
            val disposable = observable.subscribe(HitQaSuccessHandler, HitQaErrorHandler)
            // The subscription is registered with DisposableManager under the page context rather
            // than kept by the holder.
            DisposableManager.add(disposable, mPageContext)
        }
    }

    /**
     * Each message goes to the adapter and then to the database. If the page context gives no
     * callback, both steps are skipped.
     */
    private fun addMessageInLocal(message: BaseMessage) {
        (getCallbackFromPageContext() as MessageCallback?)?.addMessageToAdapter(message)
        (getCallbackFromPageContext() as MessageCallback?)?.addMessageToDB(message)
    }

    override fun itemSize() = itemSpan(2)
}
