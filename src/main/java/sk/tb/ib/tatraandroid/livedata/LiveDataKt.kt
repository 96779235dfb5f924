package sk.tb.ib.tatraandroid.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData as flowAsLiveData
import kotlinx.coroutines.flow.Flow
import java.util.Collections
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto

/**
 * Sets the value now on the main thread, else posts it.
 */
private fun <T> MutableLiveData<T>.setOrPost(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

/**
 * Emits the current value again, so that observers bind it anew.
 */
fun <T> MutableLiveData<T>.notifyChanged() = setOrPost(value)

/**
 * Forgets the value.
 */
fun <T> MutableLiveData<T>.resetLiveData() = setOrPost(null)

fun <T> MutableLiveData<T>.clear() = resetLiveData()

private val staleData: MutableMap<LiveData<*>, Boolean> = Collections.synchronizedMap(WeakHashMap())

/**
 * Marks the data stale: the next needsRefresh() says it is to be loaded again.
 */
fun LiveData<*>.invalidate() {
    staleData[this] = true
}

/**
 * True when the data is to be loaded: it has no value, has not loaded, has failed or was marked
 * stale (which this answer consumes).
 */
fun LiveData<*>.needsRefresh(): Boolean {
    val stale = staleData.remove(this) == true
    return when (value) {
        null, NetworkData.Null -> true
        is NetworkData.Failure<*> -> true
        else -> stale
    }
}

fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

fun <T> LiveData<T>.observeValues(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

fun <T> LiveData<NetworkData<T>>.observeNetworkData(owner: LifecycleOwner, observer: (NetworkData<T>) -> Unit) {
    observe(owner) { observer(it) }
}

/**
 * Observes the values that are not null.
 */
fun <T> observeNotNull(liveData: LiveData<out T?>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.observe(owner) { it?.let(observer) }
}

fun <T> LiveData<T>.distinct(): LiveData<T> = distinctUntilChanged()

/**
 * A store's data (whose value type is written NetworkData<out T>) as the LiveData of its values.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("toLiveDataOf")
fun <T> toLiveData(data: LiveData<out NetworkData<T>>): LiveData<NetworkData<T>> = data as LiveData<NetworkData<T>>

@Suppress("UNCHECKED_CAST")
fun <T> LiveData<out NetworkData<T>>.toLiveData(): LiveData<NetworkData<T>> = this as LiveData<NetworkData<T>>

fun <A, B> combine2(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> = combine(first, second)

/**
 * The latest values of both sources as a pair, once both hold one; while either is null (nothing
 * there yet) it emits nothing.
 */
fun <A : Any, B : Any> zipPair(first: LiveData<out A?>, second: LiveData<out B?>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    fun emit() {
        val a = first.value
        val b = second.value
        if (a != null && b != null) result.value = Pair(a, b)
    }
    result.addSource(first) { emit() }
    result.addSource(second) { emit() }
    return result
}

fun <A, B> zipLiveData(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> = combine(first, second)

fun <A, B> combineLiveData(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> = combine(first, second)

/**
 * The latest values of the three sources; it emits once all have a value, and again on each
 * change of any.
 */
fun <A, B, C> combine3(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> =
    combineAll(first, second, third) { values ->
        @Suppress("UNCHECKED_CAST")
        Triple(values[0] as A, values[1] as B, values[2] as C)
    }

fun <A, B, C> zipTriple(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> =
    combine3(first, second, third)

fun <A, B, C, D> combineLiveData(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>
): LiveData<Quadruple<A, B, C, D>> =
    combineAll(first, second, third, fourth) { values ->
        @Suppress("UNCHECKED_CAST")
        Quadruple(values[0] as A, values[1] as B, values[2] as C, values[3] as D)
    }

private fun <R> combineAll(vararg sources: LiveData<*>, build: (List<Any?>) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val values = arrayOfNulls<Any?>(sources.size)
    val received = BooleanArray(sources.size)
    sources.forEachIndexed { index, source ->
        result.addSource(source) {
            values[index] = it
            received[index] = true
            if (received.all { has -> has }) result.value = build(values.toList())
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <A, B> LiveData<out A>.zipWith(other: LiveData<out B>): LiveData<Pair<A, B>> = combine(this as LiveData<A>, other as LiveData<B>)

fun <A, B> LiveData<A>.combine(other: LiveData<B>): LiveData<Pair<A, B>> = combine(this, other)

/**
 * Sets NetworkData.Null: nothing loaded.
 */
fun MutableLiveData<in NetworkData<Nothing>>.setNullValue() {
    @Suppress("UNCHECKED_CAST")
    (this as MutableLiveData<NetworkData<Nothing>>).setOrPost(NetworkData.Null)
}

fun MutableLiveData<in NetworkData<Nothing>>.reset() = setNullValue()

fun <A, B, C> LiveData<A>.zip3(second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> = combine3(this, second, third)

/**
 * True when the data holds a loaded value.
 */
fun LiveData<*>.hasValue(): Boolean = when (val v = value) {
    null, NetworkData.Null, NetworkData.Loading -> false
    is NetworkData.Failure<*> -> false
    else -> true
}

/**
 * The values of the data put through the function in the background (which may load, so the
 * result passes Loading first); the other states pass as they are.
 */
fun <T, R> LiveData<NetworkData<T>>.mapValue(function: (T) -> R): LiveData<NetworkData<R>> = switchMap { data ->
    val result = MutableLiveData<NetworkData<R>>()
    when (data) {
        is NetworkData.Value -> launchInto(result) { function(data.value) }
        is NetworkData.Failure -> result.value = NetworkData.Failure(data.throwable)
        NetworkData.Loading -> result.value = NetworkData.Loading
        else -> result.value = NetworkData.Null
    }
    result
}

fun LiveData<*>.shouldReload(): Boolean = needsRefresh()

/**
 * The values of the source that are not null.
 */
class NonNullMediatorLiveData<T : Any>(source: LiveData<T?>) : MediatorLiveData<T>() {
    init {
        addSource(source) { value -> if (value != null) this.value = value }
    }
}

fun <T : Any> LiveData<T?>.nonNull(): LiveData<T> = NonNullMediatorLiveData(this)

fun <T> Flow<T>.asLiveData(): LiveData<T> = flowAsLiveData()

fun <T> LiveData<T>.observe2(owner: LifecycleOwner, observer: (T) -> Unit) = observeLiveData(owner, observer)

fun <A, B> LiveData<A>.pairWith(other: LiveData<B>): LiveData<Pair<A, B>> = combine(this, other)

fun <T : Any> LiveData<T?>.nonNullLive(): LiveData<T> = nonNull()

/**
 * Runs the block in the background for each value: Loading, then its result as Value, or its
 * error as Failure.
 */
fun <T, R> LiveData<T>.transformLive(block: (T) -> R): LiveData<NetworkData<R>> {
    val result = MediatorLiveData<NetworkData<R>>()
    result.addSource(this) { value -> launchInto(result) { block(value) } }
    return result
}

fun <A, B, C, D> LiveData<A>.combineQuadruple(second: LiveData<B>, third: LiveData<C>, fourth: LiveData<D>): LiveData<Quadruple<A, B, C, D>> =
    combineLiveData(this, second, third, fourth)

/**
 * Each value of the source once: an observer that comes later does not get a value already
 * delivered.
 */
fun <T> LiveData<T>.singleEvent(): LiveData<T> = object : MediatorLiveData<T>() {
    private var pending = false

    init {
        addSource(this@singleEvent) {
            pending = true
            value = it
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (pending) {
                pending = false
                observer.onChanged(it)
            }
        }
    }
}

/**
 * The values as loaded data: a value as Value, null as Null.
 */
fun <T : Any> LiveData<T?>.asNetworkData(): LiveData<NetworkData<T>> =
    map { value -> value?.let { NetworkData.Value(it) } ?: NetworkData.Null }

fun <T> toImmutable(liveData: MutableLiveData<T>): LiveData<T> = liveData

/**
 * Forgets the value, from any thread.
 */
fun <T> MutableLiveData<T>.postDefaultValue() = postValue(null)

fun <T> MutableLiveData<T>.clearLiveData() = resetLiveData()

fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, observer: (T) -> Unit) = observeLiveData(owner, observer)

fun <T> LiveData<T>.observeState(owner: LifecycleOwner, observer: (T) -> Unit) = observeLiveData(owner, observer)

/**
 * Loads from each value of this data, and again on each signal of the trigger (as combineWith).
 */
fun <T, R> LiveData<T>.mapWithTrigger(trigger: LiveData<*>, load: (T) -> R): LiveData<NetworkData<R>> = combineWith(this, trigger, load)

fun <T, R> mapLiveData(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)

fun <A, B, C> combineTriple(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> = combine3(first, second, third)

fun <A, B, C> combineLatest3(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    combineLatest(first, second, third)

fun <A, B> LiveData<A>.combineNullableWith(other: LiveData<B>): LiveData<Pair<A?, B?>> = combineLatest(this, other)

fun <T> LiveData<T>.distinctValues(): LiveData<T> = distinct()

fun <T> LiveData<ErrorableData<T>>.toNetworkLiveData(): LiveData<NetworkData<T>> = toNetworkData()

fun <T> LiveData<ErrorableData<T>>.toNetworkDataLiveData(): LiveData<NetworkData<T>> = toNetworkData()

/**
 * The loaded values (the data of the VALUE states).
 */
fun <T> LiveData<ErrorableData<T>>.toValueLiveData(): LiveData<T?> {
    val result = MediatorLiveData<T?>()
    result.addSource(this) { if (it?.state == ErrorableData.State.VALUE) result.value = it.data }
    return result
}

/**
 * Whether this trigger has fired: it holds a value once its load was first started.
 */
fun LiveData<*>.isTriggered(): Boolean = value != null
