/*
 * Forwards getData to the ApiProxy held in mProxy, yielding null while none is set.
 */
package com.zenvevio.common.proxy.api

import com.zenvevio.common.proxy.BaseProxyManager
import io.reactivex.Observable

object ZmApiProxyManager : BaseProxyManager<ApiProxy>(), ApiProxy {
    override fun getData(functionName: String, vararg params: Any): Observable<Any>? {
        return mProxy?.getData(functionName, *params)
    }
}
