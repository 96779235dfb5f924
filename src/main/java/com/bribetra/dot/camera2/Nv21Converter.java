/*
 * Declares conversion of a camera ImageProxy frame into an Nv21Image.
 */
package com.bribetra.dot.camera2;

import androidx.camera.core.ImageProxy;

import com.bribetra.dot.image.Nv21Image;

import org.jetbrains.annotations.NotNull;

public interface Nv21Converter {
    @NotNull
    Nv21Image convert(@NotNull ImageProxy imageProxy);
}
