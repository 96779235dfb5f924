/*
 * Holds one immutable rectangular tile: an id, a data payload, x/y position, width, height, a hash
 * and a screen index. toJson writes these into a JSONObject using keys from NativeReporter.get.
 */
package com.ralderel.sdk.core.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class DeviceTileStub {
    public final String id;
    public final String data;
    public final int posX;
    public final int posY;
    public final int width;
    public final int height;
    public final String hash;
    public final int screenIndex;

    /**
     * Stores the values without range checks, so positions, sizes and the screen index may be any
     * int, including negative ones.
     */
    public DeviceTileStub(String id, String data, int posX, int posY, int width, int height, String hash, int screenIndex) {
        this.id = id;
        this.data = data;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.hash = hash;
        this.screenIndex = screenIndex;
    }

    /**
     * Writes eight entries. A null id, hash or data is left out, because org.json's put removes a
     * key whose value is null.
     */
    public JSONObject toJson() {
        final JSONObject object = new JSONObject();
        try {
            object.put(NativeReporter.get(20324), id);
            object.put(NativeReporter.get(20325), posX);
            object.put(NativeReporter.get(20326), posY);
            object.put(NativeReporter.get(20327), width);
            object.put(NativeReporter.get(20328), height);
            object.put(NativeReporter.get(20329), hash);
            object.put(NativeReporter.get(20330), data);
            object.put(NativeReporter.get(20331), screenIndex);
        } catch (JSONException e) {
            // Converts the checked JSONException into an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(NativeReporter.get(20332), e);
        }
        return object;
    }
}
