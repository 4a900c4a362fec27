/*
 * Answers whether a named function is supported at a given peer version by looking it up in a
 * function-version list that DataLoadManager obtains through loadDataFromServer. compareVersion
 * maps that list to a Boolean, and toast shows the matching "version too low" message.
 */
package com.zenvevio.common.version

import com.zenvevio.common.data.DataLoadManager
import com.zenvevio.app.BaseApplication
import com.zenvevio.chat.library.util.ToastUtils
import com.zenvevio.common.proxy.api.ZmApiProxyManager
import io.reactivex.Observable
import java.util.regex.Pattern

object VersionTool : DataLoadManager<List<FunVersion>>() {
    /**
     * Default for compareVersion's version argument; while empty, no digits match and the target
     * becomes "0".
     */
    var mTargetVersion: String = ""

    fun compareVersion(functionCode: String, version: String = mTargetVersion): Observable<Boolean> {
        var targetVersion = "0"
        // Takes the first run of digits and dots, so "v2.3.1-beta" yields "2.3.1", and a string
        // with no digit keeps "0".
        val p = Pattern.compile("(\\d+(\\.*))+")
        val m = p.matcher(version)
        if (m.find()) {
            targetVersion = m.group()
        }
        // A function missing from the server list is treated as supported
        return data.map { funVersions ->
            val funVersion: FunVersion? = funVersions.find { it.functionCode == functionCode }
            funVersion?.isFunOk(targetVersion) ?: true
        }
    }

    override fun loadDataFromServer(): Observable<List<FunVersion>> {
        // The response is cast unchecked to the list type, and a null proxy result gives an
        // Observable that completes with no item.
        return ZmApiProxyManager.getData("getFunList")?.map { it as List<FunVersion> } ?: Observable.empty()
    }

    fun toast() {
        ToastUtils.show(BaseApplication.instance, "对方版本过低，不支持此功能")
    }
}
