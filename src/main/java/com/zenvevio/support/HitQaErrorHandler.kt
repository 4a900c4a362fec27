/*
 * An RxJava error consumer that writes the throwable's string form to the error log under the
 * SupportActivity tag.
 */
package com.zenvevio.support

import com.zenvevio.common.utils.LogUtils
import io.reactivex.functions.Consumer

object HitQaErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        handleError(t)
    }

    private fun handleError(e: Throwable) {
        LogUtils.e("SupportActivity", e.toString())
    }

}
