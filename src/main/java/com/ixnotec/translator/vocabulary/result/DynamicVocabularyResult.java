package com.ixnotec.translator.vocabulary.result;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.result.Result;
import com.ixnotec.translator.result.Statistics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * A {@code DynamicVocabularyResult} contains the dynamic vocabulary result.
 */
public class DynamicVocabularyResult implements Result {

    /**
     * This stays null until parseResult finds an invalid result with a matching status.
     */
    private com.ixnotec.translator.result.Error[] errors;
    private JSONObject rootJsonObject;
    private final JSONObject resultJsonObject;

    private String id;
    private boolean isFinal;
    private Statistics statistics;

    /**
     * Constructs a {@code DynamicVocabularyResult} object.
     *
     * @param result The result from the server
     * @throws JSONException the result can't be parsed
     */
    private DynamicVocabularyResult(String result) throws JSONException {
        // Only the JSON is parsed here. Id, final flag, errors and statistics stay unset until
        // parseResult.
        resultJsonObject = getResultJsonObject(result);
    }

    /**
     * Creates an instance of the DynamicVocabularyResult object
     *
     * @param result The result value
     * @return DynamicVocabularyResult the result
     */
    public static DynamicVocabularyResult getInstance(String result) {
        try {
            return new DynamicVocabularyResult(result);
        } catch (JSONException jsonException) {
            // Malformed text or a missing inner object is turned into an unchecked exception, so
            // getInstance never returns null. The JSONException cause is not kept.
            throw new RuntimeException(NativeReporter.getString(32010));
        }
    }

    /**
     * Gets the result JSONObject.
     *
     * @param result The result value
     * @return JSONObject the parsed result
     * @throws JSONException the result can't be parsed
     */
    private JSONObject getResultJsonObject(String result) throws JSONException {
        // This is stored as a side effect because setId reads from the root, not from the inner
        // object returned here.
        rootJsonObject = new JSONObject(result);
        return rootJsonObject.getJSONObject(NativeReporter.getString(32011));
    }

    /**
     * Set the error json object.
     *
     * @param resultJsonObject the result json object
     * @throws JSONException JSONException object
     */
    private void setError(JSONObject resultJsonObject) throws JSONException {
        JSONArray errorJsonArray = resultJsonObject.getJSONArray(NativeReporter.getString(32012));
        // An empty array gives a zero-length errors array, not null.
        errors = new com.ixnotec.translator.result.Error[errorJsonArray.length()];

        for (int i = 0; i < errors.length; i++) {
            JSONObject errorJsonObject = errorJsonArray.getJSONObject(i);
            // Each entry needs both a numeric code and a string. A missing field stops the loop
            // and leaves the later slots null.
            com.ixnotec.translator.result.Error error = new com.ixnotec.translator.result.Error(errorJsonObject.getLong(NativeReporter.getString(32013)), errorJsonObject.getString(NativeReporter.getString(32014)));
            errors[i] = error;
        }
    }

    /**
     * Set the final flag.
     *
     * @param resultJsonObject the result json object
     * @throws JSONException JSONException object
     */
    private void setFinal(JSONObject resultJsonObject) throws JSONException {
        // org.json also accepts the strings "true" and "false" here. A missing key throws.
        isFinal = resultJsonObject.getBoolean(NativeReporter.getString(32015));
    }

    /**
     * Set the id.
     *
     * @throws JSONException JSONException object
     */
    private void setId() throws JSONException {
        id = rootJsonObject.getJSONObject(NativeReporter.getString(32016)).getString(NativeReporter.getString(32017));
    }

    /**
     * Sets the end and start time statistics, if present.
     *
     * @throws JSONException JSONException object
     */
    private void setStatistics() throws JSONException {
        // Statistics is left null when the key is absent. If either time is missing, statistics is
        // already assigned but incomplete.
        if (resultJsonObject.has(NativeReporter.getString(32018))) {
            JSONObject statisticsJsonObject = resultJsonObject.getJSONObject(NativeReporter.getString(32018));

            statistics = new Statistics();
            statistics.setEndTime(statisticsJsonObject.getString(NativeReporter.getString(32019)));
            statistics.setStartTime(statisticsJsonObject.getString(NativeReporter.getString(32020)));
        }
    }

    public com.ixnotec.translator.result.Error[] getErrors() {
        return errors;
    }

    /**
     * Gets the request id.
     *
     * @return id the ID associated with the request
     */
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return NativeReporter.getString(32021);
    }

    public Statistics getStatistics() {
        return statistics;
    }

    @Override
    public String getStatus() {
        try {
            return resultJsonObject.getString(NativeReporter.getString(32022));
        } catch (JSONException jsonException) {
            return null;
        }
    }

    public boolean isFinal() {
        return isFinal;
    }

    @Override
    public boolean isValid() {
        try {
            // A missing key counts as invalid rather than throwing.
            return resultJsonObject.getString(NativeReporter.getString(32023)).equals(NativeReporter.getString(32024));
        } catch (JSONException jsonException) {
            return false;
        }
    }

    @Override
    public Result parseResult() {
        String secondErrorStatus = NativeReporter.getString(32025);
        String firstErrorStatus = NativeReporter.getString(32026);

        try {
            // The id is read first. A failure here skips the final flag and everything after it,
            // and is only logged.
            setId();

            setFinal(resultJsonObject);

            if (!isValid()) {
                if (NativeReporter.getString(32027).equals(getStatus())) {
                    setError(resultJsonObject);
                }

                // This runs after the check above. A match here replaces any list read from the
                // result with a single error, code 1 or 2.
                if (firstErrorStatus.equals(getStatus())) {
                    errors = new com.ixnotec.translator.result.Error[]{
                            new com.ixnotec.translator.result.Error(1L, firstErrorStatus)};
                } else if (secondErrorStatus.equals(getStatus())) {
                    errors = new com.ixnotec.translator.result.Error[] {
                            new com.ixnotec.translator.result.Error(2L, secondErrorStatus)};
                }

                // Invalid results return without statistics. Callers tell them apart by isValid
                // and getErrors.
                return this;
            }

            setStatistics();
        } catch (JSONException jsonException) {
            // JSON failures are logged, not thrown. The result keeps whatever fields were set
            // before the failure.
            TLog.e(NativeReporter.getString(32028) + jsonException);
        }

        return this;
    }
}
