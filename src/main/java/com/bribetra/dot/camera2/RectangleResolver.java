/*
 * Maps a fractional rectangle to an adjusted one for a given image size; AspectRatioCropper
 * implements it.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

import org.jetbrains.annotations.NotNull;

public abstract interface RectangleResolver {
    @NotNull
    RectangleDouble adjust(@NotNull
    ImageSize imageSize, @NotNull
    RectangleDouble rectangle);
}
