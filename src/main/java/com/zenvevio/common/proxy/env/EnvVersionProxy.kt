/*
 * Declares how to list, read and save the selected build environment, with its preference key and
 * environment names.
 */
package com.zenvevio.common.proxy.env

import com.zenvevio.common.proxy.IProxy

/**
 * 描述:环境版本切换代理类
 */
interface EnvVersionProxy :IProxy{

    companion object {
        const val KEY_BUILD_TYPE = "build_type"
        const val DEBUG = "debug"
        const val UAT = "uat"
        const val RELEASE = "release"
    }

    fun getEnvArray(): Array<String>

    fun get(): String

    fun save(evn: String)
}
