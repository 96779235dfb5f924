/*
 * Helpers over the NetworkData states Value, Failure, Loading and Null. They wrap plain values and
 * throwables into states, test which state a possibly null reference holds, and run callbacks only
 * in the matching state. The mapping and zip helpers return null unless every input is a Value.
 * Two composables turn a null or Null state into a launched effect.
 */
package sk.tb.ib.tatraandroid.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

fun <T> NetworkData<T>.valueOrNull(): T? =
    (this as? NetworkData.Value)?.value

fun <U, V> NetworkData<U>.mapValue(
    function: (U) -> V
): V? = when (this) {
    is NetworkData.Value -> function(value)
    else -> null
}

fun <T, U, V> zip(
    one: NetworkData<T>,
    two: NetworkData<U>,
    function: (T, U) -> V
): V? = when {
    // Both inputs must be Values; a Value paired with Loading gives null, and function is not
    // called.
    one is NetworkData.Value && two is NetworkData.Value -> function(one.value, two.value)
    else -> null
}

fun <T, U, V, W> zip(
    one: NetworkData<T>,
    two: NetworkData<U>,
    three: NetworkData<V>,
    function: (T, U, V) -> W
): W? = when {
    one is NetworkData.Value && two is NetworkData.Value && three is NetworkData.Value ->
        function(one.value, two.value, three.value)
    else -> null
}

fun <U, V> NetworkData<U>.mapFailure(
    function: (Throwable) -> V
): V? = when (this) {
    is NetworkData.Failure -> function(throwable)
    else -> null
}

fun <T> T.wrapValue(): NetworkData.Value<T> = NetworkData.Value(value = this)

@JvmName("wrapValueOf")
fun <T> wrapValue(value: T): NetworkData.Value<T> = value.wrapValue()

/**
 * Passing Running instead of the default NotRunning makes isRunning, and so isOverlayVisible, true
 * for this value.
 */
fun <T> T.wrapValueWithUpdate(update: Update = Update.NotRunning): NetworkData.Value<T> =
    NetworkData.Value(value = this, update = update)

fun <T> Throwable.toFailure(): NetworkData.Failure<T> =
    NetworkData.Failure(throwable = this)

val <T> NetworkData<T>?.isNull: Boolean
    get() = this is NetworkData.Null

val <T> NetworkData<T>?.isValue: Boolean
    get() = this is NetworkData.Value

/**
 * True only for a Value whose update is Running; Loading counts under isLoading, and a null
 * receiver gives false.
 */
val <T> NetworkData<T>?.isRunning: Boolean
    get() = this is NetworkData.Value && update == Update.Running

val <T> NetworkData<T>?.isLoading: Boolean
    get() = this is NetworkData.Loading

/**
 * Whether the loading overlay shows: while loading, or while a value is reloaded (as the loading
 * part's bindState shows it).
 */
val <T> NetworkData<T>?.isOverlayVisible: Boolean
    get() = isLoading || isRunning

val <T> NetworkData<T>?.isFailure: Boolean
    get() = this is NetworkData.Failure

/**
 * Function forms of the properties above; JvmName gives them JVM names that do not clash with the
 * getters of the same-named properties.
 */
@JvmName("isNullOf")
fun <T> NetworkData<T>?.isNull(): Boolean = isNull

@JvmName("isValueOf")
fun <T> NetworkData<T>?.isValue(): Boolean = isValue

@JvmName("isLoadingOf")
fun <T> NetworkData<T>?.isLoading(): Boolean = isLoading

@JvmName("isFailureOf")
fun <T> NetworkData<T>?.isFailure(): Boolean = isFailure

val <T> NetworkData<T>?.valueOrNull: T?
    get() = (this as? NetworkData.Value)?.value

fun <T> loading(): NetworkData<T> = NetworkData.Loading

fun <T> NetworkData<T>.onValue(function: (NetworkData.Value<T>) -> Unit) {
    if (this is NetworkData.Value<T>) function(this)
}

/**
 * As onValue, for a live data that holds NetworkData among other things.
 */
@JvmName("onValueOfAny")
fun Any.onValue(function: (NetworkData.Value<Any?>) -> Unit) {
    if (this is NetworkData.Value<*>) function(this)
}

fun <T> NetworkData<T>.onErrorUpdate(function: (Update) -> Unit) {
    // Runs only for a Value whose update is an Error, passing that update; a Failure state does
    // not trigger it.
    if (this is NetworkData.Value && update is Update.Error) function(update)
}

// Runs [block] as an effect when the data is missing or NetworkData.Null
@Composable
fun <T> NetworkData<T>?.IfNullEffect(block: () -> Unit) {
    // Remembered per receiver and block, so a new lambda is built only when either changes, and
    // its new identity relaunches the effect in RunEffect.
    val wrappedBlock: () -> Unit = remember(this, block) {
        {
            // The state is checked when the effect runs, so a Value or Loading state still
            // launches the effect but calls nothing.
            if (this@IfNullEffect is NetworkData.Null || this@IfNullEffect == null) block()
        }
    }

    RunEffect(wrappedBlock)
}

// Runs [block] once each time it changes
@Composable
fun RunEffect(block: () -> Unit) {
    // The block is the effect key, so a lambda recreated on every recomposition relaunches on
    // every recomposition.
    LaunchedEffect(block) { block() }
}

fun <T> NetworkData<T>.ifValue(function: (NetworkData.Value<T>) -> Unit) = onValue(function)

fun <T> NetworkData<T>.onError(function: (NetworkData.Failure<T>) -> Unit) {
    if (this is NetworkData.Failure<T>) function(this)
}
