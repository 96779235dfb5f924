/*
 * Scores a value inside a range centred on zero from 1 at the centre towards 0 at the ends. It
 * takes the value's magnitude, normalizes it against [0, max] with the inherited RangeNormalizer
 * logic, and subtracts the result from one. A range whose ends differ in magnitude is rejected
 * with an exception.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ComplementaryDistance extends RangeNormalizer {

    @Override
    public final double normalize(float number, DoubleRange doubleRange) {
        RangeNormalizer.validateInRange(number, doubleRange);
        // Only ranges symmetric around zero are supported
        if (Double.compare(Math.abs(doubleRange.min), Math.abs(doubleRange.max)) == 0) {
            float abs = Math.abs(number);
            double max = doubleRange.max;
            // The magnitude is used, so a number and its negation score the same. With range [-5,
            // 5], both 3 and -3 are normalized against [0, 5].
            return 1.0 - super.normalize(abs, new DoubleRange(0.0, max));
        }
        int parseInt = Integer.parseInt(NativeReporter.lookup(42325));
        String prefix = StringsKt.decodeToString(new byte[]{});
        String rangeText = String.valueOf(doubleRange);
        int parseInt1 = Integer.parseInt(NativeReporter.lookup(42326));
        byte b = (byte) (parseInt1 - 78);
        byte b1 = (byte) (parseInt1 - 5);
        byte b2 = (byte) (parseInt1 + 5);
        byte b3 = (byte) (parseInt1 + 6);
        byte b4 = (byte) (parseInt1 - 1);
        String message = prefix + rangeText + StringsKt.decodeToString(new byte[]{b, b1, b2, b, (byte) parseInt1, (byte) (parseInt1 + 1), b3, b, b2,
                (byte) (parseInt1 + 11), b4, b4, (byte) (parseInt1 - 9), b3, (byte) (parseInt1 + 4), b1,
                (byte) (parseInt1 - 11), (byte) (parseInt1 - 64)});
        // Any asymmetric range, such as [-5, 10], ends here. The message includes the range's
        // string form from String.valueOf.
        throw new IllegalArgumentException(message);
    }
}
