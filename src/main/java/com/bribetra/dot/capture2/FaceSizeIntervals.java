/*
 * Turns a face-size range, given as fractions of an image's shorter side, into absolute float
 * bounds. faceSizeInterval reads the pixel size of the face image's BGR raw image and the image's
 * face-size ratio interval. It passes both to scaledInterval, which multiplies each bound by the
 * shorter side that ImageSizeExtKt resolves.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class FaceSizeIntervals {

    /**
     * Example: if the shorter side resolves to 480, ratio bounds 0.1..0.5 become 48.0..240.0. The
     * multiplication is done in double, and each product is narrowed to float only at the end.
     */
    public static IntervalFloat scaledInterval(ImageSize imageSize, IntervalDouble bounds) {
        int key = Integer.parseInt(NativeReporter.get(63125));
        StringsKt.decodeToString(new byte[]{(byte) (key + 110), (byte) (key + 114), (byte) (key + 102),
                (byte) (key + 108), (byte) (key + 106), (byte) (key + 88), (byte) (key + 110), (byte) (key + 127),
                (byte) (key + 106)});
        key = Integer.parseInt(NativeReporter.get(63126));
        StringsKt.decodeToString(new byte[]{(byte) (key + 161), (byte) (key + 156), (byte) (key + 158),
                (byte) (key + 160), (byte) (key + 142), (byte) (key + 164), (byte) (key + 181), (byte) (key + 160),
                (byte) (key + 141), (byte) (key + 156), (byte) (key + 175), (byte) (key + 164), (byte) (key + 170),
                (byte) (key + 132), (byte) (key + 169), (byte) (key + 175), (byte) (key + 160), (byte) (key + 173),
                (byte) (key + 177), (byte) (key + 156), (byte) (key + 167)});
        double shorterSide = ImageSizeExtKt.resolveShorterSide(imageSize);
        // Each bound is scaled on its own. The order of min and max holds only while the shorter
        // side is non-negative, and the ratios are not range-checked here.
        return new IntervalFloat((float)(bounds.getMin() * shorterSide), (float)(bounds.getMax() * shorterSide));
    }

    /**
     * The interval depends on the raw image's own size, so the same ratio gives wider bounds for
     * larger images.
     */
    public static IntervalFloat faceSizeInterval(FaceImage sourceImage) {
        int key = Integer.parseInt(NativeReporter.get(63124));
        StringsKt.decodeToString(new byte[]{(byte) (key + 145), (byte) (key + 140), (byte) (key + 142),
                (byte) (key + 144), (byte) (key + 116), (byte) (key + 152), (byte) (key + 140), (byte) (key + 146),
                (byte) (key + 144)});
        return FaceSizeIntervals.scaledInterval(sourceImage.getBgrRawImage().getSize(), sourceImage.getFaceSizeRatioInterval());
    }
}
