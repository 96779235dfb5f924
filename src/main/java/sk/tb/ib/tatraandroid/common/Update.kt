package sk.tb.ib.tatraandroid.common

/**
 * The state of a reload of data that is already shown (NetworkData.Value).
 */
sealed class Update {
    object NotRunning : Update()
    object Running : Update()
    data class Error(val throwable: Throwable) : Update()
}
