/*
 * Adapts a PerspectiveWarper to the ImagePerspectiveWarper interface. The warp method turns a
 * detection's four normalized corners into pixel coordinates of the source image. It then passes
 * those coordinates, the image and the requested output size to the wrapped warper. The warper is
 * supplied once at construction and kept in a final field. Each warp call reaches
 * requireActive(LibraryId.DOCUMENT) before it computes any corner.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.config.LibraryGuard;
import com.bribetra.dot.config.LibraryId;
import com.bribetra.dot.document.autocapture.DetectionPosition;
import com.bribetra.dot.document.image.ImagePerspectiveWarper;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DefaultImagePerspectiveWarper
implements ImagePerspectiveWarper {
    /**
     * This delegate does the actual warp. It is set once in the constructor and is shared by every
     * warp call.
     */
    public final PerspectiveWarper warper;

    /**
     * Integer.parseInt throws NumberFormatException if the NativeReporter value is not a decimal
     * integer, so construction can fail before the warper is stored.
     */
    public DefaultImagePerspectiveWarper(PerspectiveWarper perspectiveWarper) {
        // The decoded value is not used.
        int key = Integer.parseInt(NativeReporter.get(58052));
        StringsKt.decodeToString(new byte[]{(byte) (key + 66), (byte) (key + 71), (byte) (key + 77), (byte) (key + 62), (byte) (key + 75), (byte) (key + 71), (byte) (key + 58), (byte) (key + 69), (byte) (key + 34), (byte) (key + 70), (byte) (key + 58), (byte) (key + 64), (byte) (key + 62), (byte) (key + 41), (byte) (key + 62), (byte) (key + 75), (byte) (key + 76), (byte) (key + 73), (byte) (key + 62), (byte) (key + 60), (byte) (key + 77), (byte) (key + 66), (byte) (key + 79), (byte) (key + 62), (byte) (key + 48), (byte) (key + 58), (byte) (key + 75), (byte) (key + 73), (byte) (key + 62), (byte) (key + 75)});
        this.warper = perspectiveWarper;
    }

    @Override
    public BgraRawImage warp(BgraRawImage sourceImage, DetectionPosition detectionPosition, ImageSize outputSize) {
        // Each key in this block comes from parsing a NativeReporter value, and the decoded
        // results are discarded. A value that is not an integer throws before the library check
        // runs.
        int key = Integer.parseInt(NativeReporter.get(58053));
        StringsKt.decodeToString(new byte[]{(byte) (key + 205), (byte) (key + 210), (byte) (key + 221), (byte) (key + 204), (byte) (key + 189), (byte) (key + 204), (byte) (key + 226), (byte) (key + 180), (byte) (key + 216), (byte) (key + 204), (byte) (key + 210), (byte) (key + 208)});
        key = Integer.parseInt(NativeReporter.get(58054));
        StringsKt.decodeToString(new byte[]{(byte) (key + 221), (byte) (key + 222), (byte) (key + 237), (byte) (key + 222), (byte) (key + 220), (byte) (key + 237), (byte) (key + 226), (byte) (key + 232), (byte) (key + 231), (byte) (key + 201), (byte) (key + 232), (byte) (key + 236), (byte) (key + 226), (byte) (key + 237), (byte) (key + 226), (byte) (key + 232), (byte) (key + 231)});
        key = Integer.parseInt(NativeReporter.get(58055));
        StringsKt.decodeToString(new byte[]{(byte) (key + 106), (byte) (key + 87), (byte) (key + 104), (byte) (key + 93), (byte) (key + 91), (byte) (key + 106), (byte) (key + 63), (byte) (key + 99), (byte) (key + 87), (byte) (key + 93), (byte) (key + 91), (byte) (key + 73), (byte) (key + 95), (byte) (key + 112), (byte) (key + 91)});
        // Corner conversion and the delegate call happen only after
        // requireActive(LibraryId.DOCUMENT) returns.
        LibraryGuard.requireActive(LibraryId.DOCUMENT);
        PerspectiveWarper perspectiveWarper = this.warper;
        key = Integer.parseInt(NativeReporter.get(58056));
        StringsKt.decodeToString(new byte[]{(byte) (key + 44), (byte) (key + 49), (byte) (key + 60), (byte) (key + 43), (byte) (key + 28), (byte) (key + 43), (byte) (key + 65), (byte) (key + 19), (byte) (key + 55), (byte) (key + 43), (byte) (key + 49), (byte) (key + 47)});
        key = Integer.parseInt(NativeReporter.get(58057));
        StringsKt.decodeToString(new byte[]{(byte) (key + 78), (byte) (key + 79), (byte) (key + 94), (byte) (key + 79), (byte) (key + 77), (byte) (key + 94), (byte) (key + 83), (byte) (key + 89), (byte) (key + 88), (byte) (key + 58), (byte) (key + 89), (byte) (key + 93), (byte) (key + 83), (byte) (key + 94), (byte) (key + 83), (byte) (key + 89), (byte) (key + 88)});
        key = Integer.parseInt(NativeReporter.get(58058));
        StringsKt.decodeToString(new byte[]{(byte) (key + 73), (byte) (key + 54), (byte) (key + 71), (byte) (key + 60), (byte) (key + 58), (byte) (key + 73), (byte) (key + 30), (byte) (key + 66), (byte) (key + 54), (byte) (key + 60), (byte) (key + 58), (byte) (key + 40), (byte) (key + 62), (byte) (key + 79), (byte) (key + 58)});
        // Only the source size is used for scaling, and outputSize goes to the warper unchanged.
        ImageSize sourceSize = sourceImage.getSize();
        // Normalized corners are converted to pixel coordinates as x, y pairs.
        int[] sourcePointsXY = new int[]{MathKt.roundToInt(detectionPosition.getTopLeft().getX() * (double)sourceSize.getWidth()), MathKt.roundToInt(detectionPosition.getTopLeft().getY() * (double)sourceSize.getHeight()), MathKt.roundToInt(detectionPosition.getTopRight().getX() * (double)sourceSize.getWidth()), MathKt.roundToInt(detectionPosition.getTopRight().getY() * (double)sourceSize.getHeight()), MathKt.roundToInt(detectionPosition.getBottomRight().getX() * (double)sourceSize.getWidth()), MathKt.roundToInt(detectionPosition.getBottomRight().getY() * (double)sourceSize.getHeight()), MathKt.roundToInt(detectionPosition.getBottomLeft().getX() * (double)sourceSize.getWidth()), MathKt.roundToInt(detectionPosition.getBottomLeft().getY() * (double)sourceSize.getHeight())};
        // The array holds eight ints in the order top-left, top-right, bottom-right, bottom-left,
        // each as x then y. For a 1000x800 source, a top-left corner of (0.1, 0.25) becomes 100,
        // 200. roundToInt rounds 0.1234 * 1000 = 123.4 to 123.
        return perspectiveWarper.warpPerspective(sourceImage, sourcePointsXY, outputSize);
    }
}
