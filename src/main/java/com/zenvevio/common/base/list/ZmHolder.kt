/*
 * Fixes the binding type to ViewDataBinding so that subclasses need to declare only the item type.
 */
package com.zenvevio.common.base.list

import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class ZmHolder<T : MultiItemEntity> (parent: ViewGroup?, layoutId:Int): ZmBaseHolder<T, ViewDataBinding>(parent, layoutId)
