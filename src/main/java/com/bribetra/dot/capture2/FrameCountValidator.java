/*
 * Runs when the image size changes and checks the count passed in as modules against two lower
 * bounds: a fixed minimum of three and a minimum derived from the image's longer side. Either
 * failure throws IllegalArgumentException with a message built from the limit and the actual
 * count.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FrameCountValidator implements SizeChangeListener {
    @Override
    public final void onSizeChanged(int modules, ImageSize size) {
        int seed = Integer.parseInt(NativeReporter.get(31819));
        StringsKt.decodeToString(new byte[]{(byte) (seed + 41), (byte) (seed + 45), (byte) (seed + 33), (byte) (seed + 39), (byte) (seed + 37), (byte) (seed + 19), (byte) (seed + 41), (byte) (seed + 58), (byte) (seed + 37)});
        requireMinimumFrames(modules);
        requireResolution(modules, size);
    }

    public static void requireMinimumFrames(int frames) {
        // Any count below three fails regardless of image size; for example, 2 throws here before
        // the resolution check runs.
        if (frames < 3) {
            String message = NativeReporter.get(31816) + frames;
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static void requireResolution(int frames, ImageSize size) {
        // Minimum scales with the longer image side: 10 per 1200 pixels.
        int minimum = ImageSizeExtKt.resolveLongerSide(size) * 10 / 1200;
        if (frames < minimum) {
            String message = NativeReporter.get(31817) + minimum + NativeReporter.get(31818) + frames;
            throw new IllegalArgumentException(message.toString());
        }
    }
}
