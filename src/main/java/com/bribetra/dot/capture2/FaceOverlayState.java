/*
 * Holds what an overlay needs for a detected face: the detection view, the camera facing and a
 * mutable face region. The constructor stores only the view and facing, so faceRegion stays null
 * until assigned.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.face.commons.ui.DetectionView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceOverlayState {
    public final DetectionView view;
    public final CameraFacing cameraFacing;
    public RectangleDouble faceRegion;

    public FaceOverlayState(DetectionView view, CameraFacing cameraFacing) {
        // A non-numeric looked-up value makes parseInt throw, so construction fails before the
        // view and facing are stored.
        String string = NativeReporter.lookup(66924);
        Integer number = Integer.parseInt(string);
        byte[] data6 = new byte[]{(byte)(number+4),(byte)(number+5),(byte)(number+20),(byte)(number+5),(byte)(number+3),(byte)(number+20),(byte)(number+9),(byte)(number+15),(byte)(number+14),(byte)(number-10),(byte)(number+9),(byte)(number+5),(byte)(number+23)};
        StringsKt.decodeToString(data6);

        string = NativeReporter.lookup(66925);
        number = Integer.parseInt(string);
        byte[] data9 = new byte[]{(byte)(number-21),(byte)(number-23),(byte)(number-11),(byte)(number-19),(byte)(number-6),(byte)(number-23),(byte)(number-50),(byte)(number-23),(byte)(number-21),(byte)(number-15),(byte)(number-10),(byte)(number-17)};
        StringsKt.decodeToString(data9);

        this.view = view;
        this.cameraFacing = cameraFacing;
    }
}
