package com.zenvevio.common.base.list

/**
 * The item layout of a holder class; HolderFactory passes it to the holder's (parent, layoutId)
 * constructor.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LayoutBinding(val layout: Int)
