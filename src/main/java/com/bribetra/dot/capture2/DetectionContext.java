/*
 * Pairs a detection view with a camera facing, both fixed at construction, and carries a mutable
 * region that starts null until some other code assigns it.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.face.commons.ui.DetectionView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DetectionContext {
    public final DetectionView view;
    public final CameraFacing facing;
    /**
     * The only field that can change after construction; it stays null until assigned from outside
     * this class.
     */
    public RectangleDouble region;

    public DetectionContext(DetectionView view, CameraFacing facing) {
        super();
        // Decoded strings are not used
        int offset = Integer.parseInt(NativeReporter.get(40411));
        StringsKt.decodeToString(new byte[]{(byte) (offset - 5), (byte) (offset - 4), (byte) (offset + 11),
                (byte) (offset - 4), (byte) (offset - 6), (byte) (offset + 11), (byte) offset, (byte) (offset + 6),
                (byte) (offset + 5), (byte) (offset - 19), (byte) offset, (byte) (offset - 4),
                (byte) (offset + 14)});
        offset = Integer.parseInt(NativeReporter.get(40412));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 44), (byte) (offset + 42), (byte) (offset + 54),
                (byte) (offset + 46), (byte) (offset + 59), (byte) (offset + 42), (byte) (offset + 15),
                (byte) (offset + 42), (byte) (offset + 44), (byte) (offset + 50), (byte) (offset + 55),
                (byte) (offset + 48)});
        this.view = view;
        this.facing = facing;
    }

}
