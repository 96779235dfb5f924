/*
 * Represents an RGBA color as three integer channels and a float alpha, and converts it to and
 * from Android packed ARGB ints and JSON objects. parseJson fills any missing channel with -1, so
 * callers check isValid before using the result. INVALID is the shared all -1 value returned for
 * null JSON. The static block loads NativeReporter for this class before INVALID is built, and
 * every JSON key is read through NativeReporter.get.
 */
package com.ralderel.sdk.core.internal.model;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class DeviceColorStub {
    private static final String JSON_A = null;
    private static final String JSON_B = null;
    private static final String JSON_G = null;
    private static final String JSON_R = null;

    public static final DeviceColorStub INVALID;

    public final int r;
    public final int g;
    public final int b;
    public final float a;

    static {
        NativeReporter.load(DeviceColorStub.class, 998);
        INVALID = new DeviceColorStub(-1, -1, -1, -1f);
    }

    public DeviceColorStub(int r, int g, int b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static DeviceColorStub fromInt(int color) {
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        // Scales alpha from the 0-255 byte to a 0..1 fraction; for example 128 becomes about
        // 0.502.
        final float alpha = Color.alpha(color) / 255f;
        return new DeviceColorStub(red, green, blue, alpha);
    }

    public static DeviceColorStub parseJson(final JSONObject json) {
        // A null object yields the shared INVALID instance instead of throwing.
        if (json == null) return INVALID;

        // A missing or non-numeric entry falls back to -1, which isValid rejects.
        final int red = json.optInt(NativeReporter.get(55217), -1);
        final int green = json.optInt(NativeReporter.get(55218), -1);
        final int blue = json.optInt(NativeReporter.get(55219), -1);
        final float alpha = (float) json.optDouble(NativeReporter.get(55220), -1);

        return new DeviceColorStub(red, green, blue, alpha);
    }

    /**
     * A color counts as valid only when r, g and b are each in 0..255 and alpha is in 0..1
     * inclusive; INVALID fails the lower bound.
     */
    public boolean isValid() {
        return r >= 0 && g >= 0 && b >= 0 && a >= 0 // lower bound
                && r < 256 && g < 256 && b < 256 && a <= 1; // upper bound
    }

    public int toInt() {
        // Alpha is scaled back and truncated, so 0.502 * 255 = 128.01 becomes 128, which matches
        // the byte fromInt started from.
        return Color.argb((int) (a * 255f), r, g, b);
    }

    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put(NativeReporter.get(55221), r);
            json.put(NativeReporter.get(55222), g);
            json.put(NativeReporter.get(55223), b);
            json.put(NativeReporter.get(55224), (double) a);
        } catch (JSONException e) {
            // Rethrows the checked JSONException as an unchecked exception, so toJson declares no
            // checked exceptions.
            throw new IllegalArgumentException(NativeReporter.get(55225), e);
        }
        return json;
    }
}
