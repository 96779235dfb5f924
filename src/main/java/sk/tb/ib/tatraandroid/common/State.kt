package sk.tb.ib.tatraandroid.common

/**
 * The state of an operation: running, done with its result, or failed with its error.
 */
sealed class State<out T> {

    object Loading : State<Nothing>()

    data class Success<out T>(val data: T) : State<T>()

    data class Failure(val error: Throwable) : State<Nothing>()
}
