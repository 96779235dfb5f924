/*
 * Singleton whose create returns a PreviewMapper built with 0.76. The static block calls
 * NativeReporter.initialize before INSTANCE is assigned.
 */
package com.bribetra.dot.facecapture;

import strings.NativeReporter;

public final class HighRatioCropFactory {
    private static final double RATIO = 0.0;
    public static final HighRatioCropFactory INSTANCE;

    private HighRatioCropFactory() { }

    static {
        NativeReporter.initialize(HighRatioCropFactory.class, 1112);
        INSTANCE = new HighRatioCropFactory();
    }

    public final PreviewCropFactory create() {
        return new PreviewMapper(0.76D);
    }
}
