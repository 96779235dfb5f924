/*
 * Wraps the JSON text of a speech synthesis response. getInstance parses it and keeps both the
 * root object and a nested result object. parseResult then fills the id and final flag and,
 * depending on isValid, either the optional statistics or the error list. getStatus and isValid
 * read the JSON on each call and need no prior parse. toString hands back the text exactly as it
 * was given.
 */
package com.ixnotec.translator.synthesis.result;

import com.ixnotec.translator.result.Error;
import com.ixnotec.translator.result.Result;
import com.ixnotec.translator.result.Statistics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Results of a speech synthesis request.
 */

public class SynthesisResult implements Result {

    private JSONObject resultJsonObject;

    private Error[] errors;
    private String id;
    private boolean isFinal;
    private Statistics statistics;

    private final JSONObject rootJsonObject;
    private final String resultString;

    /**
     * A string that is not JSON, or a root without the result object, throws JSONException here,
     * which getInstance turns into an unchecked RuntimeException.
     */
    private SynthesisResult(String result) throws JSONException {
        this.resultString = result;
        this.rootJsonObject = new JSONObject(result);
        this.resultJsonObject = this.rootJsonObject.getJSONObject(NativeReporter.getString(50483));
    }

    public static SynthesisResult getInstance(String result) {
        try {
            return new SynthesisResult(result);
        }
        catch (JSONException ex) {
            throw new RuntimeException(NativeReporter.getString(50484)); // Fail fast...
        }
    }

    /**
     * Builds one Error per element of the error array from a long code and a string message,
     * keeping the JSON order. An empty array gives a zero-length array. A missing array or element
     * key throws, which makes parseResult return null.
     */
    private void setError(JSONObject resultJsonObject) throws JSONException {
        JSONArray errorJSONArray = resultJsonObject.getJSONArray(NativeReporter.getString(50485));
        this.errors = new Error[errorJSONArray.length()];

        for (int i = 0; i < this.errors.length; i++) {

            JSONObject errorJsonObject = errorJSONArray.getJSONObject(i);
            Error error = new Error(errorJsonObject.getLong(NativeReporter.getString(50486)),
                                    errorJsonObject.getString(NativeReporter.getString(50487)));
            this.errors[i] = error;
        }
    }

    private void setId() throws JSONException {
        this.id = this.rootJsonObject.getJSONObject(NativeReporter.getString(50488)).getString(NativeReporter.getString(50489));
    }

    private void setIsFinal() throws JSONException {
        this.isFinal = this.resultJsonObject.getBoolean(NativeReporter.getString(50490));
    }

    /**
     * Statistics are optional: without their key the field stays null and nothing throws. When
     * they are present, the start and end times and two more values must all exist; each of the
     * two extra values is stored under the same key it has in the JSON.
     */
    private void setStatistics() throws JSONException {
        if (this.resultJsonObject.has(NativeReporter.getString(50491))) {
            JSONObject statisticsJSONArray = this.resultJsonObject.getJSONObject(NativeReporter.getString(50491));
            this.statistics = new Statistics();
            this.statistics.setEndTime(statisticsJSONArray.getString(NativeReporter.getString(50492)));
            this.statistics.setStartTime(statisticsJSONArray.getString(NativeReporter.getString(50493)));
            this.statistics.setParameter(NativeReporter.getString(50494), statisticsJSONArray.getString(NativeReporter.getString(50494)));
            this.statistics.setParameter(NativeReporter.getString(50495), statisticsJSONArray.getString(NativeReporter.getString(50495)));
        }
    }

    public Error[] getErrors() {
        return this.errors;
    }

    public String getId() {
        return this.id;
    }

    public boolean getIsFinal() {
        return this.isFinal;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return NativeReporter.getString(50496);
    }

    public Statistics getStatistics() {
        return this.statistics;
    }

    /** {@inheritDoc}*/
    @Override
    public String getStatus() {
        try {
            return this.resultJsonObject.getString(NativeReporter.getString(50497));
        }
        catch (JSONException ex) {
            return null;
        }
    }

    public boolean isFinal() {
        return this.isFinal;
    }

    /** {@inheritDoc}*/
    @Override
    public boolean isValid() {
        try {
            return this.resultJsonObject.getString(NativeReporter.getString(50498)).equals(NativeReporter.getString(50499));
        }
        catch (JSONException ex) {
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public Result parseResult() {
        // For a valid response only statistics are read and errors stays null; otherwise only
        // errors are read and statistics stays null. Any JSONException returns null but keeps the
        // fields already set.
        try {
            this.setId();
            this.setIsFinal();
            if (this.isValid()) {
                this.setStatistics();
            }
            else {
                this.setError(resultJsonObject);
            }
        } catch (JSONException ex) {
            return null;
        }
        return this;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    /** {@inheritDoc}*/
    @Override
    public String toString() {
        return this.resultString;
    }
}
