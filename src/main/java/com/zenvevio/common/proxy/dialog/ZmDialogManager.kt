package com.zenvevio.common.proxy.dialog

import android.content.Context
import android.support.v7.app.AlertDialog

/**
 * Asks the user: a title, a message, a button that goes on and one that stays.
 */
object ZmDialogManager {

    /**
     * Either button runs its callback and closes the dialog; closing it with back or an outside
     * tap runs neither.
     */
    fun show(context: Context, title: String, msg: String, okText: String, ok: () -> Unit, cancelText: String, cancel: () -> Unit) {
        AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(okText) { _, _ -> ok() }
                .setNegativeButton(cancelText) { _, _ -> cancel() }
                .show()
    }
}
