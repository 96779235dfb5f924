/*
 * Maps CameraPreviewScaleType ordinals to switch case labels: FIT gets 1, FILL gets 2, and any
 * other constant stays 0.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera.CameraPreviewScaleType;

// Ordinal table used when switching over CameraPreviewScaleType.
public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$com$bribetra$dot$camera$CameraPreviewScaleType;

    static {
        int[] table = new int[CameraPreviewScaleType.values().length];
        try {
            table[CameraPreviewScaleType.FIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry has its own try, so one missing constant still leaves the other set.
        try {
            table[CameraPreviewScaleType.FILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bribetra$dot$camera$CameraPreviewScaleType = table;
    }
}
