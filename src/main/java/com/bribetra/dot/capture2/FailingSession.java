/*
 * Provides an ImageProcessor whose two operations both throw IllegalStateException, so a caller
 * can neither get an EyeGazeCaptureState from it nor reset it. Unlike FailingProcessor, whose
 * close is empty, this class fails on its second method as well.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FailingSession implements ImageProcessor {
    /**
     * The frame is never read, and no state is returned for any input.
     */
    @Override
    public final EyeGazeCaptureState process(final FrameData2 frame) {
        int i = Integer.parseInt(NativeReporter.reportCode(68000));
        StringsKt.decodeToString(new byte[0]);
        int i2 = Integer.parseInt(NativeReporter.reportCode(68001));
        throw new IllegalStateException(StringsKt.decodeToString(new byte[]{(byte) (i2 + 187), (byte) (i2 + 207), (byte) (i2 + 204), (byte) (i2 + 135), (byte) (i2 + 215), (byte) (i2 + 217), (byte) (i2 + 214), (byte) (i2 + 202), (byte) (i2 + 204), (byte) (i2 + 218), (byte) (i2 + 218), (byte) (i2 + 135), (byte) (i2 + 208), (byte) (i2 + 218), (byte) (i2 + 135), (byte) (i2 + 200), (byte) (i2 + 211), (byte) (i2 + 217), (byte) (i2 + 204), (byte) (i2 + 200), (byte) (i2 + 203), (byte) (i2 + 224), (byte) (i2 + 135), (byte) (i2 + 205), (byte) (i2 + 208), (byte) (i2 + 213), (byte) (i2 + 208), (byte) (i2 + 218), (byte) (i2 + 207), (byte) (i2 + 204), (byte) (i2 + 203), (byte) (i2 + 149)}));
    }

    /**
     * Also throws, so code that resets a session between runs fails at this call too.
     */
    @Override
    public final void reset() {
        int i = Integer.parseInt(NativeReporter.reportCode(68002));
        throw new IllegalStateException(StringsKt.decodeToString(new byte[]{(byte) (i + 13), (byte) (i + 33), (byte) (i + 30), (byte) (i - 39), (byte) (i + 41), (byte) (i + 43), (byte) (i + 40), (byte) (i + 28), (byte) (i + 30), (byte) (i + 44), (byte) (i + 44), (byte) (i - 39), (byte) (i + 34), (byte) (i + 44), (byte) (i - 39), (byte) (i + 26), (byte) (i + 37), (byte) (i + 43), (byte) (i + 30), (byte) (i + 26), (byte) (i + 29), (byte) (i + 50), (byte) (i - 39), (byte) (i + 31), (byte) (i + 34), (byte) (i + 39), (byte) (i + 34), (byte) (i + 44), (byte) (i + 33), (byte) (i + 30), (byte) (i + 29), (byte) (i - 25)}));
    }
}
