/*
 * Converts CameraX ResolutionInfo or an ImageConfig into a FrameSpec of size and rotation degrees.
 * The Android Size is copied width first into an ImageSize.
 */
package com.bribetra.dot.capture;

import android.util.Size;

import androidx.camera.core.ResolutionInfo;

import com.bribetra.dot.image.ImageSize;

public final class ResolutionMapper {

    public static final FrameSpec fromResolutionInfo(ResolutionInfo resolutionInfo) {
        android.util.Size size = resolutionInfo.getResolution();
        return new FrameSpec(toImageSize(size), resolutionInfo.getRotationDegrees());
    }

    private static final ImageSize toImageSize(Size size) {
        return new ImageSize(size.getWidth(), size.getHeight());
    }

    public final static FrameSpec fromCameraSize(ImageConfig it) {
        return new FrameSpec(it.getSize(), it.getRotationDegrees());
    }
}
