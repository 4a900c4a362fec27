package com.zenvevio.support

import com.zenvevio.common.data.BaseMessage

/**
 * The support chat page: messages are shown in its list and kept in its store.
 */
interface MessageCallback {
    fun addMessageToAdapter(message: BaseMessage)

    /**
     * Separate from addMessageToAdapter: a caller wanting both must make both calls.
     */
    fun addMessageToDB(message: BaseMessage)
}
