/*
 * Holds an image size with a crop rectangle and a preview rectangle. None of them can change after
 * construction. The class is abstract, so it is used only through subclasses.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

public abstract class PreviewLayout {

    private final ImageSize imageSize;
    private final RectangleDouble cropRect;
    private final RectangleDouble previewRect;

    public PreviewLayout(ImageSize imageSize, RectangleDouble cropRect, RectangleDouble previewRect) {
        this.imageSize = imageSize;
        this.cropRect = cropRect;
        this.previewRect = previewRect;
    }

    public RectangleDouble getPreviewRect() {
        return previewRect;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public RectangleDouble getCropRect() {
        return cropRect;
    }
}
