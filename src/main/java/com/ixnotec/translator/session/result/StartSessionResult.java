package com.ixnotec.translator.session.result;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.result.Error;
import com.ixnotec.translator.result.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * The server's answer to a session start: the new session id, or the errors that refused it. It has the layout of the other results (DynamicVocabularyResult's keys): a result object with
 * a status and, on failure, a list of errors.
 */
public class StartSessionResult implements Result {

    private final JSONObject resultJsonObject;
    private Error[] errors;
    private String sessionId;

    private StartSessionResult(String result) throws JSONException {
        resultJsonObject = new JSONObject(result).getJSONObject(NativeReporter.getString(32011));
    }

    public static StartSessionResult getInstance(String result) {
        try {
            return new StartSessionResult(result);
        } catch (JSONException jsonException) {
            throw new RuntimeException(NativeReporter.getString(32010));
        }
    }

    public Error[] getErrors() {
        return errors;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getStatus() {
        return resultJsonObject.optString(NativeReporter.getString(32022), null);
    }

    @Override
    public boolean isValid() {
        return NativeReporter.getString(32024).equals(resultJsonObject.optString(NativeReporter.getString(32023), null));
    }

    /** Errors are read only from an invalid result; a JSON failure is logged and leaves what was set. */
    @Override
    public Result parseResult() {
        try {
            if (!isValid()) {
                JSONArray errorJsonArray = resultJsonObject.optJSONArray(NativeReporter.getString(32012));
                errors = new Error[errorJsonArray == null ? 1 : errorJsonArray.length()];
                if (errorJsonArray == null) {
                    errors[0] = new Error(1L, getStatus());
                }
                for (int i = 0; errorJsonArray != null && i < errors.length; i++) {
                    JSONObject errorJsonObject = errorJsonArray.getJSONObject(i);
                    errors[i] = new Error(errorJsonObject.getLong(NativeReporter.getString(32013)),
                            errorJsonObject.getString(NativeReporter.getString(32014)));
                }
                return this;
            }
            // The session id stands under the key that tasks send it with (TaskBuilder).
            sessionId = resultJsonObject.getString(NativeReporter.getString(71064));
        } catch (JSONException jsonException) {
            TLog.e(NativeReporter.getString(32028) + jsonException);
        }
        return this;
    }
}
