package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto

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
 * each signal of the trigger (a reload): Loading, then Value or Failure.
 */
fun <T, R> combineWith(source: LiveData<T>, trigger: LiveData<*>, load: (T) -> R): LiveData<NetworkData<R>> {
    val result = MediatorLiveData<NetworkData<R>>()
    var hasValue = false
    var latest: T? = null
    fun reload() {
        @Suppress("UNCHECKED_CAST")
        if (hasValue) launchInto(result) { load(latest as T) }
    }
    result.addSource(source) {
        latest = it
        hasValue = true
        reload()
    }
    // The trigger's value at the start is not a signal; the ones set later are.
    var triggerStarted = false
    result.addSource(trigger) {
        if (triggerStarted) reload() else triggerStarted = true
    }
    return result
}
