/*
 * Derives ratios, side lengths, pixel count and orientation from an ImageSize. Orientation comes
 * from the width-to-height ratio, and the shorter-to-longer ratio picks its formula from that
 * orientation. A square image therefore counts as landscape and yields 1.0.
 */
package com.bribetra.dot.image;

import com.bribetra.dot.camera2.ImageOrientation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class ImageSizeExtKt {
    public static final double calculateHeightToWidthRatio(@NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19543));
        StringsKt.decodeToString(new byte[0]);
        // Division is done in double, so a zero width gives Infinity, or NaN for 0x0, rather than
        // an exception.
        return ((double) size.getHeight()) / ((double) size.getWidth());
    }

    public static final int calculatePixelCount(@NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19544));
        StringsKt.decodeToString(new byte[0]);
        // int product: 4000x3000 gives 12,000,000, and a product past Integer.MAX_VALUE wraps to a
        // wrong value with no error.
        return size.getWidth() * size.getHeight();
    }

    public static final double calculateShorterSideToLongerSideRatio(@NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19545));
        StringsKt.decodeToString(new byte[0]);
        ImageOrientation orientation = resolveOrientation(size);
        // Example: portrait 480x640 gives 480/640 = 0.75, and landscape 640x480 gives 480/640 =
        // 0.75; both branches divide the shorter side by the longer.
        switch (orientation) {
            case PORTRAIT:
                return size.calculateWidthToHeightRatio();
            case LANDSCAPE:
                return calculateHeightToWidthRatio(size);
            default:
                // Cannot be reached while resolveOrientation returns only PORTRAIT or LANDSCAPE.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final double convertRatioToShorterSideToWidth(@NotNull ImageSize size, double ratio) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19546));
        StringsKt.decodeToString(new byte[0]);
        // Example: size 640x480 with ratio 0.5 gives 480 * 0.5 / 640 = 0.375, a ratio of the
        // shorter side re-expressed as a fraction of the width.
        return (((double) resolveShorterSide(size)) * ratio) / ((double) size.getWidth());
    }

    public static final int resolveLongerSide(@NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19547));
        StringsKt.decodeToString(new byte[0]);
        return Math.max(size.getWidth(), size.getHeight());
    }

    @NotNull
    public static final ImageOrientation resolveOrientation(@NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19548));
        StringsKt.decodeToString(new byte[0]);
        // A ratio of exactly 1.0 is not below 1.0, so square sizes fall to LANDSCAPE.
        return size.calculateWidthToHeightRatio() < 1.0 ? ImageOrientation.PORTRAIT : ImageOrientation.LANDSCAPE;
    }

    public static final int resolveShorterSide(@NotNull ImageSize size) {
        int parseInt = Integer.parseInt(NativeReporter.lookup(19549));
        StringsKt.decodeToString(new byte[0]);
        return Math.min(size.getWidth(), size.getHeight());
    }
}
