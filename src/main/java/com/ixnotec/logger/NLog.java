package com.ixnotec.logger;

import android.util.Log;

/** The chat log: one tag, messages to android.util.Log (a null message is written as "null"). */
public final class NLog {
    private static final String TAG = "NLog";

    private NLog() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
