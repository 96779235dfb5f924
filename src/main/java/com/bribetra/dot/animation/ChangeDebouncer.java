package com.bribetra.dot.animation;

import android.os.SystemClock;

/**
 * Accepts a non-null value only when it differs from the last accepted one and at least 600 ms of
 * elapsedRealtime have passed since then.
 */
public final class ChangeDebouncer implements Debouncer {
    private Sample lastSample;

    @Override
    public boolean shouldAccept(Integer id) {
        final long now = SystemClock.elapsedRealtime();
        final boolean accept = isAcceptable(id, now);
        // Only accepted values restart the 600 ms window.
        if (accept) {
            lastSample = new Sample(id, now);
        }
        return accept;
    }

    @Override
    public void reset() {
        lastSample = null;
    }

    private boolean isAcceptable(Integer id, long now) {
        // reject null values
        if (id == null) {
            return false;
        }

        // accept a received value after reset
        if (lastSample == null) {
            return true;
        }

        // reject repeat values
        if (lastSample.value == id) {
            // For example, with 3 accepted at 1000, 5 is rejected at 1400 and accepted at 1600.
            return false;
        }

        // accept a different value only once 600 ms have passed since the last accepted one
        return now - lastSample.timestamp >= 600L;
    }
}
