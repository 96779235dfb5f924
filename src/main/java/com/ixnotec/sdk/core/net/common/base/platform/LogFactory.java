package com.ixnotec.sdk.core.net.common.base.platform;

import android.util.Log;

/** Hands out the loggers of this package's callers; they write to android.util.Log under the caller's class name. */
public final class LogFactory {

    private LogFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
        }

        public void error(String message) {
            Log.e(tag, message);
        }
        public boolean isErrorEnabled() {
            return Log.isLoggable(tag, Log.ERROR);
        }
        public boolean isDebugEnabled() {
            return Log.isLoggable(tag, Log.DEBUG);
        }
    }
}
