/*
 * Holds one immutable touch event, made of a touch type and an integer x/y position. toJson turns
 * it into a JSONObject whose keys come from NativeReporter.get, once the static block has loaded
 * NativeReporter for this class.
 */
package com.ralderel.sdk.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class DeviceTouchEventStub {
    private static final String JSON_POS_X = null;
    private static final String JSON_POS_Y = null;
    private static final String JSON_TYPE = null;

    public final EDeviceTouchType type;
    public final int posX;
    public final int posY;

    static {
        NativeReporter.load(DeviceTouchEventStub.class, 1257);
    }

    public DeviceTouchEventStub(EDeviceTouchType type, int posX, int posY) {
        this.type = type;
        this.posX = posX;
        this.posY = posY;
    }

    public JSONObject toJson() {
        final JSONObject object = new JSONObject();
        try {
            // The type is stored as its enum constant name, and a null type throws
            // NullPointerException here.
            object.put(NativeReporter.get(71292), type.name());
            object.put(NativeReporter.get(71293), posX);
            object.put(NativeReporter.get(71294), posY);
        } catch (JSONException e) {
            throw new IllegalArgumentException(NativeReporter.get(71295), e);
        }
        return object;
    }
}
