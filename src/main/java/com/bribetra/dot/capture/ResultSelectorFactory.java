/*
 * Builds the resolution selector for a SensorSampleRequest. FIXED_RATIO uses an
 * AspectRatioSelector at the request's ratio and MATCHING_RATIO uses a FirstMatchSelector. Either
 * one is wrapped in a PredicateFilteringSelector with the shared limit.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera2.SensorSampleRequest;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class ResultSelectorFactory {

    /**
     * Set once in the static initializer from Integer.MAX_VALUE, and also read directly by
     * FirstMatchSelector.
     */
    public final static Resolution limit;

    static public PredicateFilteringSelector create(final SensorSampleRequest size) {
        final int offset = Integer.parseInt(NativeReporter.read(35490));
        final byte[] buffer = new byte[17];
        buffer[0] = (byte) (offset + 2);
        buffer[1] = (byte) (offset - 17);
        buffer[2] = (byte) (offset + 0);
        buffer[3] = (byte) (offset - 11);
        buffer[4] = (byte) (offset - 13);
        buffer[5] = (byte) (offset + 2);
        buffer[6] = (byte) (offset - 49);
        buffer[7] = (byte) (offset + 1);
        buffer[8] = (byte) (offset - 2);
        buffer[9] = (byte) (offset - 13);
        buffer[10] = (byte) (offset - 15);
        buffer[11] = (byte) (offset + 2);
        buffer[12] = (byte) (offset - 32);
        buffer[13] = (byte) (offset - 17);
        buffer[14] = (byte) (offset + 2);
        buffer[15] = (byte) (offset - 9);
        buffer[16] = (byte) (offset - 3);
        StringsKt.decodeToString(buffer);
        final ResolutionSelector selector;
        // A null request throws NullPointerException here, and any other constant throws
        // NoWhenBranchMatchedException.
        switch (size) {
            case FIXED_RATIO:
                selector = new AspectRatioSelector(size.getRatio());
                break;
            case MATCHING_RATIO:
                selector = new FirstMatchSelector();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The same static limit instance goes into every wrapper this method returns.
        return new PredicateFilteringSelector(limit, selector);
    }


    static {
        limit = new Resolution(Integer.MAX_VALUE);
    }
}
