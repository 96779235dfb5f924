package com.ixnotec.logger;

import android.util.Log;

/** The translator log: one tag, messages to android.util.Log (a null message is written as "null"). */
public final class TLog {
    private static final String TAG = "TLog";

    private TLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
