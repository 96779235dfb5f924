/*
 * Wraps an android Size and gives comparisons that ignore orientation: area, long and short side,
 * a swapped copy, and a fit test that accepts either orientation.
 */
package com.bribetra.dot.capture;

import android.util.Size;

public final class Resolution {
    public final Size size;

    public Resolution(Size size) {
        this.size = size;
    }

    /**
     * The height is fixed at 1080, so Resolution(1920) is 1920x1080.
     */
    public Resolution(int videoWidth) {
        this(new Size(videoWidth, 1080));
    }

    public final boolean fitsWithin(Resolution other) {
        int frameW = size.getWidth();
        int frameH = size.getHeight();
        int maxW = other.size.getWidth();
        int maxH = other.size.getHeight();
        // Passes if the size fits as it is or turned, so 1080x1920 fits within 1920x1080.
        return (frameW <= maxW && frameH <= maxH) ||
                (frameW <= maxH && frameH <= maxW);
    }

    public final int getArea() {
        return size.getWidth() * size.getHeight();
    }

    public final int getLongSide() {
        return Math.max(size.getWidth(), size.getHeight());
    }

    public final int getShortSide() {
        return Math.min(size.getWidth(), size.getHeight());
    }

    public final Resolution rotated() {
        return new Resolution(new Size(size.getHeight(), size.getWidth()));
    }
}
