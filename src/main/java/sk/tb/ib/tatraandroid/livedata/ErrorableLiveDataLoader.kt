package sk.tb.ib.tatraandroid.livedata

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

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
