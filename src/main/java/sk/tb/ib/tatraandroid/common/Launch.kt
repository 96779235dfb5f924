package sk.tb.ib.tatraandroid.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.tb.ib.tatraandroid.dashboardconfig.LoadingState

/**
 * Runs the provider off the main thread and hands its result to onSuccess, or its error to
 * onError, on the scope's thread.
 */
fun <T> CoroutineScope.launchWithCallback(
    provider: suspend CoroutineScope.() -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {}
) = launch {
    val result = try {
        withContext(Dispatchers.IO) { provider() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e)
        return@launch
    }
    onSuccess(result)
}

fun <T> CoroutineScope.loadData(
    dataGetter: suspend CoroutineScope.() -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {}
) = launchWithCallback(dataGetter, onSuccess, onError)

fun <T> launchAndCollect(scope: CoroutineScope, block: suspend CoroutineScope.() -> T, action: (T) -> Unit) =
    scope.launchWithCallback(block, action)

/**
 * Runs the producer in the background and gives its result to the consumer while the fragment's
 * view lives.
 */
fun <T> runAsync(fragment: Fragment, producer: suspend CoroutineScope.() -> T, consumer: (T) -> Unit) =
    fragment.viewLifecycleOwner.lifecycleScope.launchWithCallback(producer, consumer)

/**
 * Saves in the background: Loading, then Success, or Failure with the error.
 */
fun launchWithState(state: MutableLiveData<LoadingState>, block: () -> Unit) {
    state.value = LoadingState.Loading
    loadExecutor.execute {
        state.postValue(
            try {
                block()
                LoadingState.Success
            } catch (e: Exception) {
                LoadingState.Failure(e)
            }
        )
    }
}

/**
 * Runs the block in the view model's scope, on the main thread; it ends with the view model.
 */
fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/**
 * Runs the block off the main thread in the view model's scope; it ends with the view model.
 */
fun ViewModel.launchJob(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

fun ViewModel.runInViewModel(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block)

/**
 * The NetworkData form of launchInViewModelWithLiveData: Loading, then the block's result as a
 * Value, or its Failure; the block runs off the main thread and ends with the view model.
 */
fun <T> ViewModel.launchInViewModelWithLiveData(liveData: MutableLiveData<NetworkData<T>>, block: suspend CoroutineScope.() -> T): Job =
    viewModelScope.launch {
        liveData.value = NetworkData.Loading
        liveData.value = try {
            NetworkData.Value(withContext(Dispatchers.IO, block))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkData.Failure(e)
        }
    }

fun <T> CoroutineScope.launchForResult(provider: suspend CoroutineScope.() -> T, consumer: (T) -> Unit) = launchWithCallback(provider, consumer)

/**
 * Runs the blocking block on the IO threads and gives its result.
 */
suspend fun <T> executeBlocking(block: () -> T): T = withContext(Dispatchers.IO) { block() }

/**
 * Runs the block on the IO threads; it goes on even when the view model ends.
 */
fun ViewModel.doInNonCancellableInternetContext(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO + NonCancellable, block = block)
