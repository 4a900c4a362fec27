/*
 * A list holder observer that gets onDestroy with its owner when the owner's lifecycle reaches
 * ON_DESTROY.
 */
package com.zenvevio.common.base.list

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent

interface HolderLifecycle : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner)
}
