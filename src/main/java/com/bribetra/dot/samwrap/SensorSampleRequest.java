package com.bribetra.dot.samwrap;

import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.Nv21Image;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a camera frame into the BGRA image that the document detectors read.
 */
public interface SensorSampleRequest {
    @NotNull
    BgraRawImage convert(@NotNull Nv21Image image);
}
