/*
 * Holds one marker event read from a JSON object: a point flag, a position, a size, an id string
 * and a color. The constructor is private, so parseJson is the only way to build one. It reads
 * each field by key, scales the geometry down and hands the nested color object to
 * DeviceColorStub.parseJson. The getters then expose the final values, which never change after
 * construction.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal.model;

import com.ralderel.sdk.core.internal.model.DeviceColorStub;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class MarkerEventStub {

    private final boolean isPoint;
    private final int posX;
    private final int posY;
    private final int width;
    private final int height;
    private final String markerId;
    private final DeviceColorStub color;

    private MarkerEventStub(boolean isPoint, int posX, int posY, int width, int height, String markerId, DeviceColorStub color) {
        this.isPoint = isPoint;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.markerId = markerId;
        this.color = color;
    }

    /**
     * Parses a marker event; position and size are divided by the given scale factor.
     */
    public static MarkerEventStub parseJson(final JSONObject jsonObject, float scaleFactor) throws JSONException {
        // The getBoolean, getInt, getString and getJSONObject calls throw JSONException when a key
        // is missing or cannot be converted, so one bad field fails the whole parse and there are
        // no defaults.
        boolean isPoint = jsonObject.getBoolean(NativeReporter.get(35696));
        // The int is divided by scaleFactor in float arithmetic, and the cast then truncates
        // toward zero: 250 with scale 2.0 gives 125, and 251 gives 125.5, which becomes 125. The
        // same rule applies to posY, width and height.
        int posX = (int)(jsonObject.getInt(NativeReporter.get(35697)) / scaleFactor);
        int posY = (int)(jsonObject.getInt(NativeReporter.get(35698)) / scaleFactor);
        int width = (int)(jsonObject.getInt(NativeReporter.get(35699)) / scaleFactor);
        int height = (int)(jsonObject.getInt(NativeReporter.get(35700)) / scaleFactor);
        String markerId = jsonObject.getString(NativeReporter.get(35701));

        // The color must be a nested JSON object under its own key.
        DeviceColorStub color = DeviceColorStub.parseJson(jsonObject.getJSONObject(NativeReporter.get(35702)));

        return new MarkerEventStub(isPoint, posX, posY, width, height, markerId, color);
    }

    public DeviceColorStub getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public String getMarkerId() {
        return markerId;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public boolean isPoint() {
        return isPoint;
    }


}
