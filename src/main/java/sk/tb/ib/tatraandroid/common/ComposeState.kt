package sk.tb.ib.tatraandroid.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A state of the composition that starts with the value and keeps what is set later.
 */
@Composable
fun <T> rememberMutableState(initialValue: T): MutableState<T> = remember { mutableStateOf(initialValue) }

@Composable
fun rememberTextState(text: String): MutableState<String> = rememberMutableState(text)

/**
 * Like rememberMutableState, but the value also survives the activity's recreation.
 */
@Composable
fun <T> rememberSaveableState(value: T): MutableState<T> = rememberSaveable { mutableStateOf(value) }

/**
 * The live data's current value, recomposing when it changes; it is observed while the
 * composition's lifecycle owner is started.
 */
@Composable
fun <T> LiveData<T>.observeAsValue(): T? {
    val owner = LocalLifecycleOwner.current
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}

/**
 * The flow's latest value as a state (a state flow starts with its value, another flow with null).
 */
@Composable
fun <T> Flow<T>.collectState(): State<T?> =
    if (this is StateFlow<T>) collectAsState() else collectAsState(initial = null)

/**
 * Runs the block once, when this first joins the composition.
 */
@Composable
fun RunOnce(block: () -> Unit) {
    LaunchedEffect(Unit) { block() }
}

/**
 * The loaded data as it stands (Null before there is any).
 */
@Composable
fun <T> LiveData<NetworkData<T>>.observeNetworkData(): NetworkData<T> = observeAsValue() ?: NetworkData.Null

/**
 * Runs the block after each composition that reaches it.
 */
@Composable
fun SideEffectWrapper(block: () -> Unit) {
    SideEffect(block)
}

/**
 * When the data fails, the screen shows the error with Close and Retry; Retry runs retry.
 */
@Composable
fun NetworkErrorHandler(data: NetworkData<*>?, retry: () -> Unit) {
    val activity = LocalContext.current as? FragmentActivity
    LaunchedEffect(data) {
        if (data is NetworkData.Failure<*>) activity?.showErrorWithRetry(data.throwable, retry)
    }
}
