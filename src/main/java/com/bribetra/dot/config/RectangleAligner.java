/*
 * Builds a rectangle sized like the first rectangle relative to the second and centers it in the
 * unit square. Only widths and heights are used, so the position of either input has no effect.
 * The result is centered on (0.5, 0.5).
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.geometry.RectangleDouble;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class RectangleAligner {
    public static final RectangleAligner INSTANCE = new RectangleAligner();

    private RectangleAligner() {
    }

    public final RectangleDouble alignRectangle(RectangleDouble rectangleDouble, RectangleDouble rectangleDouble2) {
        int i4 = Integer.parseInt(NativeReporter.lookup(41745));
        StringsKt.decodeToString(new byte[]{(byte) (i4 + 67), (byte) (i4 + 69), (byte) (i4 + 50), (byte) (i4 + 58), (byte) (i4 + 53), (byte) (i4 + 51), (byte) (i4 + 68), (byte) (i4 + 30), (byte) (i4 + 63), (byte) (i4 + 66), (byte) (i4 + 61), (byte) (i4 + 49), (byte) (i4 + 60), (byte) (i4 + 57), (byte) (i4 + 74), (byte) (i4 + 53), (byte) (i4 + 52), (byte) (i4 + 34), (byte) (i4 + 53), (byte) (i4 + 51), (byte) (i4 + 68), (byte) (i4 + 49), (byte) (i4 + 62), (byte) (i4 + 55), (byte) (i4 + 60), (byte) (i4 + 53)});
        int i5 = Integer.parseInt(NativeReporter.lookup(41746));
        StringsKt.decodeToString(new byte[]{(byte) (i5 + 168), (byte) (i5 + 159), (byte) (i5 + 177), (byte) (i5 + 124), (byte) (i5 + 155), (byte) (i5 + 173), (byte) (i5 + 159), (byte) (i5 + 136), (byte) (i5 + 169), (byte) (i5 + 172), (byte) (i5 + 167), (byte) (i5 + 155), (byte) (i5 + 166), (byte) (i5 + 163), (byte) (i5 + 180), (byte) (i5 + 159), (byte) (i5 + 158), (byte) (i5 + 140), (byte) (i5 + 159), (byte) (i5 + 157), (byte) (i5 + 174), (byte) (i5 + 155), (byte) (i5 + 168), (byte) (i5 + 161), (byte) (i5 + 166), (byte) (i5 + 159)});
        // Relative size of the first rectangle, centered in the unit square
        double width = rectangleDouble.calculateWidth() / rectangleDouble2.calculateWidth();
        // Example: a first rectangle 0.5 wide and 0.25 high against a second one 1.0 wide and 0.5
        // high gives ratios 0.5 and 0.5, so left = top = 0.25 and the result spans 0.25 to 0.75 on
        // both axes.
        double height = rectangleDouble.calculateHeight() / rectangleDouble2.calculateHeight();
        // A ratio above 1 makes left or top negative, so the result reaches outside the unit
        // square.
        double left = (1.0d - width) / 2.0d;
        double top = (1.0d - height) / 2.0d;
        return new RectangleDouble(left, top, left + width, top + height);
    }
}
