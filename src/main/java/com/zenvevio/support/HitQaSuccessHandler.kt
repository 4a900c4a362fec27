/*
 * An RxJava success consumer for the hit_qa call made in LessonMessageQAHolder. It only debug-logs
 * the response's data field, which may be null.
 */
package com.zenvevio.support

import com.zenvevio.common.data.BaseResponse
import com.zenvevio.common.utils.LogUtils
import io.reactivex.functions.Consumer

object HitQaSuccessHandler : Consumer<BaseResponse<Boolean?>> {

    override fun accept(t: BaseResponse<Boolean?>) {
        handleResponse(t)
    }

    private fun handleResponse(response: BaseResponse<Boolean?>) {
        LogUtils.d("SupportActivity", "HIT_QA = ${response.data}")
    }

}
