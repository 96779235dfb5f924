/*
 * Pairs a detection view with the camera facing it belongs to, plus a bounds rectangle that can be
 * changed later. The view and facing are fixed at construction, while bounds is not set here and
 * stays null until something assigns it.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.face.commons.ui.DetectionView;

import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class DetectionViewState {
    public final CameraFacing facing;
    /**
     * Mutable and not set by the constructor, so it is null until first assigned.
     */
    public RectangleDouble bounds;
    public final DetectionView view;

    public DetectionViewState(DetectionView view, CameraFacing facing) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69931));
        byte b1 = (byte) (parseInt + 54);
        byte b2 = (byte) (parseInt + 69);
        byte b3 = (byte) (parseInt + 58);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 53), b1, b2, b1, (byte) (parseInt + 52), b2, b3,
                (byte) (parseInt + 64), (byte) (parseInt + 63), (byte) (parseInt + 39), b3, b1, (byte) (parseInt + 72)});
        int parseInt1 = Integer.parseInt(EncodedStrings.get(69932));
        byte b4 = (byte) (parseInt1 + 197);
        byte b5 = (byte) (parseInt1 + 195);
        StringsKt.decodeToString(new byte[]{b4, b5, (byte) (parseInt1 + 207), (byte) (parseInt1 + 199), (byte) (parseInt1 + 212), b5,
                (byte) (parseInt1 + 168), b5, b4, (byte) (parseInt1 + 203), (byte) (parseInt1 + 208),
                (byte) (parseInt1 + 201)});
        this.view = view;
        this.facing = facing;
    }
}
