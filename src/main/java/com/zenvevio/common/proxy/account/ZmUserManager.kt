/*
 * Singleton facade that delegates each UserProxy call to the proxy held by BaseProxyManager. With
 * no proxy set, isLogin returns false, getUser returns null and the other calls do nothing.
 */
package com.zenvevio.common.proxy.account

import com.zenvevio.common.proxy.BaseProxyManager

/**
 * Description：用户相关
 */
object ZmUserManager : BaseProxyManager<UserProxy>(), UserProxy {
    override fun isLogin(): Boolean {
        return mProxy?.isLogin() ?: false
    }

    override fun <U> save(user: U) {
        mProxy?.save(user)
    }

    override fun <U> getUser(): U? {
        return mProxy?.getUser()
    }

    override fun clear() {
        mProxy?.clear()
    }

    override fun toLoginPage() {
        mProxy?.toLoginPage()
    }

}
