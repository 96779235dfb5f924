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
    data class Value<out T>(val value: T, val update: Update = Update.NotRunning) : NetworkData<T>() {
        val data: T
            get() = value
    }

    data class Failure<out T>(val throwable: Throwable) : NetworkData<T>() {
        val error: Throwable
            get() = throwable
    }
}

fun NetworkData<*>?.isSuccess(): Boolean = this is NetworkData.Value

fun NetworkData<*>?.isError(): Boolean = this is NetworkData.Failure

fun NetworkData<*>?.isInProgress(): Boolean = this is NetworkData.Loading

@JvmName("isSuccessOf")
fun isSuccess(data: NetworkData<*>?): Boolean = data.isSuccess()

@JvmName("isErrorOf")
fun isError(data: NetworkData<*>?): Boolean = data.isError()

@JvmName("isInProgressOf")
fun isInProgress(data: NetworkData<*>?): Boolean = data.isInProgress()

/**
 * A loaded value, as the Compose screens name it.
 */
typealias ValueState<T> = NetworkData.Value<T>

fun isFailure(data: NetworkData<*>?): Boolean = data is NetworkData.Failure

fun isLoading(data: NetworkData<*>?): Boolean = data is NetworkData.Loading

@JvmName("isValueIn")
fun isValue(data: NetworkData<*>?): Boolean = data is NetworkData.Value
