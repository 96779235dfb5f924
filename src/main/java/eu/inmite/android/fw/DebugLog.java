/*
 * Writes error messages to the Android log when minLevel allows it, and passes every error to all
 * registered IEventCallback listeners whatever the level. The static tag is used for the
 * default-tag path and for reporting callback failures, and minLevel gates the platform write.
 * Callbacks live in a set created in the static initializer.
 */
package eu.inmite.android.fw;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import strings.NativeReporter;

/**
 * Android logging facility that also notifies registered callbacks about logged events.
 */
public final class DebugLog {

    public static enum Level {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT), NONE(
                10);

        int value;

        Level(int value) {
            this.value = value;
        }
    }

    public static class HandledException extends Exception {
    }

    private static String tag;
    private static int minLevel;
    /**
     * LinkedHashSet notifies callbacks in insertion order and drops duplicate registrations.
     */
    private static Set<IEventCallback> callbacks;

    static {
        NativeReporter.init(DebugLog.class, 894);
        callbacks = new LinkedHashSet<IEventCallback>();
    }

    private DebugLog() {
    }

    private static void notifyCallbacks(Level level, String tag, String msg, Throwable thr) {
        if (thr != null) {
            // Callbacks get a single string: the throwable's simple class name and message are
            // appended to msg after a separator. The platform log instead receives the throwable
            // separately.
            msg += thr.getClass().getSimpleName() + NativeReporter.get(2377) + thr.getMessage();
        }
        // The try wraps the whole loop, so an exception from one callback skips the remaining
        // callbacks and is reported once through Log.wtf under the default tag.
        try {
            for (IEventCallback callback : callbacks) {
                callback.onEvent(level, tag, msg);
            }
        } catch (Exception e) {
            Log.wtf(DebugLog.tag, NativeReporter.get(2378), e);
        }
    }

    /**
     * Sends a {@link Level#ERROR} log message if the minimum log level allows it; callbacks are always notified.
     */
    public static int logError(String tag, String msg, Throwable thr) {
        // When the level check filters the message out, 0 is returned instead of the Log.e result,
        // but callbacks are still notified.
        int result = 0;
        if (minLevel <= Log.ERROR) {
            result = Log.e(tag, msg, thr);
        }
        notifyCallbacks(Level.ERROR, tag, msg, thr);
        return result;
    }

    /**
     * Same as {@link #logError(String, String, Throwable)}, with default tag.
     */
    public static int logErrorDefaultTag(String msg, Throwable thr) {
       return logError(tag, msg, thr);
    }

    public static interface IEventCallback {
        void onEvent(Level level, String tag, String msg);
    }
}
