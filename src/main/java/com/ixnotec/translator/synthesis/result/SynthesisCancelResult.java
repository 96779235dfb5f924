/*
 * Wraps the JSON text of a speech synthesis cancel response. getInstance parses it and picks out a
 * nested result object. parseResult then reads the request id, the final flag and the noise level
 * into fields that the getters return. getStatus and isValid read the result object directly, so
 * they work before parseResult is called. getId, isFinal and getNoiseLevel hold only their
 * defaults (null or false) until parseResult has run.
 */
package com.ixnotec.translator.synthesis.result;

import com.ixnotec.translator.result.NoiseLevel;
import com.ixnotec.translator.result.Result;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

/**
 * Results of a cancel command for speech synthesis.
 */

public class SynthesisCancelResult implements Result {

    private final JSONObject resultJsonObject;

    private String id;
    private boolean isFinal;
    private NoiseLevel noiseLevel;

    private final JSONObject rootJsonObject;
    private final String resultString;

    /**
     * Throws JSONException if the text is not a JSON object or lacks the nested result object; the
     * id is read later from a different child of the root.
     */
    private SynthesisCancelResult(String result) throws JSONException {
        this.resultString = result;
        this.rootJsonObject = new JSONObject(result);
        this.resultJsonObject = this.rootJsonObject.getJSONObject(NativeReporter.getString(13408));
    }

    public static SynthesisCancelResult getInstance(String result) {
        try {
            return new SynthesisCancelResult(result);
        }
        catch (JSONException ex) {
            throw new RuntimeException(NativeReporter.getString(13409)); // Fail fast...
        }
    }

    private void setFinal() throws JSONException {
        this.isFinal = this.resultJsonObject.getBoolean(NativeReporter.getString(13410));
    }

    /**
     * Overwrites the parsed flag; a later parseResult call reads it from the JSON again.
     */
    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    private void setId() throws JSONException {
        this.id = this.rootJsonObject.getJSONObject(NativeReporter.getString(13411)).getString(NativeReporter.getString(13412));
    }

    private void setNoiseLevel() throws JSONException {
        JSONObject noiseLevelJsonObject = this.resultJsonObject.getJSONObject(NativeReporter.getString(13413));

        this.noiseLevel = new NoiseLevel();
        this.noiseLevel.setMean(noiseLevelJsonObject.getDouble(NativeReporter.getString(13414)));
        this.noiseLevel.setStandardDeviation(noiseLevelJsonObject.getDouble(NativeReporter.getString(13415)));
    }

    public String getId() {
        return this.id;
    }

    /** {@inheritDoc}*/
    @Override
    public String getName() {
        return NativeReporter.getString(13416);
    }

    public NoiseLevel getNoiseLevel() {
        return this.noiseLevel;
    }

    /** {@inheritDoc}*/
    @Override
    public String getStatus() {
        try {
            return this.resultJsonObject.getString(NativeReporter.getString(13417));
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
            return this.resultJsonObject.getString(NativeReporter.getString(13418)).equals(NativeReporter.getString(13419));
        }
        catch (JSONException ex) {
            return false;
        }
    }

    /** {@inheritDoc}*/
    @Override
    public Result parseResult() {
        // The steps run in this order and stop at the first missing or mistyped key, returning
        // null. Fields set by earlier steps keep their values, so a failed parse can leave an id
        // and final flag but no noise level.
        try {
            this.setId();
            this.setFinal();
            this.setNoiseLevel();
        }
        catch (JSONException ex) {
            return null;
        }
        return this;
    }
}
