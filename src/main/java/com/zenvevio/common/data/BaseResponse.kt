package com.zenvevio.common.data

import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope as the other version reads it: code "0" is success, message says
 * why not, data is the answer.
 */
open class BaseResponse<T>(
        var code: String? = null,
        @SerializedName(value = "msg", alternate = ["message"]) var message: String? = null,
        var data: T? = null) : IKeepProguard
