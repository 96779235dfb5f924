package sk.tb.ib.tatraandroid

import android.util.Log

/**
 * The app's crash reports. The crash-reporting service is not part of this build, so reports go
 * to the log (tag "FirebaseApi").
 */
object FirebaseApi {

    private const val TAG = "FirebaseApi"

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun report(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }

    @JvmStatic
    fun recordException(throwable: Throwable) = logException(throwable)
}
