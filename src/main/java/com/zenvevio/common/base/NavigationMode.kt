package com.zenvevio.common.base

import android.os.Bundle

/**
 * How go2Next starts the next page; the extras and the request code travel with the mode.
 */
enum class NavigationMode {
    CAN_BACK, JUST_FINISH, CLEAR_TOP, FOR_RESULT;

    /**
     * Each constant is a single object: values set here stay for every later use of that mode
     * until overwritten.
     */
    var extras: Bundle? = null
    var requestCode: Int = 0
}
