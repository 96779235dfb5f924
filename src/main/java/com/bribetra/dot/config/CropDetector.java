package com.bribetra.dot.config;

import com.bribetra.dot.core.geometry.RectangleDouble;

public final class CropDetector {

    // A rectangle is cropped when any edge lies inside the unit square
    public static final boolean isCropped(RectangleDouble rectangleDouble) {
        if (rectangleDouble != null) {
            return rectangleDouble.getLeft() > 0.0d || rectangleDouble.getTop() > 0.0d || rectangleDouble.getRight() < 1.0d || rectangleDouble.getBottom() < 1.0d;
        }
        return false;
    }
}
