/*
 * Holds a name and an enabled flag for a log level and parses an array of them from org.json JSON.
 * The two keys read from each object come from NativeReporter.get.
 */
package com.dortevik.revelocksdklib.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class CloudLogLevel {

    /**
     * It returns an array of the same length as the input, so an empty JSONArray gives an empty
     * result. Each element must be a JSONObject, or the cast throws ClassCastException. A missing
     * key or a wrong type makes getString or getBoolean throw JSONException.
     */
    public static CloudLogLevel[] fromJsonArray(JSONArray json) throws JSONException {
        CloudLogLevel[] array = new CloudLogLevel[json.length()];

        for (int i = 0; i < json.length(); i++) {
            JSONObject o = (JSONObject) json.get(i);

            array[i] = new CloudLogLevel(
                o.getString(NativeReporter.get(53673)),
                o.getBoolean(NativeReporter.get(53674))
            );
        }
        return array;
    }

    public final String name;

    public final boolean enabled;

    public CloudLogLevel(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
