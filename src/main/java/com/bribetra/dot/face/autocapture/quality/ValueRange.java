package com.bribetra.dot.face.autocapture.quality;

import java.io.Serializable;

/**
 * A closed range of one quality attribute's values: QualityAttribute's strict and target ranges.
 */
public final class ValueRange implements Serializable {
    private final double min;
    private final double max;

    public ValueRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * True when the given range lies wholly inside this one, its bounds included.
     */
    public boolean containsEntireRange(ValueRange range) {
        return this.min <= range.min && range.max <= this.max;
    }
}
