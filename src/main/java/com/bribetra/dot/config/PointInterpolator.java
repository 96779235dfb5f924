/*
 * Moves a point a given distance along a direction. interpolate builds the vector from start to
 * end and hands it to interpolateVector. That method rescales the vector to the requested length
 * and passes it to start.createPoint to obtain the result. Only the direction toward end matters,
 * not how far away end lies, so the result can pass beyond end, and a negative distance points
 * away from it.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.geometry.PointDouble;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PointInterpolator {
    /**
     * Stateless singleton; the private constructor leaves this as the only instance.
     */
    public static final PointInterpolator INSTANCE = new PointInterpolator();

    private PointInterpolator() {
    }

    public final PointDouble interpolate(PointDouble start, PointDouble end, double distance) {
        int i4 = Integer.parseInt(NativeReporter.lookup(39958));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 85), (byte) (i4 + 81), (byte) (i4 + 87), (byte) (i4 + 84), (byte) (i4 + 69), (byte) (i4 + 71), (byte) (i4 + 50), (byte) (i4 + 81), (byte) (i4 + 75), (byte) (i4 + 80), (byte) (i4 + 86), (byte) (i4 + 50), (byte) (i4 + 75), (byte) (i4 + 90), (byte) (i4 + 71), (byte) (i4 + 78), (byte) (i4 + 85)});
        int i5 = Integer.parseInt(NativeReporter.lookup(39959));
        StringsKt.decodeToString(new byte[]{(byte) (i5 + 75), (byte) (i5 + 72), (byte) (i5 + 68), (byte) (i5 + 71), (byte) (i5 + 76), (byte) (i5 + 81), (byte) (i5 + 74), (byte) (i5 + 51), (byte) (i5 + 82), (byte) (i5 + 76), (byte) (i5 + 81), (byte) (i5 + 87), (byte) (i5 + 51), (byte) (i5 + 76), (byte) (i5 + 91), (byte) (i5 + 72), (byte) (i5 + 79), (byte) (i5 + 86)});
        // Example: start (0, 0), end (3, 4) and distance 10 give a vector of length 5, which
        // interpolateVector scales to (6, 8).
        return interpolateVector(start, new Vector2(start, end), distance);
    }

    public final PointDouble interpolateVector(PointDouble start, Vector2 vector2, double distance) {
        int i4 = Integer.parseInt(NativeReporter.lookup(39956));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 238), (byte) (i4 + 234), (byte) (i4 + 240), (byte) (i4 + 237), (byte) (i4 + 222), (byte) (i4 + 224), (byte) (i4 + 203), (byte) (i4 + 234), (byte) (i4 + 228), (byte) (i4 + 233), (byte) (i4 + 239), (byte) (i4 + 203), (byte) (i4 + 228), (byte) (i4 + 243), (byte) (i4 + 224), (byte) (i4 + 231), (byte) (i4 + 238)});
        int i5 = Integer.parseInt(NativeReporter.lookup(39957));
        StringsKt.decodeToString(new byte[]{(byte) (i5 + 223), (byte) (i5 + 206), (byte) (i5 + 204), (byte) (i5 + 221), (byte) (i5 + 216), (byte) (i5 + 219), (byte) (i5 + 189), (byte) (i5 + 216), (byte) (i5 + 177), (byte) (i5 + 206), (byte) (i5 + 202), (byte) (i5 + 205), (byte) (i5 + 210), (byte) (i5 + 215), (byte) (i5 + 208), (byte) (i5 + 185), (byte) (i5 + 216), (byte) (i5 + 210), (byte) (i5 + 215), (byte) (i5 + 221), (byte) (i5 + 185), (byte) (i5 + 210), (byte) (i5 + 225), (byte) (i5 + 206), (byte) (i5 + 213), (byte) (i5 + 220)});
        // Scale the vector so that it is distance long and move the point by it
        double scale = distance / vector2.length();
        // When the vector has length zero, as when start equals end, the scale is infinite or NaN,
        // so both scaled components become NaN.
        return start.createPoint(new Vector2(vector2.getDx() * scale, vector2.getDy() * scale));
    }
}
