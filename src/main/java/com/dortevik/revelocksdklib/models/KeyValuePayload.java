/*
 * Holds three immutable strings and writes them to a JSONObject under keys from
 * NativeReporter.get.
 */
package com.dortevik.revelocksdklib.models;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class KeyValuePayload implements JsonSerializable {

    public final String type;

    public final String key;

    public final String value;

    public KeyValuePayload(String type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    /**
     * The keys are put as value, type, key. With org.json, a null field removes its key from the
     * result.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put(NativeReporter.get(53662), value)
                .put(NativeReporter.get(53663), type)
                .put(NativeReporter.get(53664), key);
    }
}
