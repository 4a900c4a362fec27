/*
 * Routes environment queries to the proxy that the base manager holds. When onProxyCreateError
 * runs, it installs a fallback that offers three fixed environments and keeps the choice in shared
 * preferences.
 */
package com.zenvevio.common.proxy.env

import com.zenvevio.common.proxy.BaseProxyManager
import com.zenvevio.common.utils.SharedPrefs

object ZmEnvVersionProxyManager : BaseProxyManager<EnvVersionProxy>(), EnvVersionProxy {
    override fun getEnvArray(): Array<String> {
        // This and the other delegating methods use !!, so a call made while mProxy is still null
        // throws NullPointerException.
        return mProxy!!.getEnvArray()
    }

    override fun get(): String {
        return mProxy!!.get()
    }

    override fun save(evn: String) {
        mProxy!!.save(evn)
    }

    // 代理创建失败时退回到本地存储的环境配置
    override fun onProxyCreateError(e: Throwable) {
        mProxy = object : EnvVersionProxy {
            override fun getEnvArray(): Array<String> {
                return arrayOf(EnvVersionProxy.DEBUG, EnvVersionProxy.UAT, EnvVersionProxy.RELEASE)
            }

            override fun get(): String {
                // Returns an empty string until save has stored a value.
                return SharedPrefs.getSpUtils().getString(EnvVersionProxy.KEY_BUILD_TYPE, "")
            }

            override fun save(evn: String) {
                SharedPrefs.getSpUtils().putString(EnvVersionProxy.KEY_BUILD_TYPE, evn)
            }

        }
    }
}
