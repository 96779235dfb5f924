/*
 * Wraps a frame callback behind a switch so analysis can be paused without unbinding the CameraX
 * use case.
 */
package com.bribetra.dot.capture;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * An Analyzer that can be toggled on/off. When disabled, frames are closed immediately.
 */
public final class GatedImageAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1<ImageProxy, Unit> callback;
    /**
     * Starts false by Java default, so every frame is closed until a caller sets it to true.
     */
    public boolean enabled;

    /**
     * @param callback     invoked with the frame when enabled
     */
    public GatedImageAnalyzer(final Function1<ImageProxy, Unit> callback) {
        super();
        int offset = Integer.parseInt(NativeReporter.get(47675));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 226), (byte) (offset + 228), (byte) (offset + 225),
                (byte) (offset + 213), (byte) (offset + 215), (byte) (offset + 229), (byte) (offset + 229)});
        this.callback = callback;
    }

    @Override
    public void analyze(final ImageProxy image) {
        Integer.parseInt(NativeReporter.get(47676));
        StringsKt.decodeToString(new byte[]{});
        // When enabled the callback owns the frame and must close it itself, because CameraX does
        // not deliver the next frame to this analyzer until the current ImageProxy is closed.
        if (this.enabled) {
            this.callback.invoke(image);
        } else {
            image.close();
        }
    }
}
