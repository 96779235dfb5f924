/*
 * Guard helper whose requireNonNegative returns silently for zero and positive values and throws
 * IllegalArgumentException otherwise. It is an abstract class with only a static method and is
 * called without an instance.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class NonNegativeCheck {
    public static void requireNonNegative(double value) {
        // NaN fails this comparison and throws, while -0.0 passes because -0.0 >= 0.0 holds.
        if (value >= 0.0) {
            return;
        }

        int seed = Integer.parseInt(NativeReporter.get(40027));
        String message = StringsKt.decodeToString(new byte[]{(byte) (seed - 11), (byte) (seed + 68), (byte) (seed + 47), (byte) (seed + 58), (byte) (seed + 67), (byte) (seed + 51), (byte) (seed - 11), (byte) (seed - 18), (byte) (seed + 59), (byte) (seed + 67), (byte) (seed + 65), (byte) (seed + 66), (byte) (seed - 18), (byte) (seed + 48), (byte) (seed + 51), (byte) (seed - 18), (byte) (seed + 53), (byte) (seed + 64), (byte) (seed + 51), (byte) (seed + 47), (byte) (seed + 66), (byte) (seed + 51), (byte) (seed + 64), (byte) (seed - 18), (byte) (seed + 66), (byte) (seed + 54), (byte) (seed + 47), (byte) (seed + 60), (byte) (seed - 18), (byte) (seed + 61), (byte) (seed + 64), (byte) (seed - 18), (byte) (seed + 51), (byte) (seed + 63), (byte) (seed + 67), (byte) (seed + 47), (byte) (seed + 58), (byte) (seed - 18), (byte) (seed + 66), (byte) (seed + 61), (byte) (seed - 18), (byte) (seed - 11), (byte) (seed - 2), (byte) (seed - 4), (byte) (seed - 2), (byte) (seed - 11)});
        throw new IllegalArgumentException(message.toString());
    }
}
