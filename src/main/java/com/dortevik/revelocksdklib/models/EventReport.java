/*
 * Holds the fields of an event report, plus batch header fields, as public mutable fields, and
 * turns them into one org.json JSONObject. The first nine keys come from NativeReporter.get; the
 * rest use literal key names.
 */
package com.dortevik.revelocksdklib.models;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class EventReport implements JsonSerializable {

    public int code;

    public String name;

    public long timestamp;

    public String sessionId;

    public String userId;

    public String tags;

    public int level;

    public String message;

    public JSONObject extras;

    // The batch header and events, as EventReporter builds a report.
    public long sequence;

    public String firstPart;

    public String middlePart;

    public String apiKey;

    public String deviceId;

    public long currentTime;

    public int kind;

    public String origin;

    public JSONObject payload;

    /**
     * The keys are put in the order shown. With org.json, putting a null value removes the key, so
     * null String or JSONObject fields do not appear in the result, while the int and long fields
     * are always present.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put(NativeReporter.get(10987), code)
                .put(NativeReporter.get(10988), name)
                .put(NativeReporter.get(10989), timestamp)
                .put(NativeReporter.get(10990), sessionId)
                .put(NativeReporter.get(10991), userId)
                .put(NativeReporter.get(10992), tags)
                .put(NativeReporter.get(10993), level)
                .put(NativeReporter.get(10994), message)
                .put(NativeReporter.get(10995), extras)
                .put("sequence", sequence)
                .put("firstPart", firstPart)
                .put("middlePart", middlePart)
                .put("apiKey", apiKey)
                .put("deviceId", deviceId)
                .put("currentTime", currentTime)
                .put("kind", kind)
                .put("origin", origin)
                .put("payload", payload);
    }
}
