/*
 * Writes SDK log lines through android.util.Log, filtered by the level the SDK is configured with.
 * Each public shortcut fixes a LogLevel and forwards to one of the two log methods. The shorter
 * log delegates with a null throwable, so every call ends in the throwable-aware one. That method
 * picks a Log function from one of two per-level tables built once in the static block.
 */
package com.ralderel.sdk.core.internal.utils;

import static com.ralderel.sdk.core.debug.LogLevel.DEBUG;
import static com.ralderel.sdk.core.debug.LogLevel.ERROR;
import static com.ralderel.sdk.core.debug.LogLevel.INFO;
import static com.ralderel.sdk.core.debug.LogLevel.VERBOSE;
import static com.ralderel.sdk.core.debug.LogLevel.WARN;

import android.text.TextUtils;
import android.util.Log;

import com.ralderel.sdk.core.Ralderel;
import com.ralderel.sdk.core.debug.LogLevel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import strings.E;

/**
 * Static facade that routes each LogLevel to the matching android.util.Log method. Messages below
 * Ralderel.getLogLevel() are dropped.
 */
public class Logger {

    /**
     * Log.v and its siblings return an int; these void interfaces let method references to them be
     * stored in the level tables with the result discarded.
     */
    @FunctionalInterface
    private interface LoggerFunction {
        void accept(String tag, String msg);
    }

    @FunctionalInterface
    private interface ThrowableLoggerFunction {
        void accept(String tag, String msg, Throwable throwable);
    }

    private static final String TAG = null;
    private static final Map<LogLevel, LoggerFunction> LOGGERS;
    private static final Map<LogLevel, ThrowableLoggerFunction> THROWABLE_LOGGERS;

    static {
        E.a(Logger.class, 1388);
        // Keyed by level in an EnumMap and then wrapped unmodifiable, so the table stays fixed
        // after class initialization.
        EnumMap<LogLevel, LoggerFunction> loggers = new EnumMap<>(LogLevel.class);
        loggers.put(VERBOSE, Log::v);
        loggers.put(DEBUG, Log::d);
        loggers.put(INFO, Log::i);
        loggers.put(WARN, Log::w);
        loggers.put(ERROR, Log::e);

        LOGGERS = Collections.unmodifiableMap(loggers);

        EnumMap<LogLevel, ThrowableLoggerFunction> throwableLoggers = new EnumMap<>(LogLevel.class);
        throwableLoggers.put(VERBOSE, Log::v);
        throwableLoggers.put(DEBUG, Log::d);
        throwableLoggers.put(INFO, Log::i);
        throwableLoggers.put(WARN, Log::w);
        throwableLoggers.put(ERROR, Log::e);

        THROWABLE_LOGGERS = Collections.unmodifiableMap(throwableLoggers);

    }

    public static void d(String tag, String msg, Object... params) {
        log(DEBUG, tag, msg, params);
    }

    public static void e(String tag, String msg, Object... params) {
        log(ERROR, tag, msg, params);
    }

    private static LoggerFunction getLogger(LogLevel level) {
        return getLogger(level, LOGGERS, Log::e);
    }

    public static void i(String tag, String msg, Object... params) {
        log(INFO, tag, msg, params);
    }

    public static void log(LogLevel level, String tag, String msg, Object... params) {
        log(level, tag, msg, null, params);
    }

    public static void v(String tag, String msg, Object... params) {
        log(VERBOSE, tag, msg, params);
    }

    public static void w(String tag, String msg, Object... params) {
        log(WARN, tag, msg, params);
    }

    /**
     * Because Throwable is more specific than Object, an exception given as the third argument
     * binds to this overload and is logged as a throwable rather than joined into the message as a
     * param.
     */
    public static void d(String tag, String msg, Throwable throwable, Object... params) {
        log(DEBUG, tag, msg, throwable, params);
    }

    public static void e(String tag, String msg, Throwable throwable, Object... params) {
        log(ERROR, tag, msg, throwable, params);
    }

    /**
     * Shared lookup for both tables: a level with no entry is still logged through defaultLogger,
     * after an error line that includes that level.
     */
    private static <L> L getLogger(LogLevel level, Map<LogLevel, L> loggers, L defaultLogger) {
        L logger = loggers.get(level);
        if (logger == null) {
            logger = defaultLogger;
            Log.e(TAG, E.a(7918) + level);
        }
        return logger;
    }

    public static void i(String tag, String msg, Throwable throwable, Object... params) {
        log(INFO, tag, msg, throwable, params);
    }

    /**
     * Params and the throwable are written only when Ralderel.enableDebugOutput is set. Otherwise
     * only msg reaches the log.
     */
    public static void log(LogLevel level, String tag, String msg, Throwable throwable, Object... params) {
        if (level.isLowerThen(Ralderel.getLogLevel())) {
            return;
        }

        if (Ralderel.enableDebugOutput) {
            // Params are joined with a separator and appended directly after msg; with no params
            // the join yields an empty string, so debugMsg equals msg. Example: msg "sync" with
            // params 3 and "ok" gives "sync" followed by 3 and ok, with the separator between
            // them.
            var debugMsg = msg + TextUtils.join(E.a(7919), params);
            if (throwable != null) {
                getThrowableLogger(level).accept(tag, debugMsg, throwable);
            } else {
                getLogger(level).accept(tag, debugMsg);
            }
        } else {
            getLogger(level).accept(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable throwable, Object... params) {
        log(VERBOSE, tag, msg, throwable, params);
    }

    public static void w(String tag, String msg, Throwable throwable, Object... params) {
        log(WARN, tag, msg, throwable, params);
    }

    private Logger() {
    }

    private static ThrowableLoggerFunction getThrowableLogger(LogLevel level) {
        return getLogger(level, THROWABLE_LOGGERS, Log::e);
    }
}
