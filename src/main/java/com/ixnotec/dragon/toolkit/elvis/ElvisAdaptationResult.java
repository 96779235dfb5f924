package com.ixnotec.dragon.toolkit.elvis;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

/**
* Object containing the results from an adaptation operation.
*/
public class ElvisAdaptationResult implements JsonSerializable {
    private final boolean status;
    /**
     * Set by the caller and may be null.
     */
    private final String miscLogging;

    /**
     * Creates an ElvisAdaptationResult out of the specified parameters.
     *
     * @param status: true if the operation was successful
     * @param miscLogging: an optional string to be used for logging purposes
     */
    ElvisAdaptationResult(boolean status, String miscLogging) {
        this.status = status;
        this.miscLogging = miscLogging;
    }

    /**
     * Creates a ElvisAdaptationResult from the specified JSON object.
     *
     * @param json is the JSON object produced from a {@linkplain #toJSON} method call on
     * an <code>ElvisAdaptationResult</code>.
     *
     * @return a <code>ElvisAdaptationResult</code> representation of the specified JSON.
     * @throws JSONException if the JSON cannot be parsed or does not represent a <code>ElvisAdaptationResult</code>.
     */
    public static ElvisAdaptationResult createFromJSON(JSONObject json) throws JSONException {
        // The status key is required; getBoolean throws JSONException if it is missing.
        // miscLogging is optional and is read as null when absent.
        boolean status = json.getBoolean(NativeReporter.a(70730));
        String miscLogging = json.has(NativeReporter.a(70731)) ? json.getString(NativeReporter.a(70731)) : null;
        return new ElvisAdaptationResult(status, miscLogging);
    }

    public String getMiscLogging() {
        return this.miscLogging;
    }

    public boolean getStatus() {
        return this.status;
    }

    /**
     * Returns a JSON object representing a serialized version of this <code>ElvisAdaptationResult</code>
     *
     * @return a <code>JSONObject</code> representing this <code>ElvisAdaptationResult</code>
     */
    @Override
    public JSONObject toJSON() {
        OptionalJsonObject json = new OptionalJsonObject();
        // These keys must match the ones createFromJSON reads for a round trip.
        json.putOptional(NativeReporter.a(70732), this.status);
        json.putOptional(NativeReporter.a(70733), this.miscLogging);
        return json;
    }

    @Override
    public final String toString() {
        // Reports only the status. miscLogging is left out.
        if (this.status) {
            return NativeReporter.a(70734);
        } else {
            return NativeReporter.a(70735);
        }
    }
}
