package sk.tb.ib.tatraandroid.common

/**
 * The state of data loaded from the server: nothing asked yet, loading, loaded, or failed.
 */
sealed class NetworkData<out T> {

    object Null : NetworkData<Nothing>()

    object Loading : NetworkData<Nothing>()

    /**
     * Loaded data; update tells whether a reload of it is running or has failed.
     */
    data class Value<out T>(val value: T, val update: Update = Update.NotRunning) : NetworkData<T>()

    data class Failure<out T>(val throwable: Throwable) : NetworkData<T>() {
        val error: Throwable
            get() = throwable
    }
}

/**
 * A loaded value, as the Compose screens name it.
 */
typealias ValueState<T> = NetworkData.Value<T>
