package com.ixnotec.dragon.toolkit.util.internal;

import com.ixnotec.dragon.toolkit.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Static utility methods pertaining to preconditions inside methods. They offer
 * a uniform way to generate error messages, with minimal code. In addition the
 * errors are logged before being thrown.
 *
 */
public final class Preconditions {

    /**
     * <p>
     * Ensures the truth of an expression involving one or more parameters. The generated {@link IllegalStateException} uses tag of the `source` in its
     * message if possible.
     * </p>
     *
     * @param source class or tag that identifies what the error message
     * @param expectedState Expression that defines the state of object
     * @throws IllegalStateException if <code>expectedState</code> is <code>false</code>.
     */
    public static void checkState(final Object source, final boolean expectedState) {
        // With no suffix, a tagged message is the tag plus a fixed separator only.
        checkState(source, expectedState, null);
    }

    /**
     * <p>
     * Ensures the truth of an expression involving one or more parameters. Throws an error if the expression is
     * false. The generated {@link IllegalStateException} uses `messageSuffix` in its message, together with tag of the `source` if possible.
     * </p>
     *
     * @param messageSuffix Error message to be appended to generated message including source name.
     */
    public static void checkState(final Object source, final boolean expectedState, String messageSuffix) {
        if (!expectedState) {
            /*
            * Generate tag from <code>source</code>.
            */
            String tag = null;
            // A String source is the tag itself, any other non-null object is named by its class,
            // and null gives no tag.
            if (source instanceof String) {
                tag = (String) source;
            } else if (source != null) {
                tag = ClassNames.getName(source.getClass());
            }
            final IllegalStateException ex;
            // Without a tag the exception carries only the suffix, or no message at all.
            if (tag == null) {
                /*
                * no tag available
                */
                if (messageSuffix == null) {
                    ex = new IllegalStateException();
                } else {
                    ex = new IllegalStateException(messageSuffix);
                }
            } else if (messageSuffix == null) {
                /*
                * tag without messageSuffix
                */
                ex = new IllegalStateException(tag + NativeReporter.a(69202));
            } else {
                /*
                 * messageSuffix With tag
                 */
                ex = new IllegalStateException(tag + NativeReporter.a(69203) + messageSuffix);
            }
            // Logged before throwing so the failure reaches the log even if a caller catches it.
            Logger2.logError(Preconditions.class, NativeReporter.a(69204), ex);
            throw ex;
        }
    }

    /**
     * <p>
     * Throws an exception containing a message that can be used to notify developers which one of their parameters caused the error together with a message
     * indicate that the parameter cannot be null. The message is also logged prior to being thrown.
     * </p>
     *
     * @param name Name of the parameter is used that requires validation.
     * @return <code>obj</code> for immediate use by caller.
     * @throws IllegalArgumentException if a non-null value is not provided
     */
    public static Object requireNonNull(final String name, final Object obj) {
        // Returning obj lets callers check and assign in one expression.
        if (obj == null) {
            throwIllegalArgument(name + NativeReporter.a(69199));
        }
        return obj;
    }
    
    /**
     * Same as {@link Preconditions#requireNonNull(String, Object)} but throws <code>JSONException</code>.
     * @param name name of the parameter
     * @param obj object to verify
     * @return the object
     * @throws JSONException
     */
    public static JSONObject requireJsonObject(final String name, final JSONObject obj) throws JSONException {
        if (obj == null) {
            // Throws JSONException directly and does not log it, unlike the checks routed through
            // throwIllegalArgument.
            throw new JSONException(name + NativeReporter.a(69201));
        }
        return obj;
    }

    /**
     * <p>
     * Checks that an array of objects contains at least one non-null value.
     * </p>
     *
     * @param name Name of the array.
     * @param objects Objects to be validated.
     * @throws IllegalArgumentException if a non-null value is not provided.
     */
    public static void requireAnyNonNull(final String name, final Object... objects) {
        // Passing no values counts as all null and throws; a null array itself throws
        // NullPointerException.
        for (final Object obj : objects) {
            if (obj != null) { // If any non-null value, return
                return;
            }
        }
        // If we get here all values are null.
        throwIllegalArgument(new StringBuilder(NativeReporter.a(69206)).append(name).append(NativeReporter.a(69207))
                .toString());
    }

    /**
     * <p>
     * Throws an error if a parameter of type {@link String} is null or empty. The thrown exception contains the name of the parameter that needs to be
     * non-null/non-empty. The error is also logged.
     * </p>
     *
     * @param name Name used to identify the nullOrEmpty parameter.
     * @param nullOrEmpty Parameter of type {@link String} that can <b>NOT</b> be null or empty.
     * @return <code>nullOrEmpty</code> for immediate use by caller.
     * @throws IllegalArgumentException if <code>nullOrEmpty</code> is null or empty.
     */
    public static String requireNonEmpty(final String name, final String nullOrEmpty) {
        // Only the length is tested, so a whitespace-only string passes.
        if (nullOrEmpty == null || nullOrEmpty.length() == 0) {
            throwIllegalArgument(name + NativeReporter.a(69200));
        }
        return nullOrEmpty;
    }
    

    /**
     * <p>
     * Checks that a list of items contains at least one non-null/non-empty string.
     * </p>
     *
     * @param name Name of the list.
     * @param strings Values to be validated.
     * @throws IllegalArgumentException if a non-null/non-empty string is not provided.
     */
    public static void requireAnyNonEmpty(final String name, final String... strings) {
        // As in requireNonEmpty, a whitespace-only string counts as non-empty. Passing no values
        // throws.
        for (final String str : strings) {
            if (str != null && str.length() > 0) { // If any non-empty value, return
                return;
            }
        }
        // If we get here all values are null or empty.
        throwIllegalArgument(new StringBuilder(NativeReporter.a(69208)).append(name).append(NativeReporter.a(69209))
                .toString());
    }

    /**
     * Checks that a boolean `expression` evaluates to true and returns appropriate exception if not.
     * 
     * @param name name of the parameter
     * @param value value for the message
     * @param expression expression to be verified
     * @throws IllegalArgumentException
     */
    public static void checkArgument(final String name, final String value, final boolean expression) {
        if (!expression) {
            // Not logged, unlike the other argument checks. A null value is appended as the text
            // "null".
            throw new IllegalArgumentException(name + NativeReporter.a(69205) + value);
        }
    }
    
    private static void throwIllegalArgument(final String msg) {
        // All the logged argument failures go through here, so each one is logged once with the
        // same text it is thrown with.
        final IllegalArgumentException e = new IllegalArgumentException(msg);
        Logger2.logErrorMessage(Preconditions.class, msg);
        throw e;
    }
    
    /**
     * A variant of {@link Preconditions#requireNonEmpty}. Allows value to be <code>null</code> but not empty.
     * @param name name of the checked string.
     * @param str string to check.
     * @return same string.
     */
    public static String requireNullOrNonEmpty(String name, String str) {
        // Null passes unchanged; only a zero-length string is rejected.
        if (str != null && str.length() == 0) {
            throwIllegalArgument(name + NativeReporter.a(69210));
        }
        return str;
    }
}
