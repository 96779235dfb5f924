/*
 * Maps a float to its fraction of a DoubleRange after checking that the value lies within the
 * range's closed bounds. Values outside the bounds cause an IllegalArgumentException instead of a
 * result.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public class RangeNormalizer {

    public static void validateInRange(float number, DoubleRange range) {
        // Double.compare makes both ends inclusive. NaN compares greater than every other double,
        // so a NaN input fails the max test and throws.
        if(Double.compare(((double)number), range.min) >= 0 && Double.compare(((double)number), range.max) <= 0) {
            return;
        }
        Integer.parseInt(NativeReporter.get(62643));
        String prefix = StringsKt.decodeToString(new byte[]{});
        int key = Integer.parseInt(NativeReporter.get(62644));
        // The exception message joins a prefix, the rejected number, fixed text and the range's
        // string form.
        throw new IllegalArgumentException(prefix + number + StringsKt.decodeToString(new byte[]{(byte) (key - 38),
                (byte) (key + 35), (byte) (key + 45), (byte) (key - 38), (byte) (key + 41), (byte) (key + 47),
                (byte) (key + 46), (byte) (key - 38), (byte) (key + 41), (byte) (key + 32), (byte) (key - 38),
                (byte) (key + 44), (byte) (key + 27), (byte) (key + 40), (byte) (key + 33), (byte) (key + 31),
                (byte) (key - 12), (byte) (key - 38)}) + range);
    }

    public double normalize(float number, DoubleRange range) {
        validateInRange(number, range);
        double min = range.min;
        // Example: 7.5 in the range 5..10 gives (7.5 - 5) / 5 = 0.5, and the endpoints give 0 and
        // 1. If min equals max, the only accepted value yields 0/0, which is NaN.
        return (((double)number) - min) / (range.max - min);
    }
}
