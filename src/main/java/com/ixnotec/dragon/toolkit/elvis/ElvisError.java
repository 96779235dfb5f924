/*
 * Wraps a numeric recognizer error code and the message that Reason.reasonMessages holds for it,
 * found by using the code directly as an array index. Only the code is serialized. createFromJSON
 * range-checks the code before building the error, so the message is looked up again from the
 * table rather than read back from JSON.
 */
package com.ixnotec.dragon.toolkit.elvis;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

public class ElvisError implements JsonSerializable {
    private final int reasonCode;
    private final String reason;

    ElvisError(int reasonCode) {
        this.reasonCode = reasonCode;
        // There is no bounds check here: a code outside 0 to reasonMessages.length - 1 throws
        // ArrayIndexOutOfBoundsException, so callers must pass a valid index.
        this.reason = Reason.reasonMessages[reasonCode];
    }

    public static ElvisError createFromJSON(JSONObject json) throws JSONException {
        int code = json.getInt(NativeReporter.a(58910));
        // With ten messages in the table, valid codes are 0 through 9. A code of 10 or -1 becomes
        // a JSONException instead of an index failure in the constructor.
        if (code < 0 || code >= Reason.reasonMessages.length) {
            throw new JSONException(NativeReporter.a(58911));
        }
        return new ElvisError(code);
    }

    /**
     * @return A string describing the cause of the error.
     */
    public String getReason() {
        return reason;
    }

    /**
     * @return A code representing the cause of the error.
     *
     * @see ElvisError.Reason
     */
    public int getReasonCode() {
        return reasonCode;
    }

    /**
     * @return A JSONObject that contains the reason code.
     */
    @Override
    public JSONObject toJSON() {
        OptionalJsonObject jsonRecord = new OptionalJsonObject();
        // The reason text is left out because the constructor looks it up again from the code.
        jsonRecord.putOptional(NativeReporter.a(58912), reasonCode);
        return jsonRecord;
    }

    /**
     * @return The same string as {@link #getReason()}
     */
    @Override
    public final String toString() {
        return reason;
    }

    public static class Reason {

        public static final int NOT_INITIALIZED = 0;
        public static final int CONSTRAINT_DEF_ERROR = 0;
        public static final int FILE_ERROR = 0;
        public static final int MISSING_WORDLIST = 0;
        public static final int CANT_START = 0;
        public static final int AUDIO_FRAMES_DROPPED = 0;
        public static final int TRANSITION_DEF_ERROR = 0;
        public static final int WORDSLOT_DEF_ERROR = 0;
        public static final int CANCELED = 0;
        public static final int NO_RESULT = 0;
        private static final String[] reasonMessages;

        static {
            NativeReporter.a(Reason.class, 278);
            // An entry's array position is its reason code, so entries must keep their order for
            // getReasonCode and getReason to agree.
            reasonMessages = new String[] {
                NativeReporter.a(28803),
                NativeReporter.a(28804),
                NativeReporter.a(28805),
                NativeReporter.a(28806),
                NativeReporter.a(28807),
                NativeReporter.a(28808),
                NativeReporter.a(28809),
                NativeReporter.a(28810),
                NativeReporter.a(28801),
                NativeReporter.a(28802)
            };
        }
    }

}
