package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import sk.tb.ib.tatraandroid.common.NetworkData

/**
 * The Java callers' forms (CustomKt) of the live data helpers: observers as androidx Observers.
 */
fun <T> asLiveData(data: ErrorableLiveData<T>): LiveData<NetworkData<T>> = data.toNetworkData()

/**
 * The observer hears the values that are not null.
 */
fun <T : Any> observeNonNull(liveData: LiveData<T?>, owner: LifecycleOwner, observer: Observer<T>) =
    liveData.observeNonNull(owner) { observer.onChanged(it) }

fun <T> observeData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) =
    liveData.observeData(owner) { observer.onChanged(it) }
