/*
 * Extends PreviewLayout with an immutable scale value. The image size, crop rectangle and preview
 * rectangle are passed unchanged to the superclass constructor.
 */
package com.bribetra.dot.facecapture;

import com.bribetra.dot.capture.PreviewLayout;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

import org.jetbrains.annotations.NotNull;

public final class PreviewCrop
        extends PreviewLayout {
    private final double scale;

    public PreviewCrop(@NotNull ImageSize imageSize, @NotNull RectangleDouble cropRect, @NotNull RectangleDouble previewRect, double scale) {
        super(imageSize, cropRect, previewRect);
        this.scale = scale;
    }

    public final double getScale() {
        return this.scale;
    }
}
