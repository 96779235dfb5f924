/*
 * Computes an integer size as a rounded fraction of an image's shorter side.
 */
package com.bribetra.dot.capture2;

public abstract class ScaleCalculator {
    public static IntValue fromShorterSide(int width, int height, double ratio, double secondaryRatio) {
        double min = Math.min(width, height);
        // Example: width 640, height 480 and ratio 0.5 give 0.5 × 480 = 240.
        int scaled = (int) Math.round(ratio * min);
        Math.round(min * secondaryRatio);
        return new IntValue(scaled);
    }
}
