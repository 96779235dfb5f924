/*
 * Maps CameraFacing ordinals to switch case labels: FRONT gets 1 and any other constant stays 0.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.camera.CameraFacing;

// Ordinal table used when switching over CameraFacing.
public abstract class FacingMapping {
    public static final int[] $SwitchMap$com$bribetra$dot$camera$CameraFacing;

    static {
        int[] table = new int[CameraFacing.values().length];
        // NoSuchFieldError is swallowed, so a missing FRONT leaves zeros.
        try {
            table[CameraFacing.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bribetra$dot$camera$CameraFacing = table;
    }
}
