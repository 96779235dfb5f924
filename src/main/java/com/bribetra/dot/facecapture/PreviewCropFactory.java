/*
 * Builds a PreviewCrop from the camera image size, preview size, image rotation and the
 * PreviewView scale type.
 */
package com.bribetra.dot.facecapture;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

import org.jetbrains.annotations.NotNull;

public abstract interface PreviewCropFactory {
    PreviewCrop createCrop(@NotNull ImageSize imageSize, @NotNull ImageSize previewSize, @NotNull ImageRotation imageRotation, @NotNull PreviewView.ScaleType scaleType);
}
