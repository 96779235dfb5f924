/*
 * Adds the detected document's rectangle to a preview layout. Frame size, detection rectangle and
 * preview rectangle are handed unchanged to PreviewLayout.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.capture.PreviewLayout;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

/**
 * Preview layout that also carries the document rectangle.
 * @exclude
 */
public final class DocumentDetectionGeometry extends PreviewLayout {
    @NonNull
    public final RectangleDouble documentRectangle;

    public DocumentDetectionGeometry(@NonNull ImageSize frameSize,
                                     @NonNull RectangleDouble detectionRectangle,
                                     @NonNull RectangleDouble previewSize,
                                     @NonNull RectangleDouble documentRectangle) {
        // The superclass must be initialised first, so the document rectangle is assigned
        // afterwards.
        super(frameSize, detectionRectangle, previewSize);

        this.documentRectangle = documentRectangle;
    }
}
