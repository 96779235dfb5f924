package com.bribetra.dot.animation;

/**
 * A timestamped integer sample from the debounced stream.
 */
public final class Sample {
    public final long timestamp;
    public final int value;

    /**
     * Takes value before timestamp, the opposite of the field order.
     */
    public Sample(int value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
