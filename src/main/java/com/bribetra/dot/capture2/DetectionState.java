/*
 * Bundles the detection view and camera facing given at construction with a mutable slot for the
 * last valid face bounds.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.face.commons.ui.DetectionView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DetectionState {
    public final DetectionView detectionView;
    /**
     * The constructor does not set it, so it starts as null until other code stores a rectangle.
     * It is the only field here that can change after construction.
     */
    public RectangleDouble lastValidFaceBounds;
    public final CameraFacing cameraFacing;

    public DetectionState(DetectionView detectionView, CameraFacing cameraFacing) {
        // decoded strings are not used
        int shift = Integer.parseInt(NativeReporter.lookup(67510));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 65), (byte) (shift + 66), (byte) (shift + 81),
                (byte) (shift + 66), (byte) (shift + 64), (byte) (shift + 81), (byte) (shift + 70),
                (byte) (shift + 76), (byte) (shift + 75), (byte) (shift + 51), (byte) (shift + 70),
                (byte) (shift + 66), (byte) (shift + 84)});
        int shift2 = Integer.parseInt(NativeReporter.lookup(67511));
        StringsKt.decodeToString(new byte[]{(byte) (shift2 + 226), (byte) (shift2 + 224), (byte) (shift2 + 236),
                (byte) (shift2 + 228), (byte) (shift2 + 241), (byte) (shift2 + 224), (byte) (shift2 + 197),
                (byte) (shift2 + 224), (byte) (shift2 + 226), (byte) (shift2 + 232), (byte) (shift2 + 237),
                (byte) (shift2 + 230)});
        this.detectionView = detectionView;
        this.cameraFacing = cameraFacing;
    }
}
