// Stand-in for androidx.compose.runtime:runtime-rxjava3 (not served): subscribeAsState, the
// Observable -> Compose State adapter that com.ralderel's composables call.
@file:JvmName("RxJava3AdapterKt")

package androidx.compose.runtime.rxjava3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.core.Observable

/**
 * The latest item of the observable as State, starting from initial; the subscription lives as
 * long as the composition.
 */
@Composable
fun <R, T : R & Any> Observable<T>.subscribeAsState(initial: R): State<R> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
