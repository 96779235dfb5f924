/*
 * Singleton whose create returns a PreviewMapper built with 0.6. The static block calls
 * NativeReporter.initialize before INSTANCE is assigned.
 */
package com.bribetra.dot.facecapture;

import strings.NativeReporter;

public final class LowRatioCropFactory {
    private static final double RATIO = 0.0;
    public static final LowRatioCropFactory INSTANCE;

    private LowRatioCropFactory() { }

    static {
        NativeReporter.initialize(LowRatioCropFactory.class, 1113);
        INSTANCE = new LowRatioCropFactory();
    }

    public final PreviewCropFactory create() {
        return new PreviewMapper(0.6D);
    }
}
