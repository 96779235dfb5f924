/*
 * Immutable pair of doubles forming a closed interval. The constructor rejects a min greater than
 * max with IllegalArgumentException.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DoubleRange {
    public final double min;
    public final double max;

    public DoubleRange(double min, double max) {
        // Double.compare ranks NaN above every number and -0.0 below 0.0. So min NaN with max 1.0
        // is rejected, min 1.0 with max NaN passes, min 0.0 with max -0.0 is rejected, and equal
        // bounds such as 2.0 and 2.0 are allowed.
        if (Double.compare(min, max) > 0) {
            String string = NativeReporter.lookup(65408);
            Integer value = Integer.parseInt(string);
            byte[] bytes = new byte[]{(byte)(value-80),(byte)(value-17),(byte)(value-5),(byte)(value-8),(byte)(value-10),(byte)(value-80),(byte)(value-87),(byte)(value-10),(byte)(value-2),(byte)(value-4),(byte)(value-3),(byte)(value-87),(byte)(value-9),(byte)(value-8),(byte)(value-3),(byte)(value-87),(byte)(value-21),(byte)(value-18),(byte)(value-87),(byte)(value-57),(byte)(value-87),(byte)(value-80),(byte)(value-3),(byte)(value-8),(byte)(value-80)};
            throw new IllegalArgumentException(StringsKt.decodeToString(bytes));
        }
        this.min = min;
        this.max = max;
    }


    @Override
    public final String toString() {
        String string = NativeReporter.lookup(65409);
        Integer.parseInt(string);
        byte[] data = new byte[]{};
        return StringsKt.decodeToString(data);
    }
}
