/*
 * Computes a centred crop rectangle in 0..1 units for an image of a given size. adjust caps the
 * input rectangle's width and height at 1 and scales them to pixels. It picks the main axis from
 * the image orientation: width for portrait, height for landscape. The other axis is sized from
 * the image's side ratio times the main fraction times ratio, and both spans are centred, so the
 * input rectangle's position never affects the result.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeDouble;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class AspectRatioCropper
        implements RectangleResolver {
    /**
     * Multiplier applied to the side-axis span only; the main-axis span does not depend on it.
     */
    private final double ratio;

    @Override
    public @NotNull
    RectangleDouble adjust(@NotNull ImageSize imageSize, @NotNull RectangleDouble rectangleDouble) {
        ImageSizeDouble boundedSize = boundedSize(imageSize, rectangleDouble);
        ImageOrientation imageOrientation = ImageSizeExtKt.resolveOrientation(imageSize);
        RectangleDouble rectangleDouble2 = cropRect(imageSize, imageOrientation, boundedSize);
        return rectangleDouble2;
    }

    private final ImageSizeDouble boundedSize(ImageSize imageSize, RectangleDouble rectangleDouble) {
        int width = imageSize.getWidth();
        // A calculateWidth value above 1 is capped, so an oversized rectangle gives a full-width
        // span.
        double widthFraction = Math.min(rectangleDouble.calculateWidth(), 1.0D);
        double scaledWidth = widthFraction * (double) width;
        int height = imageSize.getHeight();
        double heightFraction = Math.min(rectangleDouble.calculateHeight(), 1.0D);
        double scaledHeight = heightFraction * (double) height;
        ImageSizeDouble imageSizeDouble = new ImageSizeDouble(scaledWidth, scaledHeight);
        return imageSizeDouble;
    }

    // Centres the crop on both axes.
    private final RectangleDouble cropRect(ImageSize imageSize, ImageOrientation imageOrientation, ImageSizeDouble imageSizeDouble) {
        double mainSize = axisScale(imageSize, imageOrientation, imageSizeDouble);
        double sideSize = scaledSideRatio(imageSize, mainSize);
        double mainOffset = (1.0 - mainSize) / 2.0;
        double sideOffset = (1.0 - sideSize) / 2.0;
        return toRectangle(imageOrientation, mainSize, mainOffset, sideSize, sideOffset);
    }

    /**
     * Divides by the same image dimension that boundedSize multiplied by, so the result equals the
     * capped fraction: width fraction 0.8 on a 1000-wide portrait image gives 800 / 1000 = 0.8.
     */
    private final double axisScale(ImageSize size, ImageOrientation orientation, ImageSizeDouble desiredSize) {
        double size1;
        switch (orientation) {
            case PORTRAIT:
                size1 = desiredSize.getWidth();
                int width = size.getWidth();
                return size1 / width;

            case LANDSCAPE:
                size1 = desiredSize.getHeight();
                int height = size.getHeight();
                return size1 / height;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The result is not clamped. With a side ratio of 0.667, scale 0.8 and ratio 1.5 it is 0.8,
     * giving offset 0.1. A result above 1 gives a negative offset, so the rectangle extends past
     * 0..1.
     */
    private final double scaledSideRatio(ImageSize size, double scale) {
        double shorterShides =
                ImageSizeExtKt.calculateShorterSideToLongerSideRatio(size);
        double sideRatio = shorterShides * scale;
        sideRatio *= this.ratio;
        return sideRatio;
    }

    /**
     * In portrait the main span fills the first and third constructor arguments; in landscape the
     * side span does, so the axes swap.
     */
    private final RectangleDouble toRectangle(ImageOrientation orientation, double mainSize, double mainOffset, double sideSize, double sideOffset) {
        RectangleDouble rectangleDouble;
        switch (orientation) {
            case PORTRAIT:
                rectangleDouble = new RectangleDouble(mainOffset, sideOffset, mainOffset
                        + mainSize, sideOffset + sideSize);
                return rectangleDouble;
            case LANDSCAPE:
                rectangleDouble = new RectangleDouble(sideOffset, mainOffset, sideOffset
                        + sideSize, mainOffset + mainSize);
                return rectangleDouble;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final double getRatio() {
        return this.ratio;
    }

    public AspectRatioCropper(double ratio) {
        this.ratio = ratio;
    }
}
