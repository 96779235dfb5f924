@file:JvmName("ViewmodelKt")

package sk.tb.ib.tatraandroid.common

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.inmite.android.fw.async.execution.Tasks
import eu.inmite.android.fw.async.execution.impl.SimpleCallback
import eu.inmite.android.fw.async.iterface.ITask
import java.util.concurrent.Executor
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Where the loads run: the server calls are blocking, so they run off the main thread.
 */
internal var loadExecutor: Executor = Executors.newCachedThreadPool()

/**
 * Loads into the live data: Loading, then the block's result as Value, or its exception as
 * Failure.
 */
fun <T> launchInto(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) {
    liveData.setNow(NetworkData.Loading)
    loadExecutor.execute { liveData.postValue(runLoad(block)) }
}

/**
 * Reloads data that is shown: the value stays, marked Running, and the result replaces it; a
 * failure keeps the old value with Update.Error. Without a value it loads as launchInto does.
 */
fun <T> refreshNetworkData(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) {
    val current = liveData.value as? NetworkData.Value<T> ?: return launchInto(liveData, block)
    liveData.setNow(current.copy(update = Update.Running))
    loadExecutor.execute {
        liveData.postValue(
            when (val result = runLoad(block)) {
                is NetworkData.Failure -> current.copy(update = Update.Error(result.throwable))
                else -> result
            }
        )
    }
}

/**
 * The starting state is set at once on the main thread, so observers see it before the result.
 */
private fun <T> MutableLiveData<T>.setNow(state: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
}

private fun <T> runLoad(block: () -> T): NetworkData<T> = try {
    NetworkData.Value(block())
} catch (e: Exception) {
    NetworkData.Failure(e)
}

fun <T> loadInto(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launch(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchRequest(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchRequest(viewModel: ViewModel, liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchLoading(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchLoad(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> loadNetworkData(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

/**
 * Loads into the live data (which may hold other things too): Loading, then the block's result
 * as Value, or its exception as Failure.
 */
fun <T> runRequest(liveData: MutableLiveData<in NetworkData<T>>, block: () -> T) {
    @Suppress("UNCHECKED_CAST")
    val data = liveData as MutableLiveData<NetworkData<T>>
    data.setNow(NetworkData.Loading)
    loadExecutor.execute { data.postValue(runLoad(block)) }
}

fun <T> runRequest(viewModel: ViewModel, liveData: MutableLiveData<in NetworkData<T>>, block: () -> T) = runRequest(liveData, block)

fun <T> launchNetworkRequest(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchTask(viewModel: ViewModel, liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchForState(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> runAndPost(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> loadData(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

/**
 * Runs the block off the main thread; what it throws goes to the tasks' error handler.
 */
fun runAsync(block: () -> Unit) {
    launchAction(block)
}

fun launchAction(block: () -> Unit) {
    Tasks.executeDefault(ITask { block() }, object : SimpleCallback<Unit>() {})
}

fun launchAction(viewModel: ViewModel, block: () -> Unit) = launchAction(block)

/**
 * Runs the block in the background and sets its result on the live data; what it throws goes to
 * the tasks' error handler.
 */
fun <T> launchWithResult(liveData: MutableLiveData<T>, block: () -> T) {
    launchLiveData(liveData, block)
}

fun <T> launchWithResult(viewModel: ViewModel, liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> launchWithLiveData(viewModel: ViewModel, liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> MutableLiveData<NetworkData<T>>.loadAsync(block: () -> T) = launchInto(this, block)

@JvmName("loadAsyncInto")
fun <T> loadAsync(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> reloadInto(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = refreshNetworkData(liveData, block)

fun <T> postResult(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> MutableLiveData<in NetworkData<T>>.refreshLiveData(block: () -> T) = runRequest(this, block)

fun launchInBackground(block: () -> Unit) = launchAction(block)

/**
 * As launchWithLiveData, but a load that takes longer than the timeout (milliseconds) ends as
 * Failure with a TimeoutException.
 */
fun <T> launchWithLiveDataTimed(viewModel: ViewModel, liveData: MutableLiveData<NetworkData<T>>, timeoutMillis: Long, block: () -> T) {
    liveData.setNow(NetworkData.Loading)
    loadExecutor.execute {
        val task = FutureTask(block)
        loadExecutor.execute(task)
        liveData.postValue(
            try {
                NetworkData.Value(task.get(timeoutMillis, TimeUnit.MILLISECONDS))
            } catch (e: ExecutionException) {
                NetworkData.Failure(e.cause ?: e)
            } catch (e: TimeoutException) {
                task.cancel(true)
                NetworkData.Failure(e)
            }
        )
    }
}

fun <T> loadWithViewModel(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)

fun <T> ViewModel.loadInto(liveData: MutableLiveData<NetworkData<T>>, loader: () -> T) = launchInto(liveData, loader)

fun runInBackground(block: () -> Unit) = launchAction(block)
