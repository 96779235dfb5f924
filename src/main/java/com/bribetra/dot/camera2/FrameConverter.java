/*
 * Declares a converter that turns a camera ImageProxy frame into ImageData, and that maps a point
 * in a frame of a given size into ImageData.
 */
package com.bribetra.dot.camera2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.core.geometry.PointInt;
import com.bribetra.dot.image.ImageSize;

import org.jetbrains.annotations.NotNull;

public interface FrameConverter {
    @NotNull
    ImageData convert(@NotNull ImageProxy imageProxy);

    @NotNull
    ImageData convertPoint(@NotNull PointInt pointInt, @NotNull ImageSize imageSize, @NotNull ImageProxy imageProxy);
}
