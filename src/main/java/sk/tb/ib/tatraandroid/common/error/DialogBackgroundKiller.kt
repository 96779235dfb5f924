/*
 * Calls the supplied callback on every ON_PAUSE and ON_DESTROY event of the observed lifecycle, so
 * one teardown from resumed can run it twice.
 */
package sk.tb.ib.tatraandroid.common.error

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DialogBackgroundKiller(private val callback: () -> Unit) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        callback()
    }
}
