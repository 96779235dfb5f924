/*
 * Measures the time between successive getState calls: setTimestamp stores the latest time, and
 * getState returns it minus the time captured at the previous getState, then captures it.
 */
package com.bribetra.dot.config;

public final class ElapsedTimeTracker implements TimestampHolder {

    private Long previousTime;

    private Long currentTime;

    private final void setCurrentTime(long value) {
        this.currentTime = value;
    }

    @Override
    public void setTimestamp(long ts) {
        this.setCurrentTime(ts);
    }

    private final void rotateTimes() {
        this.previousTime = this.currentTime;
    }

    @Override
    public NullableLongValue getState() {
        Number previous = this.previousTime;
        Long elapsed;
        if (previous != null) {
            long prevTime = previous.longValue();
            elapsed = this.currentTime - prevTime;
        } else {
            elapsed = null;
        }

        this.rotateTimes();

        return new NullableLongValue(elapsed);
    }
}
