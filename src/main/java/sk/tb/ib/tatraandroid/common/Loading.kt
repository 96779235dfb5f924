package sk.tb.ib.tatraandroid.common

import androidx.lifecycle.MutableLiveData
import eu.inmite.android.fw.async.execution.Tasks
import eu.inmite.android.fw.async.execution.impl.SimpleCallback
import eu.inmite.android.fw.async.iterface.ITask

/**
 * Loads into the live data as a background task (Loading, then Value or Failure) and gives the
 * task, which the caller may cancel.
 */
fun <T> startLoading(liveData: MutableLiveData<NetworkData<out T>>, block: () -> T): ITask<T> {
    liveData.value = NetworkData.Loading
    val task = ITask<T> { block() }
    Tasks.executeDefault(task, object : SimpleCallback<T>() {
        override fun onSuccess(result: T, task: ITask<*>?) {
            liveData.value = NetworkData.Value(result)
        }

        override fun onFailure(task: ITask<*>?, throwable: Throwable) {
            liveData.value = NetworkData.Failure(throwable)
        }
    })
    return task
}

/**
 * Runs the block as a background task and sets its result on the live data; an error goes to
 * the tasks' error handler.
 */
fun <T> launchLiveData(liveData: MutableLiveData<T>, block: () -> T): ITask<T> {
    val task = ITask<T> { block() }
    Tasks.executeDefault(task, object : SimpleCallback<T>() {
        override fun onSuccess(result: T, task: ITask<*>?) {
            liveData.value = result
        }
    })
    return task
}

fun <T> launchIntoLiveData(liveData: MutableLiveData<T>, block: () -> T) = launchLiveData(liveData, block)

fun <T> runIntoLiveData(liveData: MutableLiveData<T>, block: () -> T) = launchLiveData(liveData, block)

fun <T> getLiveDataFromServiceCall(liveData: MutableLiveData<T>, block: () -> T) = launchLiveData(liveData, block)

fun <T> loadLiveData(liveData: MutableLiveData<T>, block: () -> T) = launchLiveData(liveData, block)

fun <T> liveDataFromBlock(liveData: MutableLiveData<T>, block: () -> T) = launchLiveData(liveData, block)

fun <T> launchInViewModelWithLiveData(liveData: MutableLiveData<T>, block: () -> T) = launchLiveData(liveData, block)

/**
 * As launchInto: Loading, then the block's result as Value, or its error as Failure.
 */
@JvmName("launchIntoNetworkLiveData")
fun <T> launchIntoLiveData(liveData: MutableLiveData<NetworkData<T>>, block: () -> T) = launchInto(liveData, block)
