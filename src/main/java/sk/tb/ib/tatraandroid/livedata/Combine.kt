package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.launchLiveData

/**
 * The latest values of both sources as a pair; it emits once both have a value, and again on each
 * change of either.
 */
fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var hasFirst = false
    var hasSecond = false
    var a: A? = null
    var b: B? = null
    fun emit() {
        @Suppress("UNCHECKED_CAST")
        if (hasFirst && hasSecond) result.value = Pair(a as A, b as B)
    }
    result.addSource(first) {
        a = it
        hasFirst = true
        emit()
    }
    result.addSource(second) {
        b = it
        hasSecond = true
        emit()
    }
    return result
}

fun <A, B> LiveData<A>.combineWith(other: LiveData<B>): LiveData<Pair<A, B>> = combine(this, other)

/**
 * Joins two sources into a pair, as combine does.
 */
fun <A, B> merge(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> = combine(first, second)

/**
 * Loads in the background from the latest value of the source, again on each new value and on
 * each signal of the trigger (a reload): Loading, then Value or Failure. A null source value
 * (nothing chosen yet) loads nothing until a value comes.
 */
fun <T : Any, R> combineWith(source: LiveData<out T?>, trigger: LiveData<*>, load: (T) -> R): LiveData<NetworkData<R>> {
    val result = MediatorLiveData<NetworkData<R>>()
    var latest: T? = null
    fun reload() {
        latest?.let { value -> launchInto(result) { load(value) } }
    }
    result.addSource(source) {
        latest = it
        reload()
    }
    // The trigger's value at the start is not a signal; the ones set later are.
    var triggerStarted = false
    result.addSource(trigger) {
        if (triggerStarted) reload() else triggerStarted = true
    }
    return result
}

/**
 * Loads in the background for the selected period, again on each new period and on each signal
 * of the trigger (a reload), as NetworkData: loading, then the loaded value or the failure.
 */
fun <P, T> liveDataWithPeriod(period: LiveData<P>, trigger: LiveData<*>, load: (P) -> T): LiveData<NetworkData<T>> {
    val result = MediatorLiveData<NetworkData<T>>()
    fun reload() {
        period.value?.let { selected -> launchInto(result) { load(selected) } }
    }
    result.addSource(period) { reload() }
    // The trigger's value at the start is not a signal; the ones set later are.
    var triggerStarted = false
    result.addSource(trigger) {
        if (triggerStarted) reload() else triggerStarted = true
    }
    return result
}
