/*
 * A static gate in front of android.util.Log. Each method forwards to the matching Log level only
 * while loggingEnabled is true. The flag defaults to false, so nothing is logged until
 * setLoggingEnabled(true) is called.
 */
package com.bribetra.dot.core;

import android.util.Log;

import androidx.annotation.NonNull;

import strings.NativeReporter;

public class Logger {

    /**
     * Off by default. One switch covers every level and tag.
     */
    private static boolean loggingEnabled = false;

    static {
        NativeReporter.a(Logger.class, 1159);
    }

    /**
     * The check happens here, so callers still build message strings even while logging is off.
     */
    public static void e(@NonNull final String tag, @NonNull final String message) {
        if (loggingEnabled) {
            Log.e(tag, message);
        }
    }

    public static void i(@NonNull final String tag, @NonNull final String message) {
        if (loggingEnabled) {
            Log.i(tag, message);
        }
    }

    public static void w(@NonNull final String tag, @NonNull final String message) {
        if (loggingEnabled) {
            Log.w(tag, message);
        }
    }

    /**
     * The Throwable overloads pass the throwable on, so Log prints its stack trace after the
     * message.
     */
    public static void e(@NonNull final String tag, @NonNull final String message, @NonNull final Throwable throwable) {
        if (loggingEnabled) {
            Log.e(tag, message, throwable);
        }
    }

    public static void i(@NonNull final String tag, @NonNull final String message, @NonNull final Throwable throwable) {
        if (loggingEnabled) {
            Log.i(tag, message, throwable);
        }
    }

    public static void w(@NonNull final String tag, @NonNull final String message, @NonNull final Throwable throwable) {
        if (loggingEnabled) {
            Log.w(tag, message, throwable);
        }
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * The parameter shadows the static field, which is why the assignment is qualified with
     * Logger.
     */
    public static void setLoggingEnabled(final boolean loggingEnabled) {
        Logger.loggingEnabled = loggingEnabled;
    }
}
