/*
 * Forwards caught exceptions to the proxy that the base manager holds, and drops them while that
 * proxy is null.
 */
package com.zenvevio.common.proxy.bugly

import com.zenvevio.common.proxy.BaseProxyManager

/**
 * bugly 代理类
 */
object BuglyManager : BaseProxyManager<BuglyProxy>(), BuglyProxy {
    override fun postCatchedException(e: Throwable) {
        mProxy?.postCatchedException(e)
    }
}
