/*
 * Turns a Throwable into a JSON error event. createBaseEvent gets the class name, a byte-limited
 * message and a byte-limited stack trace through getExceptionInfo, and each createErrorEvent
 * variant then adds its own fields, logs the result and returns it. The one-argument variant adds
 * two more boolean flags; the two-argument variant stores the caller's value plus one flag. An
 * oversized message is cut at a byte count and an oversized trace at separator boundaries, and
 * both get a marker string appended. A JSONException is logged and becomes a null result.
 */
package com.dynatrace.agent.events.error;

import com.dynatrace.android.agent.util.Utility;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Holds only static methods plus the ExceptionInfo holder, so nothing carries state from one call
 * to the next.
 */
public class ErrorEvent {
    /**
     * @param throwable the throwable object
     * @return the error event json, or null if it could not be built
     */
    public static JSONObject createErrorEvent(Throwable throwable) {
        // The throwable must be non-null: a null reaches printStackTrace in getExceptionInfo, and
        // the NullPointerException it raises is not caught here.
        final String TAG = NativeReporter.getString(40766);
        try {
            JSONObject errorEventJSON = createBaseEvent(throwable);
            // Adds two boolean flags on top of the base fields; unlike the two-argument variant,
            // no caller value is stored.
            errorEventJSON.put(NativeReporter.getString(40767), true);

            errorEventJSON.put(NativeReporter.getString(40768), true);

            Utility.logDebug(TAG, NativeReporter.getString(40769) + errorEventJSON);
            return errorEventJSON;
        } catch (JSONException e) {
            // Only JSONException is caught and it ends in a null return, so callers must check for
            // null.
            Utility.logDebug(TAG, NativeReporter.getString(40770));
        }
        return null;
    }

    /**
     * @param throwable the throwable object
     * @param fatalKey the value stored in the event
     * @return the error event json, or null if it could not be built
     */
    public static JSONObject createErrorEvent(Throwable throwable, String fatalKey) {
        // Same steps as the one-argument variant, except that the caller's fatalKey is stored as a
        // value in place of the first extra flag.
        final String TAG = NativeReporter.getString(40771);
        try {
            JSONObject errorEventJSON = createBaseEvent(throwable);

            errorEventJSON.put(NativeReporter.getString(40772), fatalKey);
            errorEventJSON.put(NativeReporter.getString(40773), true);

            Utility.logDebug(TAG, NativeReporter.getString(40774) + errorEventJSON);
            return errorEventJSON;
        } catch (JSONException e) {
            Utility.logDebug(TAG, NativeReporter.getString(40775));
        }
        return null;
    }

    /**
     * Lets JSONException propagate to both createErrorEvent variants, which catch it.
     */
    private static JSONObject createBaseEvent(Throwable throwable) throws JSONException {
        // stack trace limited to 224000 bytes, message to 24000 bytes
        final ExceptionInfo exceptionInfo = getExceptionInfo(throwable, 224000, 24000);
        JSONObject errorEventJSON = new JSONObject();
        // This flag is written on every event before any optional field; the fields below are left
        // out entirely when their value is null.
        errorEventJSON.put(NativeReporter.getString(40776), true);
        if (exceptionInfo.getMessage() != null) {
            errorEventJSON.put(NativeReporter.getString(40777), exceptionInfo.getMessage());
        }
        // getClass().getName() never returns null, so in practice the class name is always
        // present.
        if (exceptionInfo.getClassName() != null) {
            errorEventJSON.put(NativeReporter.getString(40778), exceptionInfo.getClassName());
        }
        if (exceptionInfo.getStackTrace() != null) {
            errorEventJSON.put(NativeReporter.getString(40779), exceptionInfo.getStackTrace());
        }
        return errorEventJSON;
    }

    /**
     * The caller picks both byte limits. The trace text is the whole printStackTrace output, which
     * for a plain Throwable also prints its cause and suppressed exceptions, and it is limited
     * separately from the message.
     */
    public static ExceptionInfo getExceptionInfo(Throwable throwable, int stacktraceByteLimit, int messageByteLimit) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        //we have the full printStackTrace of exception

        String fullStackTrace = stringWriter.toString();
        String limitedMessage = null;
        String limitedStackTrace = null;
        // A null message stays null, so createBaseEvent leaves that field out.
        if (throwable.getMessage() != null) {
            limitedMessage = limitMessage(throwable.getMessage(), messageByteLimit);
        }

        // The trace is kept only when the throwable has stack frames; with an empty frame array
        // the result carries no trace, even though the printed text would still hold the header
        // line.
        if (throwable.getStackTrace().length > 0) {
            limitedStackTrace = limitStackTrace(fullStackTrace, stacktraceByteLimit);
        }

        return new ExceptionInfo(throwable.getClass().getName(), limitedMessage, limitedStackTrace);
    }

    /**
     * Returns the input unchanged when it fits; only oversized traces go through truncateStackTrace().
     */
    private static String limitStackTrace(String stackTrace, int maxBytes) {
        // Size is measured in the platform default charset, and a trace at or under maxBytes is
        // returned as is.
        int stackTraceSize = stackTrace.getBytes().length;
        if (stackTraceSize > maxBytes) {
            stackTrace = truncateStackTrace(stackTrace, maxBytes);
        }
        return stackTrace;
    }

    /**
     * Cuts the encoded bytes at exactly maxBytes and decodes them with the default charset, so a
     * cut inside a multi-byte character decodes to a replacement character. The appended marker
     * makes the result longer than maxBytes. Example: a 30000-byte message with limit 24000 keeps
     * bytes 0 to 23999 plus the marker.
     */
    private static String limitMessage(String message, int maxBytes) {
        byte[] messageBytes = message.getBytes();
        if (messageBytes.length > maxBytes) {
            message = new String(messageBytes, 0, maxBytes) + NativeReporter.getString(40780);
        }
        return message;
    }

    /**
     * Keeps whole parts from the start while their running total fits, charging each part its
     * UTF-8 length plus one byte. Example with maxBytes 10 and parts of 3, 4 and 2 bytes: 0+3+1=4
     * fits, 4+4+1=9 fits, 9+2+1=12 does not, so two parts are kept.
     */
    private static String truncateStackTrace(String message, int maxBytes) {
        StringBuilder truncatedMessage = new StringBuilder();
        String separator = NativeReporter.getString(40781);

        // split reads the separator as a regular expression and drops trailing empty parts, while
        // append below writes it back literally.
        String[] parts = message.split(separator);
        int accumulatedBytes = 0;

        for (String part : parts) {
            int partBytes = part.getBytes(StandardCharsets.UTF_8).length;

            // Stop once adding this part would exceed the byte limit (one extra byte counted per part)
            if (accumulatedBytes + partBytes + 1 > maxBytes) {
                // Stops at the first part that does not fit, so later, smaller parts are never
                // tried and the result stays a prefix of the trace.
                break;
            }

            truncatedMessage.append(part).append(separator);
            accumulatedBytes += partBytes + 1;
        }
        // The marker is appended even when no part fits, so the result is never empty.
        truncatedMessage.append(NativeReporter.getString(40782));
        return truncatedMessage.toString();
    }

    /**
     * Carries the three values computed by getExceptionInfo; nothing changes them after
     * construction because there are no setters.
     */
    public static class ExceptionInfo {
        // exception class name
        private String className;
        // limited exception message
        private String message;
        // limited stack trace
        private String stackTrace;

        public ExceptionInfo(String className, String message, String stackTrace) {
            this.className = className;
            this.message = message;
            this.stackTrace = stackTrace;
        }

        public String getClassName() {
            return className;
        }

        public String getMessage() {
            return message;
        }

        public String getStackTrace() {
            return stackTrace;
        }
    }
}
