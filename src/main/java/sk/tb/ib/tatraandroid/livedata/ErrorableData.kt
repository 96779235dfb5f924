package sk.tb.ib.tatraandroid.livedata

/**
 * One state of data loaded in the background: loading, a value, or the error that the load ended
 * in.
 */
class ErrorableData<T>(val state: State, val data: T?, val error: Throwable?) {

    enum class State {
        LOADING,
        VALUE,
        ERROR
    }
}
