package sk.tb.ib.tatraandroid.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.common.NetworkData

data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

/**
 * The sources' latest values, emitted on each change of any of them; a source without a value yet
 * gives null.
 */
private fun <R> latestOf(vararg sources: LiveData<*>, build: () -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    sources.forEach { source -> result.addSource(source) { result.value = build() } }
    return result
}

fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    latestOf(first, second) { Pair(first.value, second.value) }

fun <A, B, C> combineLatest(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    latestOf(first, second, third) { Triple(first.value, second.value, third.value) }

@JvmName("combineLatestWith")
fun <A, B> LiveData<A>.combineLatest(other: LiveData<B>): LiveData<Pair<A?, B?>> = combineLatest(this, other)

@JvmName("combineLatestWith")
fun <A, B, C, D> LiveData<A>.combineLatest(second: LiveData<B>, third: LiveData<C>, fourth: LiveData<D>): LiveData<Quadruple<A?, B?, C?, D?>> =
    latestOf(this, second, third, fourth) { Quadruple(value, second.value, third.value, fourth.value) }

/**
 * The state of a background load as NetworkData: loading, the value, the error; none yet gives
 * Null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ErrorableData<T>?.toNetworkData(): NetworkData<T> = when (this?.state) {
    null -> NetworkData.Null
    ErrorableData.State.LOADING -> NetworkData.Loading
    ErrorableData.State.VALUE -> NetworkData.Value(data as T)
    ErrorableData.State.ERROR -> NetworkData.Failure(error ?: IllegalStateException())
}

@JvmName("toNetworkDataOf")
fun <T> toNetworkData(data: ErrorableData<T>?): NetworkData<T> = data.toNetworkData()

@JvmName("toNetworkLiveData")
fun <T> LiveData<ErrorableData<T>>.toNetworkData(): LiveData<NetworkData<T>> = map { it.toNetworkData() }

fun <T> LiveData<NetworkData<T>>.observeNetwork(owner: LifecycleOwner, observer: (NetworkData<T>) -> Unit) {
    observe(owner) { observer(it) }
}

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/**
 * Passes a value on only when no newer one came within the delay.
 */
fun <T> LiveData<T>.debounce(delayMillis: Long, scope: CoroutineScope = MainScope()): LiveData<T> {
    val result = MediatorLiveData<T>()
    var pending: Job? = null
    result.addSource(this) { value ->
        pending?.cancel()
        pending = scope.launch {
            delay(delayMillis)
            if (Looper.myLooper() == Looper.getMainLooper()) result.value = value else result.postValue(value)
        }
    }
    return result
}
