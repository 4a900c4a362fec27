package com.zenvevio.common.proxy

import com.zenvevio.common.utils.LogUtils
import com.zenvevio.common.utils.ReflectUtils

/**
 * Holds the implementation of a proxy interface T: the class named T + "Impl" beside it, made when
 * the manager is first used. A manager whose implementation can't be made says so in
 * onProxyCreateError (it may put its own in place); otherwise its calls find no proxy.
 */
abstract class BaseProxyManager<T : IProxy> {

    var mProxy: T? = null

    /**
     * This runs before a subclass's own initializers, so onProxyCreateError must not rely on
     * fields the subclass sets.
     */
    init {
        try {
            val proxyInterface = ReflectUtils.getGenericClass(javaClass, IProxy::class.java)
                    ?: throw ClassNotFoundException("no proxy interface on ${javaClass.name}")
            @Suppress("UNCHECKED_CAST")
            mProxy = Class.forName(proxyInterface.name + "Impl").newInstance() as T
        } catch (e: Throwable) {
            // A missing Impl class or one without a public no-arg constructor ends here, leaving
            // mProxy null.
            LogUtils.log("BaseProxyManager", "${javaClass.simpleName}: ${e.message}")
            onProxyCreateError(e)
        }
    }

    open fun onProxyCreateError(e: Throwable) {}
}
