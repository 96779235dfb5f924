package sk.tb.ib.tatraandroid.dashboardconfig

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The state of a save: running, done, or failed with its error.
 */
sealed class LoadingState {
    data object Loading : LoadingState()

    data object Success : LoadingState()

    class Failure(val error: Throwable) : LoadingState()
}

/**
 * Calls onSuccess when the save is done and onError with the error when it failed.
 */
fun LifecycleOwner.subscribe(
    state: LiveData<LoadingState>,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    state.observe(this) {
        when (it) {
            is LoadingState.Success -> onSuccess()
            is LoadingState.Failure -> onError(it.error)
            else -> Unit
        }
    }
}
