package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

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
