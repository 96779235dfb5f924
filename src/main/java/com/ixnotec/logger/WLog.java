package com.ixnotec.logger;

import android.util.Log;

/** The wake-up word log: one tag, messages to android.util.Log (a null message is written as "null"). */
public final class WLog {
    private static final String TAG = "WLog";

    private WLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
