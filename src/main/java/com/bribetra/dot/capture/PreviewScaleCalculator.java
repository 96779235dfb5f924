/*
 * Works out which part of an image to show in a preview of another aspect ratio, as fractions of
 * the image's width and height. computeViewport picks the axis to trim with shouldFill, then
 * fitWidth or fitHeight centers a band with the target's ratio. rotateSize turns sizes for 90 and
 * 270 degree rotations.
 */
package com.bribetra.dot.capture;

import androidx.camera.view.PreviewView;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

public abstract class PreviewScaleCalculator {

    private boolean shouldFill(ImageSize preview, ImageSize imageSize,
                                       @SuppressWarnings("SameParameterValue") PreviewView.ScaleType scaleType) {
        // Scale types other than FILL_CENTER and FIT_CENTER always give false.
        double previewRatio = preview.calculateWidthToHeightRatio();
        double imageRatio = imageSize.calculateWidthToHeightRatio();

        boolean imageWiderThanPreview = imageRatio > previewRatio;

        return imageWiderThanPreview && scaleType == PreviewView.ScaleType.FILL_CENTER
                || !imageWiderThanPreview && scaleType == PreviewView.ScaleType.FIT_CENTER;
    }

    public ImageSize rotateSize(ImageSize imageSize, ImageRotation imageRotation) {
        switch (imageRotation) {
            case CLOCKWISE_90:
            case CLOCKWISE_270:
                // For example, 1920x1080 rotated by 90 becomes 1080x1920.
                return new ImageSize(imageSize.getHeight(), imageSize.getWidth());
            default:
                return imageSize;
        }
    }

    public RectangleDouble computeViewport(ImageSize imageSize, ImageSize targetSize,
                                           @SuppressWarnings("SameParameterValue") PreviewView.ScaleType scaleType) {
        final double ratio = targetSize.calculateWidthToHeightRatio();
        final RectangleDouble rect;

        // Arguments go in swapped, so the test is whether the target is wider than the image.
        // Under FILL_CENTER, a target of 2.0 on a 1600x1200 image (ratio 1.33) trims height, while
        // a target of 1.0 trims width, and the band stays inside 0 to 1.
        if (shouldFill(imageSize, targetSize, scaleType)) {
            rect = fitHeight(imageSize, ratio);
        } else {
            rect = fitWidth(imageSize, ratio);
        }
        return rect;
    }

    private RectangleDouble fitWidth(ImageSize imageSize, double targetRatio) {
        // For a 1600x1200 image and a target of 1.0: 1200 / 1600 = 0.75, the offset is 0.125, and
        // the result is (0.125, 0, 0.875, 1).
        final double widthPercentage = ((imageSize.getHeight() * targetRatio) / imageSize.getWidth());
        final double widthOffset = (1.0 - widthPercentage) / 2;

        return new RectangleDouble(
                widthOffset,
                0,
                widthOffset + widthPercentage,
                1
        );
    }

    private RectangleDouble fitHeight(ImageSize imageSize, double targetRatio) {
        // For a 1600x1200 image and a target of 2.0: 800 / 1200 = 0.667, the offset is about
        // 0.167, and the result is (0, 0.167, 1, 0.833).
        final double heightPercentage = ((imageSize.getWidth() / targetRatio) / imageSize.getHeight());
        final double heightOffset = (1.0 - heightPercentage) / 2;
        return new RectangleDouble(
                0,
                heightOffset,
                1,
                heightOffset + heightPercentage
        );
    }
}
