/*
 * Provides a FrameProcessor that can never produce a capture state: process always ends in an
 * IllegalStateException, and close has nothing to release.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FailingProcessor implements FrameProcessor {
    /**
     * Any frame, including null, ends in the throw; the report codes are parsed first, so a
     * non-numeric code raises NumberFormatException instead.
     */
    @Override
    public final AutoCaptureState process(final CameraFrameSnapshot frame) {
        int i = Integer.parseInt(NativeReporter.reportCode(68153));
        StringsKt.decodeToString(new byte[0]);
        int i2 = Integer.parseInt(NativeReporter.reportCode(68154));
        throw new IllegalStateException(StringsKt.decodeToString(new byte[]{(byte) (i2 + 83), (byte) (i2 + 103), (byte) (i2 + 100), (byte) (i2 + 31), (byte) (i2 + 111), (byte) (i2 + 113), (byte) (i2 + 110), (byte) (i2 + 98), (byte) (i2 + 100), (byte) (i2 + 114), (byte) (i2 + 114), (byte) (i2 + 31), (byte) (i2 + 104), (byte) (i2 + 114), (byte) (i2 + 31), (byte) (i2 + 96), (byte) (i2 + 107), (byte) (i2 + 113), (byte) (i2 + 100), (byte) (i2 + 96), (byte) (i2 + 99), (byte) (i2 + 120), (byte) (i2 + 31), (byte) (i2 + 101), (byte) (i2 + 104), (byte) (i2 + 109), (byte) (i2 + 104), (byte) (i2 + 114), (byte) (i2 + 103), (byte) (i2 + 100), (byte) (i2 + 99), (byte) (i2 + 45)}));
    }

    /**
     * Left empty, so closing, even more than once, has no effect.
     */
    @Override
    public final void close() {
    }
}
