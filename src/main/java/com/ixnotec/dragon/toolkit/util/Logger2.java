package com.ixnotec.dragon.toolkit.util;

import android.util.Log;

import com.ixnotec.dragon.toolkit.util.internal.ClassNames;

import strings.NativeReporter;

/**
 * <p>
 * Wrapper for Android log functionality.
 * </p>
 *
 * The argument <code>className</code> in all methods below, if given, is used as a prefix of the
 * logged message.
 *
 */
public final class Logger2 {

    /**
     * Create an info message in the Android log.
     *
     * @param className String or class identifying origin of this message.
     * @param messageBuilder Message to be logged.
     */
    public static void logInfo(final Object className, final String messageBuilder) {
        Log.i(NativeReporter.a(19199), buildTag(className, messageBuilder));
    }

    /**
     * <p>
     * Log an error message together with a throwable in the Android log.
     * </p>
     *
     * @param className String or class identifying origin of this message.
     * @param messageBuilder Message to be logged.
     * @param t Throwable to be logged.
     */
    public static void logError(final Object className, final String messageBuilder, final Throwable t) {
        Log.e(NativeReporter.a(19200), buildTag(className, messageBuilder), t);
    }

    /**
     * <p>
     * Log a warning message in the Android log.
     * </p>
     *
     * @param className String or class identifying origin of this message.
     * @param messageBuilder Message to be logged.
     */
    public static void logWarning(final Object className, final String messageBuilder) {
        Log.w(NativeReporter.a(19201), buildTag(className, messageBuilder));
    }

    /**
     * <p>
     * Log an error message in the Android log.
     * </p>
     *
     * @param className String or class identifying origin of this message.
     * @param messageBuilder Message to be logged.
     */
    public static void logErrorMessage(final Object className, final String messageBuilder) {
        Log.e(NativeReporter.a(19202), buildTag(className, messageBuilder));
    }

    /**
     * Prefixes the message with a tag: a String is used as given, a Class by its name, and any
     * other object by its runtime class. A null className or an empty tag returns the message
     * unchanged.
     */
    private static String buildTag(final Object className, final String origTag) {

        if (className == null) {
            return origTag;
        }

        String tag = null;
        // The prefix is built only when this flag is false. Otherwise tag stays null and the plain
        // message is logged.
        if (!ClassNameCheck.loggingEnabled) {
            if (className instanceof String) {
                tag = (String) className;
            } else if (className instanceof Class<?>) {
                tag = ClassNames.getName((Class<?>) className);
            } else {
                tag = ClassNames.getName(className.getClass());
            }
        }
        // An empty String className adds no separator, so the message is not preceded by a bare
        // separator.
        if (tag == null || tag.length() == 0) {
            return origTag;
        } else {
            return tag + NativeReporter.a(19203) + origTag;
        }
    }

    /*
     * Flag computed once from this class's simple name; when set, no class-based prefix is added.
     */
    private static final class ClassNameCheck {
        /**
         * Set once at class initialisation from this nested class's own simple name. Renaming the
         * class therefore changes whether prefixes appear.
         */
        private static final boolean loggingEnabled;

        static {
            final String tag = ClassNameCheck.class.getSimpleName();
            loggingEnabled = !NativeReporter.a(65499).equals(tag);
        }
    }
}
