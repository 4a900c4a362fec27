package com.zenvevio.common.utils

import android.os.Build
import com.zenvevio.lancher.common.UserManager

/**
 * Who sends a request and from what: the signed-in user and the device, as the feedback calls
 * take them.
 */
object RequestInfo {

    /** The signed-in user's mobile, or "" when nobody is signed in. */
    @JvmStatic
    fun getUserParam(): String = UserManager.getLoginBean()?.mobile ?: ""

    /**
     * The release and model as the device reports them, joined by spaces; the model may hold
     * spaces of its own.
     */
    @JvmStatic
    fun getExtraParam(): String = "android ${Build.VERSION.RELEASE} ${Build.MODEL}"
}
