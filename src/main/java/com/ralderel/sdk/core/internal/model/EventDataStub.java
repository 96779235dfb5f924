/*
 * Wraps an event as a module name, an event name and a payload of any type, and moves it to and
 * from a JSONObject whose keys are read through NativeReporter.get. fromJson reads module, name
 * and data, and toJson writes the same three fields back.
 */
package com.ralderel.sdk.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class EventDataStub<T> {
    public static final String JSON_DATA = null;
    public static final String JSON_MODULE = null;
    public static final String JSON_NAME = null;

    public final String module;
    public final String name;
    public final T data;

    static {
        NativeReporter.load(EventDataStub.class, 1079);
    }

    public EventDataStub(String module, String name, T data) {
        this.module = module;
        this.name = name;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public static <T> EventDataStub<T> fromJson(final JSONObject jObject) throws JSONException {
        final String module = jObject.getString(NativeReporter.get(3719));
        final String name = jObject.getString(NativeReporter.get(3720));
        final String dataKey = NativeReporter.get(3721);
        return new EventDataStub<>(
                module,
                name,
                (T) (jObject.isNull(dataKey) ? null : jObject.get(dataKey))
        );
    }

    public JSONObject toJson() {
        final JSONObject object = new JSONObject();
        try {
            object.put(NativeReporter.get(3722), module);
            object.put(NativeReporter.get(3723), name);
            // A null payload drops the key, and fromJson reads it back as null again.
            object.put(NativeReporter.get(3724), data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(NativeReporter.get(3725), e);
        }
        return object;
    }
}
