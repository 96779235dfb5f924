/*
 * Checks a double against the inclusive min and max of an IntervalDouble. The error message joins
 * looked-up prefix, separator and suffix text around both bounds.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.validation.IntervalDouble;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class RangeValidator {

    // Throws IllegalArgumentException when num lies outside the range.
    public static final void checkRange(double num, IntervalDouble range)  {
        final int seed = Integer.parseInt(NativeReporter.getString(51117));
        StringsKt.decodeToString(new byte[]{});

        final double min = range.getMin();
        final String suffix = NativeReporter.getString(51118);
        final String separator = NativeReporter.getString(51119);
        final String prefix = NativeReporter.getString(51120);
        // Written as a negated comparison so NaN is rejected, since every comparison with NaN is
        // false. Example: with min 0 and max 10, a num of 10 passes both checks, 10.5 fails the
        // second and -1 fails this one.
        if (!(num >= min)) {
            String message = prefix + range.getMin() + separator + range.getMax() + suffix;
            throw new IllegalArgumentException(message.toString());
        }
        if (!(num <= range.getMax())) {
            String message = prefix + range.getMin() + separator + range.getMax() + suffix;
            throw new IllegalArgumentException(message.toString());
        }
    }

}
