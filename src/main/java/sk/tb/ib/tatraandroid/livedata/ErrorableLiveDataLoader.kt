package sk.tb.ib.tatraandroid.livedata

import android.os.Handler
import android.os.Looper
import eu.inmite.android.fw.async.execution.impl.SimpleCallback
import eu.inmite.android.fw.async.iterface.ITask
import java.util.concurrent.Executors

/**
 * Runs a load in the background and puts its states in liveData: loading, then the value or the
 * error.
 */
class ErrorableLiveDataLoader<T> {

    val liveData = ErrorableLiveData<T>()

    fun load(block: () -> T) {
        liveData.postLoading()
        executor.execute {
            try {
                liveData.postData(block())
            } catch (e: Exception) {
                liveData.postError(e)
            }
        }
    }

    fun bind(block: () -> T) = load(block)

    /**
     * Runs the task as load does; its failure also reaches the callback's onError on the main
     * thread.
     */
    fun execute(task: ITask<T>, callback: SimpleCallback<T>?) {
        liveData.postLoading()
        executor.execute {
            try {
                liveData.postData(task.run())
            } catch (e: Exception) {
                liveData.postError(e)
                callback?.let { Handler(Looper.getMainLooper()).post { it.onError(task, e) } }
            }
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
