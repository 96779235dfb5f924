/*
 * Chooses one resolution from a list in a single pass, tracking two candidates at once: the
 * largest area overall and the largest area whose ratio matches the target.
 */
package com.bribetra.dot.capture;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Picks highest-area resolution whose aspect ratio is within 0.01 of the target. Fallback: largest area.
 */
public final class AspectRatioSelector implements ResolutionSelector {
    public final float targetRatio;

    public AspectRatioSelector(final float targetRatio) {
        super();
        this.targetRatio = targetRatio;
    }

    @Override
    public Resolution select(final List<? extends Resolution> available) {
        int offset = Integer.parseInt(NativeReporter.get(48263));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 238), (byte) (offset + 225), (byte) (offset + 239),
                (byte) (offset + 235), (byte) (offset + 232), (byte) (offset + 241), (byte) (offset + 240),
                (byte) (offset + 229), (byte) (offset + 235), (byte) (offset + 234), (byte) (offset + 239)});
        final Iterable data = available;
        Resolution match = null;
        Resolution fallback = null;
        // Both areas start at 0 and are compared with a strict greater-than, so a resolution of
        // area 0 never becomes a candidate and an empty list returns null.
        int bestArea = 0;
        int fallbackArea = 0;
        final Iterator iterator = data.iterator();

        while(iterator.hasNext()) {
            final Resolution r = (Resolution)iterator.next();
            final int area = r.getArea();
            // Strict comparison keeps the first of several resolutions with equal area.
            if (area > fallbackArea) {
                fallback = r;
                fallbackArea = area;
            }

            // Dividing the long side by the short side makes the ratio independent of orientation:
            // 1920x1080 and 1080x1920 both give about 1.778, within 0.01 of a 16:9 target of
            // 1.7778. A short side of 0 gives an infinite or NaN ratio, which never matches.
            final float ratio = (float)r.getLongSide() / (float)r.getShortSide();
            if (Math.abs(ratio - this.targetRatio) < 0.01F && r.getArea() > bestArea) {
                match = r;
                bestArea = area;
            }
        }

        // Example with target 1.333: from 4000x3000 (ratio 1.333) and 4000x2250 (ratio 1.778) the
        // first is returned; with only 4000x2250 it becomes the fallback.
        return match == null ? fallback : match;
    }
}
