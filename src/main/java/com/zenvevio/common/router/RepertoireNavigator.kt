package com.zenvevio.common.router

import android.content.Intent
import com.zenvevio.app.BaseApplication
import com.zenvevio.lancher.modules.tablature.SearchSelectActivity

/**
 * Opens the search of the score library (the program's SearchSelectActivity).
 */
object RepertoireNavigator {

    /** type: the instrument the search starts on (1 piano, 2 violin). */
    fun navigate(type: Int = 1) {
        // Without a page to start from, FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
        val context = BaseApplication.instance
        context.startActivity(Intent(context, SearchSelectActivity::class.java)
                .putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
