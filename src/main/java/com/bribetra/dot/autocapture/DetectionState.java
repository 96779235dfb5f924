/*
 * Holds the state of one detection display: the view that draws detection output, the camera
 * facing, and the last rectangle recorded. The view and facing are fixed at construction.
 * lastRectangle is the only mutable field and can be replaced by any caller.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.autocapture.ui.DetectionView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DetectionState {
    public final CameraFacing cameraFacing;
    public final DetectionView detectionView;
    /**
     * Starts as null until a caller stores a rectangle, so readers must handle that first, empty
     * state.
     */
    public RectangleDouble lastRectangle;

    /**
     * Both arguments are marked non-null, but the constructor stores them without any runtime
     * check.
     */
    public DetectionState(@NonNull DetectionView detectionView, @NonNull CameraFacing cameraFacing) {
        int i = Integer.parseInt(NativeReporter.a(35335));
        StringsKt.decodeToString(new byte[]{(byte) (i + 196), (byte) (i + 197), (byte) (i + 212), (byte) (i + 197),
                (byte) (i + 195), (byte) (i + 212), (byte) (i + 201), (byte) (i + 207), (byte) (i + 206),
                (byte) (i + 182), (byte) (i + 201), (byte) (i + 197), (byte) (i + 215)});
        int i2 = Integer.parseInt(NativeReporter.a(35336));
        StringsKt.decodeToString(new byte[]{(byte) (i2 + 202), (byte) (i2 + 200), (byte) (i2 + 212), (byte) (i2 + 204),
                (byte) (i2 + 217), (byte) (i2 + 200), (byte) (i2 + 173), (byte) (i2 + 200), (byte) (i2 + 202),
                (byte) (i2 + 208), (byte) (i2 + 213), (byte) (i2 + 206)});
        this.detectionView = detectionView;
        this.cameraFacing = cameraFacing;
    }
}
