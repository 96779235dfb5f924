/*
 * Wraps a rectangle as a DocumentTag and adds a helper that weights signed values.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.geometry.RectangleDouble;

public final class RectangleHolder implements DocumentTag {
    public final RectangleDouble rectangle;

    public RectangleHolder(RectangleDouble rectangle) {
        this.rectangle = rectangle;
    }

    // Negative values weigh ten times their magnitude.
    public static double normalizeMagnitude(double value) {
        // Example: -0.3 gives 0.3 × 10 = 3.0, while 0.3 stays 0.3. Both zeros return 0.0, because
        // -0.0 < 0.0 is false. NaN returns NaN.
        double abs = Math.abs(value);
        return value < 0.0d ? abs * 10.0d : abs;
    }
}
