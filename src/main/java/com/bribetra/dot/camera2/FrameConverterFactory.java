/*
 * Singleton factory that hands out FrameConverter instances, and each createConverter call builds
 * a fresh one.
 */
package com.bribetra.dot.camera2;

import org.jetbrains.annotations.NotNull;

public final class FrameConverterFactory {
    @NotNull
    public static final FrameConverterFactory INSTANCE = new FrameConverterFactory();

    private FrameConverterFactory() {
    }

    @NotNull
    public final FrameConverter createConverter() {
        // A new ImageProxyCenterCropper is returned on every call, so callers never share
        // converter state.
        return new ImageProxyCenterCropper();
    }
}
