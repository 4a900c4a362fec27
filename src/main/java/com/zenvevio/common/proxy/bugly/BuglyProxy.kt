package com.zenvevio.common.proxy.bugly

import com.zenvevio.common.proxy.IProxy

/**
 * bugly 代理类
 */
interface BuglyProxy: IProxy {

    /**
     * 上报主动捕获的异常
     */
    fun postCatchedException(e: Throwable)
}
