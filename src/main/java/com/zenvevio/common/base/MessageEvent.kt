package com.zenvevio.common.base

import org.greenrobot.eventbus.EventBus

/**
 * An event for holders and pages on the framework's bus: a code and its data.
 */
open class MessageEvent<T> @JvmOverloads constructor(val code: Int, val data: T? = null) {
    companion object {
        /**
         * Always the process-wide default EventBus, so every subscriber registered on it receives
         * these events.
         */
        @JvmStatic
        val bus: EventBus
            get() = EventBus.getDefault()
    }
}
