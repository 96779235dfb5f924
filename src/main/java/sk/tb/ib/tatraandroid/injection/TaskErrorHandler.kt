package sk.tb.ib.tatraandroid.injection

import eu.inmite.android.fw.async.iterface.IErrorHandler

/**
 * Keeps the last error of the app's background tasks for a screen that shows it later (the
 * entrance screen shows it in a dialog); the task's own callback gets the error too.
 */
class TaskErrorHandler : IErrorHandler {

    @Volatile
    private var lastError: Throwable? = null

    override fun handleError(exception: Throwable): Boolean {
        lastError = exception
        return false
    }

    fun hasError(): Boolean = lastError != null

    /**
     * The kept error, which is then forgotten.
     */
    fun lastError(): Throwable? = lastError.also { lastError = null }
}
