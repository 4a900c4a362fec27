/*
 * Disposes collected RxJava subscriptions when its lifecycle reaches ON_DESTROY. The owner
 * registers it as a lifecycle observer and passes subscriptions to add. On destroy it disposes
 * each one, empties the list and detaches itself from the lifecycle and the MessageEvent bus.
 */
package com.zenvevio.common.manager

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import com.zenvevio.common.base.MessageEvent
import com.zenvevio.common.utils.LogUtils
import io.reactivex.disposables.Disposable

class RxDisposableLifecycleObserver : LifecycleObserver {

    companion object {
        private const val TAG = "RxDisposableLifecycleObserver"
    }

    private val mDisposables = mutableListOf<Disposable?>()

    fun add(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        for (it in mDisposables) {
            // Already disposed entries are skipped, so only live ones are logged.
            if (it != null && !it.isDisposed) {
                it.dispose()
                LogUtils.log(TAG, "A Disposable instance dispose by $owner onDestroy")
            }
        }
        mDisposables.clear()
        owner.lifecycle.removeObserver(this)
        MessageEvent.bus.unregister(this)
    }

}
