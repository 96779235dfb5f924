package com.dortevik.revelocksdklib.services;

import android.util.Log;

import com.dortevik.revelocksdklib.DortevikConstants;

/**
 * The SDK's log. Instance messages are written only while support logs are enabled
 * (instanceLogging); the rest follows DortevikConstants.LOG_LEVEL.
 */
public class Logger2 {

    public static boolean instanceLogging;

    private static final String TAG = "DortevikSdk";

    private final String owner;

    public Logger2(Object owner) {
        this.owner = owner.getClass().getSimpleName();
    }

    public static boolean isInfoEnabled() {
        return DortevikConstants.LOG_LEVEL >= 3;
    }

    public static boolean isVerboseEnabled() {
        return DortevikConstants.LOG_LEVEL >= 5;
    }

    public void logInstance(String format, Object... args) {
        if (instanceLogging) {
            Log.i(TAG, owner + ": " + String.format(format, args));
        }
    }

    public static void warnRaw(String message) {
        Log.w(TAG, message);
    }

    /** Each line of the text as an entry of its own, as the platform log cuts long entries. */
    public static void infoLines(String text) {
        if (isInfoEnabled()) {
            for (String line : text.split("\n")) {
                Log.i(TAG, line);
            }
        }
    }
}
