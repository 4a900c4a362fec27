package com.zenvevio.common.manager

import android.arch.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

/**
 * Keeps subscriptions under the page (or other key) they belong to; those of a page are disposed
 * when the page is destroyed.
 */
object DisposableManager {

    private val observers = WeakHashMap<Any, RxDisposableLifecycleObserver>()

    @JvmStatic
    fun add(disposable: Disposable, key: Any?) {
        // A key that is not a LifecycleOwner is ignored, so its disposable is never kept or
        // disposed here.
        if (key !is LifecycleOwner) return
        val observer = observers.getOrPut(key) {
            RxDisposableLifecycleObserver().also { key.lifecycle.addObserver(it) }
        }
        observer.add(disposable)
    }
}
