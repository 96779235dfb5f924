package com.bribetra.dot.autocapture;

import com.bribetra.dot.core.geometry.RectangleDouble;

public final class RectangleHolder implements DocumentTag {
    public final RectangleDouble rectangle;

    public RectangleHolder(RectangleDouble rectangle) {
        this.rectangle = rectangle;
    }

    // Negative values weigh ten times their magnitude.
    public static double normalizeMagnitude(double d) {
        double abs = Math.abs(d);
        return d < 0.0d ? abs * 10.0d : abs;
    }
}
