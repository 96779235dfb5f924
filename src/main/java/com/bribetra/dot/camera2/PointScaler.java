/*
 * Maps a point in normalized coordinates to pixel coordinates by multiplying x by the image width
 * and y by the image height.
 */
package com.bribetra.dot.camera2;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.image.ImageSize;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class PointScaler {
    @NotNull
    public static final PointDouble scale(@NotNull PointDouble point, @NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(46574));
        StringsKt.decodeToString(new byte[0]);
        int parseInt2 = Integer.parseInt(NativeReporter.lookup(46575));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 164), (byte) (parseInt2 + 168), (byte) (parseInt2 + 156), (byte) (parseInt2 + 162), (byte) (parseInt2 + 160), (byte) (parseInt2 + 142), (byte) (parseInt2 + 164), (byte) (parseInt2 + 181), (byte) (parseInt2 + 160)});
        // Example: point (0.25, 0.5) with size 640x480 gives (160.0, 240.0); values outside 0 to 1
        // are scaled the same way and are not clamped.
        return new PointDouble(point.getX() * ((double) size.getWidth()), point.getY() * ((double) size.getHeight()));
    }
}
