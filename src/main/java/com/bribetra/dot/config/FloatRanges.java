/*
 * Validates a float against the inclusive bounds of an IntervalFloat, building the error text as
 * prefix, min, separator, max and suffix, all taken from NativeReporter.lookup.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.validation.IntervalFloat;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Бросает [IllegalArgumentException], если значение не попадает в [interval].
 */
public final class FloatRanges {
  public static final void requireInRange(
		     float value,
		     IntervalFloat interval
		  ) {
		     int seed = Integer.parseInt(NativeReporter.lookup(52554));
		     StringsKt.decodeToString(new byte[]{});
		     float min = interval.getMin();
		     String suffix = NativeReporter.lookup(52555);
		     String separator = NativeReporter.lookup(52556);
		     String prefix = NativeReporter.lookup(52557);
		     // Written as a negated comparison so that NaN fails and throws here. Example: for the
		     // interval [0, 1], 1.0 passes both checks, while 1.5 passes this one and is rejected
		     // by the upper-bound check.
		     if (!(value >= min)) {
		        String message = prefix + interval.getMin() + separator + interval.getMax() + suffix;
		        throw new IllegalArgumentException(message.toString());
		     } else if (!(value <= interval.getMax())) {
		        String message = prefix + interval.getMin() + separator + interval.getMax() + suffix;
		        throw new IllegalArgumentException(message.toString());
		     }
		  }
}
