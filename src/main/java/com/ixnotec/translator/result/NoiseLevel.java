package com.ixnotec.translator.result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The background noise of a recording: mean and standard deviation. toString gives the JSON object
 * that a recognition request carries back to the server.
 */
public class NoiseLevel {

    private double mean;
    private double standardDeviation;

    public void setMean(double mean) {
        this.mean = mean;
    }

    public void setStandardDeviation(double standardDeviation) {
        this.standardDeviation = standardDeviation;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("mean", mean).put("standardDeviation", standardDeviation).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
