package com.ixnotec.nina.mobile;

import android.util.Log;

import strings.NativeReporter;

/**
 * Logging utility with an adjustable log level. In debug builds each message is prefixed
 * with the elapsed time and the caller's source location.
 */
final class NinaLog {

    /**
     * Nina's default log level.
     */
    private static final NinaLogLevel defaultLevel = NinaLogLevel.WARNING;

    /**
     * Created in the static initializer, so every log call below needs the class to have finished
     * loading.
     */
    private static LogWriter writer;
    private static boolean debugBuild;

    /**
     * Writes entries that are enabled by the current log level to the Android log.
     */
    static class LogWriter {

        private NinaLogLevel level;

        void writeStackTrace(String tag, StackTraceElement[] stackTrace,
                boolean prefixAfterDebugOnly) {
            if (!isEnabled(NinaLogLevel.ERROR)) {
                return;
            }
            for (StackTraceElement stackElement : stackTrace) {
                // Debug builds prefix each frame with its location. Release builds write frames
                // only when prefixAfterDebugOnly is false.
                if (NinaLog.debugBuild) {
                    Log.e(tag, callerLocation() + stackElement);
                } else if (!prefixAfterDebugOnly) {
                    Log.e(tag, stackElement.toString());
                }
            }
        }

        void writeError(String tag, String msg, boolean prefixAfterDebugOnly) {
            if (!isEnabled(NinaLogLevel.ERROR)) {
                return;
            }
            // Release builds write with a fixed prefix, except when prefixAfterDebugOnly is true.
            // In that case nothing is written, which is what logWarningDebug relies on.
            if (NinaLog.debugBuild) {
                Log.e(tag, callerLocation() + msg);
            } else if (!prefixAfterDebugOnly) {
                Log.e(tag, NativeReporter.getString(66527) + msg);
            }
        }

        void writeWarning(String tag, String msg, boolean prefixAfterDebugOnly) {
            if (!isEnabled(NinaLogLevel.WARNING)) {
                return;
            }
            if (NinaLog.debugBuild) {
                Log.w(tag, callerLocation() + msg);
            } else if (!prefixAfterDebugOnly) {
                Log.w(tag, NativeReporter.getString(66528) + msg);
            }
        }

        void writeInfo(String tag, String msg, boolean prefixAfterDebugOnly) {
            if (!isEnabled(NinaLogLevel.INFO)) {
                return;
            }
            // Unlike error and warning, release builds write info only when prefixAfterDebugOnly
            // is true, which happens through logInfoDebug. Plain logInfo writes nothing there.
            if (NinaLog.debugBuild) {
                Log.i(tag, callerLocation() + msg);
            } else if (prefixAfterDebugOnly) {
                Log.i(tag, msg);
            }
        }

        void writeDebug(String tag, String msg) {
            if (!isEnabled(NinaLogLevel.DEBUG)) {
                return;
            }
            // Debug and verbose entries appear only in debug builds, whatever the level.
            if (NinaLog.debugBuild) {
                Log.d(tag, callerLocation() + msg);
            }
        }

        void writeVerbose(String tag, String msg) {
            if (!isEnabled(NinaLogLevel.VERBOSE)) {
                return;
            }
            if (NinaLog.debugBuild) {
                Log.v(tag, callerLocation() + msg);
            }
        }

        /**
         * setLevel(null) makes this throw on the next log call.
         */
        boolean isEnabled(final NinaLogLevel queriedLevel) {
            return getLevel().allows(queriedLevel);
        }

        private static String callerLocation() {
            // Adding or removing a call level between the public NinaLog method and here moves the
            // caller away from index 5 and reports the wrong location.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Index 5 is the code that called the NinaLog method.
            return NativeReporter.getString(66523) + SystemInfo2.elapsedSinceStart() + NativeReporter.getString(66524)
                    + stackTrace[5].getFileName() + NativeReporter.getString(66525)
                    + stackTrace[5].getLineNumber() + NativeReporter.getString(66526);
        }

        String stackTraceOf(Throwable t) {
            return Log.getStackTraceString(t);
        }

        /**
         * set the current log level
         *
         * @param level
         */
        void setLevel(NinaLogLevel level) {
            this.level = level;
        }

        /**
         * get the current log level
         *
         * @return the current log level
         */
        NinaLogLevel getLevel() {
            return level;
        }

        LogWriter() {
            // set level to debug if defined otherwise as defaultLevel level
            this.level = SystemInfo2.isDebugEnabled() ? NinaLogLevel.DEBUG : defaultLevel;
        }
    }

    /**
     * Writes an error log entry.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param stackTraceElements
     */
    static void logStackTrace(String tag, StackTraceElement[] stackTraceElements) {
        writer.writeStackTrace(tag, stackTraceElements, false);
    }

    /**
     * Writes an error log entry.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logError(String tag, String msg) {
        writer.writeError(tag, msg, false);
    }

    /**
     * Writes a warning log entry.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logWarning(String tag, String msg) {
        writer.writeWarning(tag, msg, false);
    }

    /**
     * Writes a warning log entry in debug builds only.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logWarningDebug(String tag, String msg) {
        writer.writeWarning(tag, msg, true);
    }

    /**
     * Writes an info log entry.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logInfo(String tag, String msg) {
        writer.writeInfo(tag, msg, false);
    }

    /**
     * Writes an info log entry.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logInfoDebug(String tag, String msg) {
        writer.writeInfo(tag, msg, true);
    }

    /**
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logDebug(String tag, String msg) {
        writer.writeDebug(tag, msg);
    }

    /**
     * Writes a verbose log entry.
     *
     * @param tag Tag to classify the log entry; must not be null.
     * @param msg Message to log; must not be null.
     */
    static void logVerbose(String tag, String msg) {
        writer.writeVerbose(tag, msg);
    }

    static NinaLogLevel getLevel() {
        return writer.getLevel();
    }

    static void setLevel(NinaLogLevel level) {
        writer.setLevel(level);
    }

    static String getStackTraceText(Throwable t) {
        return writer.stackTraceOf(t);
    }

    static boolean isLevelEnabled(NinaLogLevel level) {
        return writer.isEnabled(level);
    }

    static void logLeveled(NinaLogLevel level, String tag, String msg) {
    }

    static {
        // Read once at class load, so a later change to the debug setting does not affect which
        // entries are written.
        debugBuild = SystemInfo2.isDebugEnabled();
        writer = new LogWriter();
    }
}
