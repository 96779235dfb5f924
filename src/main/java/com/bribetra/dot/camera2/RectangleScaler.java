/*
 * Maps a rectangle in normalized coordinates to pixel coordinates, scaling the horizontal edges by
 * the image width and the vertical edges by its height.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.ImageSize;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class RectangleScaler {
    @NotNull
    public static final RectangleDouble scale(@NotNull RectangleDouble rectangle, @NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(46563));
        StringsKt.decodeToString(new byte[0]);
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(46564));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 56), (byte) (parseInt2 + 60), (byte) (parseInt2 + 48), (byte) (parseInt2 + 54), (byte) (parseInt2 + 52), (byte) (parseInt2 + 34), (byte) (parseInt2 + 56), (byte) (parseInt2 + 73), (byte) (parseInt2 + 52)});
        // Example: (left 0.1, top 0.2, right 0.5, bottom 0.6) on 1000x500 gives (100, 100, 500,
        // 300); edges are neither clamped nor reordered.
        return new RectangleDouble(rectangle.getLeft() * ((double) size.getWidth()), rectangle.getTop() * ((double) size.getHeight()), rectangle.getRight() * ((double) size.getWidth()), rectangle.getBottom() * ((double) size.getHeight()));
    }
}
