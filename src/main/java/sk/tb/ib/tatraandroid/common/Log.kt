@file:JvmName("GeneralKt")

package sk.tb.ib.tatraandroid.common

import android.util.Log

private const val TAG = "TatraApp"

fun log(message: String?) {
    Log.d(TAG, message.toString())
}

/**
 * Logs the message with the subject (the object that logs, or the value the message is about).
 */
fun log(subject: Any?, message: String?) {
    Log.d(TAG, "$message $subject")
}

fun logDebug(message: String?) {
    Log.d(TAG, message.toString())
}

fun logDebug(value: Any?, label: String?) {
    Log.d(TAG, "$label: $value")
}

fun logInfo(message: String?) {
    Log.i(TAG, message.toString())
}

fun logInfo(subject: Any?, message: String?) {
    Log.i(TAG, "$message $subject")
}

fun logWarning(subject: Any?, message: String?) {
    Log.w(TAG, "$message $subject")
}

fun logError(message: String?) {
    Log.e(TAG, message.toString())
}

fun logError(throwable: Throwable?, message: String?) {
    Log.e(TAG, message.toString(), throwable)
}

fun logError(subject: Any?, message: String?) {
    Log.e(TAG, "$message $subject")
}

fun logError(subject: Any?, message: String?, throwable: Throwable?) {
    Log.e(TAG, "$message $subject", throwable)
}

fun logState(value: Any?, label: String?) = logDebug(value, label)

fun logFlag(value: Boolean, label: String?) = logDebug(value, label)

/**
 * Logs this value under the label and hands it on.
 */
fun <T> T.alsoLog(label: String?): T = also { logDebug(it, label) }

/**
 * Logs an exception that the screen recovers from.
 */
fun handleException(e: Throwable) = logError(e, e.message)
