/*
 * Wraps a FramePipeline so it can be released with try-with-resources. Closing the holder closes
 * the pipeline it was given at construction.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class SessionHolder implements AutoCloseable {
    /**
     * Stored as given, with no null check; close calls it directly, so a null pipeline only fails
     * when the holder is closed.
     */
    public final FramePipeline pipeline;

    public SessionHolder(FramePipeline framePipeline) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(42104));
        byte b = (byte) (parseInt + 129);
        byte b1 = (byte) (parseInt + 138);
        byte b2 = (byte) (parseInt + 143);
        byte b3 = (byte) (parseInt + 144);
        StringsKt.decodeToString(new byte[]{b, (byte) (parseInt + 149), b, (byte) (parseInt + 99), (byte) (parseInt + 125),
                (byte) (parseInt + 150), b, (byte) (parseInt + 104), (byte) (parseInt + 133), (byte) (parseInt + 146),
                b, b1, b, b2, b2, (byte) (parseInt + 95), (byte) (parseInt + 139), b1, b3, b, (byte) (parseInt + 148),
                b3});
        this.pipeline = framePipeline;
    }

    @Override
    public final void close() {
        this.pipeline.close();
    }
}
