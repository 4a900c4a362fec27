/*
 * Account operations: login check, saving and reading a user of a caller-chosen type, logout and
 * opening login.
 */
package com.zenvevio.common.proxy.account

import com.zenvevio.common.proxy.IProxy

/**
 * Description：用户相关
 */
interface UserProxy : IProxy {

    fun isLogin(): Boolean

    fun<U> save(user: U)

    fun<U> getUser(): U?

    fun clear()

    fun toLoginPage()

}
