// Stands in for androidx.compose.runtime:runtime-rxjava3 (not served): an Observable subscribed to
// while the call stays in the composition, its values as Compose State.
package androidx.compose.runtime.rxjava3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.core.Observable

/** The Observable's values as State, [initial] until it emits; errors are not handled here. */
@Composable
fun <R, T : R> Observable<T & Any>.subscribeAsState(initial: R): State<R> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
