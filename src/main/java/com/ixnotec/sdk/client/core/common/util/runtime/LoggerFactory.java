package com.ixnotec.sdk.client.core.common.util.runtime;

import android.util.Log;

/** Hands out the loggers of this package's callers; they write to android.util.Log under the caller's class name. */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger2 getLogger(Class<?> owner) {
        return new Logger2(owner.getSimpleName());
    }

    public static final class Logger2 {
        private final String tag;

        Logger2(String tag) {
            this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
        }

        public void error(String message) {
            Log.e(tag, message);
        }
        public void info(String message) {
            Log.i(tag, message);
        }
        public void debug(String message) {
            Log.d(tag, message);
        }
        public void debug(String message, Throwable t) {
            Log.d(tag, message, t);
        }
        public boolean isErrorEnabled() {
            return Log.isLoggable(tag, Log.ERROR);
        }
        public boolean isWarnEnabled() {
            return Log.isLoggable(tag, Log.WARN);
        }
        public boolean isDebugEnabled() {
            return Log.isLoggable(tag, Log.DEBUG);
        }
        /** The value as it goes into a log line. */
        public static String format(Object value) {
            return String.valueOf(value);
        }

        public boolean isTraceEnabled() {
            return Log.isLoggable(tag, Log.VERBOSE);
        }
    }
}
