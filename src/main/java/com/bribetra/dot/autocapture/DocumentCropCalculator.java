/*
 * Works out where a document should sit inside the camera preview, as rectangles normalized to a
 * 0..1 viewport. computeCrop first rejects null arguments. It then passes the frame size and
 * rotation through the inherited rotateSize and computeViewport helpers. From how much of the
 * rotated image is visible, it derives a centered document rectangle, then a smaller centered
 * overlay whose height follows from the fixed aspectRatio. All of these go back in one
 * DocumentDetectionGeometry.
 */
package com.bribetra.dot.autocapture;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.capture.PreviewScaleCalculator;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Calculates the placement of a document within the camera preview
 * in normalized preview coordinates.
 */
public final class DocumentCropCalculator extends PreviewScaleCalculator {

    /**
     * Fraction of the document rectangle's width that the overlay keeps. It is a float literal
     * widened to double, so it holds the float's nearest value rather than exactly 0.85.
     */
    public final double cropScale = 0.85f;
    /**
     * Divisor that turns the overlay's pixel width into its pixel height in computeCrop; like
     * cropScale, it is a widened float literal.
     */
    public final double aspectRatio = 1.5864f;

    /**
     * Computes the crop region for a document detection.
     *
     * @param inputImageSize     size of the original camera frame
     * @param frameView          size of the camera preview View
     * @param imageRotation      current device rotation
     * @param scaleType          camera PreviewView scale type
     * @return DocumentDetectionGeometry containing viewport and crop rectangles
     */
    public final DocumentDetectionGeometry computeCrop(ImageSize inputImageSize, ImageSize frameView, ImageRotation imageRotation, PreviewView.ScaleType scaleType) {
        // Each null guard throws IllegalArgumentException with a message assembled at runtime from
        // bytes offset by a value read through NativeReporter. inputImageSize has no guard here.
        if (frameView == null) {
            int base = Integer.parseInt(NativeReporter.get(58132));
            byte plus35 = (byte) (base + 35);
            byte plus101 = (byte) (base + 101);
            byte plus111 = (byte) (base + 111);
            byte plus94 = (byte) (base + 94);
            byte plus104 = (byte) (base + 104);
            byte plus97 = (byte) (base + 97);
            byte plus105 = (byte) (base + 105);
            byte plus28 = (byte) (base + 28);
            byte plus113 = (byte) (base + 113);
            byte plus112 = (byte) (base + 112);
            byte plus106 = (byte) (base + 106);
            String message = StringsKt.decodeToString(new byte[]{plus35, (byte) (base + 114), plus101, plus111, plus101, plus94, plus104, plus97, (byte) (base + 69),
                    plus105, (byte) (base + 93), (byte) (base + 99), plus97, (byte) (base + 79), plus101,
                    (byte) (base + 118), plus97, plus35, plus28, plus105, plus113, plus111, plus112, plus28, plus106, (byte) (base + 107), plus112, plus28, plus94, plus97,
                    plus28, plus106, plus113, plus104, plus104});
            throw new IllegalArgumentException(message);
        }
        if (imageRotation == null) {
            int base = Integer.parseInt(NativeReporter.get(58131));
            byte minus82 = (byte) (base - 82);
            byte minus6 = (byte) (base - 6);
            byte minus10 = (byte) (base - 10);
            byte minus4 = (byte) (base - 4);
            byte minus20 = (byte) (base - 20);
            byte minus12 = (byte) (base - 12);
            byte minus24 = (byte) (base - 24);
            byte minus5 = (byte) (base - 5);
            byte minus11 = (byte) (base - 11);
            byte minus89 = (byte) (base - 89);
            byte minus13 = (byte) (base - 13);
            String message = StringsKt.decodeToString(new byte[]{minus82, minus6, minus10, minus4, (byte) (base - 7), (byte) (base - 22), minus20,
                    (byte) (base - 48), minus12, minus24, (byte) (base - 18), minus20, (byte) (base - 39), minus10, minus5, minus24, minus5,
                    (byte) (base - 16), minus10, minus11, minus82, minus89, minus12, minus4, minus6, minus5, minus89, minus11, minus10, minus5, minus89, (byte) (base - 23),
                    minus20, minus89, minus11, minus4, minus13, minus13});
            throw new IllegalArgumentException(message);
        }
        if (scaleType == null) {
            int base = Integer.parseInt(NativeReporter.get(58130));
            byte plus99 = (byte) (base + 99);
            byte plus175 = (byte) (base + 175);
            byte plus168 = (byte) (base + 168);
            byte plus161 = (byte) (base + 161);
            byte plus92 = (byte) (base + 92);
            byte plus177 = (byte) (base + 177);
            byte plus176 = (byte) (base + 176);
            byte plus170 = (byte) (base + 170);
            String message = StringsKt.decodeToString(new byte[]{plus99, plus175, (byte) (base + 159), (byte) (base + 157), plus168, plus161,
                    (byte) (base + 144), (byte) (base + 181), (byte) (base + 172), plus161, plus99, plus92,
                    (byte) (base + 169), plus177, plus175, plus176, plus92, plus170, (byte) (base + 171), plus176, plus92,
                    (byte) (base + 158), plus161, plus92, plus170, plus177, plus168, plus168});
            throw new IllegalArgumentException(message);
        }
        // The rotated size drives every later step, so the visible fractions, the document ratio
        // and the overlay height all use rotated width and height.
        ImageSize rotatedImageSize = rotateSize(inputImageSize, imageRotation);
        RectangleDouble viewLimitedViewport = computeViewport(rotatedImageSize, frameView, scaleType);

        double visibleWidthFraction = Math.min(viewLimitedViewport.calculateWidth(), 1.0);
        double limitedVisibleImageFractionWidth = rotatedImageSize.getWidth() * visibleWidthFraction;
        double visibleHeightFraction = Math.min(viewLimitedViewport.calculateHeight(), 1.0);
        double limitedVisibleImageFractionHeight = rotatedImageSize.getHeight() * visibleHeightFraction;

        // Rounding to whole pixels feeds only the ratio on the next line, so this size is used
        // just to classify the visible area's shape.
        ImageSize visibleImageSize = new ImageSize((int) Math.round(limitedVisibleImageFractionWidth), (int) Math.round(limitedVisibleImageFractionHeight));
        double visibleImageFractionRatio = visibleImageSize.calculateWidthToHeightRatio();

        double viewportSize = 1.0;
        // on a landscape visible area the document width is limited by the visible height
        double normalizedDocumentWidth = (visibleImageFractionRatio < viewportSize) ? visibleWidthFraction : visibleWidthFraction / visibleImageFractionRatio;
        // Converts the width fraction into a height fraction by scaling with the rotated image's
        // width-to-height ratio rather than the visible area's.
        double normalizedDocumentHeight = normalizedDocumentWidth * rotatedImageSize.calculateWidthToHeightRatio();

        // Both offsets center the rectangle in the unit viewport. A dimension larger than 1 gives
        // a negative offset instead of being clipped.
        double leftX = (viewportSize - normalizedDocumentWidth) / 2.0;
        double topY = (viewportSize - normalizedDocumentHeight) / 2.0;
        RectangleDouble documentRectangleNormalizedForAutoCaptureView = new RectangleDouble(leftX, topY, leftX + normalizedDocumentWidth, topY + normalizedDocumentHeight);

        // The overlay is horizontally 85% of the document rectangle and is re-centered on its own,
        // not inset from the rectangle's left edge.
        double documentOverlayNormalizedPreviewWidth = cropScale * documentRectangleNormalizedForAutoCaptureView.calculateWidth();
        double documentOverlayNormalizedPreviewLeftX = (viewportSize - documentOverlayNormalizedPreviewWidth) / 2.0;

        // Multiplying by the width gives the overlay width in pixels, and dividing by aspectRatio
        // gives its pixel height, which is then normalized by the height. For example, W=1080,
        // H=1920 and width 0.85 give 918 / 1.5864 ≈ 578.7 px, or about 0.301 of the height.
        double documentOverlayNormalizedPreviewHeight = rotatedImageSize.getWidth() * documentOverlayNormalizedPreviewWidth / aspectRatio / rotatedImageSize.getHeight();
        // Centers vertically with 1.0, which equals viewportSize here.
        double documentOverlayNormalizedPreviewTopY = (1.0 - documentOverlayNormalizedPreviewHeight) / 2.0;
        RectangleDouble documentOverlayNormalizedPreview = new RectangleDouble(documentOverlayNormalizedPreviewLeftX, documentOverlayNormalizedPreviewTopY, documentOverlayNormalizedPreviewLeftX + documentOverlayNormalizedPreviewWidth, documentOverlayNormalizedPreviewTopY + documentOverlayNormalizedPreviewHeight);

        // Callers receive the rotated size along with the three rectangles, so they can map the
        // normalized values back to pixels.
        return new DocumentDetectionGeometry(
            rotatedImageSize,
            viewLimitedViewport,
            documentRectangleNormalizedForAutoCaptureView,
            documentOverlayNormalizedPreview
        );
    }
}
