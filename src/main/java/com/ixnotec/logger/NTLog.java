package com.ixnotec.logger;

import android.util.Log;

/** The translator screen log: one tag, messages to android.util.Log (a null message is written as "null"). */
public final class NTLog {
    private static final String TAG = "NTLog";

    private NTLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
