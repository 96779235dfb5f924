package com.dynatrace.android.agent.util;

import android.util.Log;

import com.dynatrace.android.agent.Global;

/**
 * The agent's log. Debug and verbose output is written only while Global.DEBUG is set; warnings
 * and errors always.
 */
public final class Utility {

    private Utility() {
    }

    public static void log(String tag, String message) {
        if (Global.DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (Global.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (Global.DEBUG) {
            Log.v(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
