package com.zenvevio.common.base

/**
 * An event on the bus (EventBusUtils): a code saying what happened, and its data.
 */
open class BusEvent<T> @JvmOverloads constructor(val code: Int, val data: T? = null)
