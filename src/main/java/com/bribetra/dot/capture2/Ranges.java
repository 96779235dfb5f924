/*
 * Shared fixed bounds: zero to one hundred, zero to ten thousand, minus to plus ten thousand, and
 * -180 to 180.
 */
package com.bribetra.dot.capture2;

public abstract class Ranges {
    public static final DoubleRange percentRange = new DoubleRange(0.0d, 100.0d);
    public static final DoubleRange range10000 = new DoubleRange(0.0d, 10000.0d);
    public static final DoubleRange signedRange10000 = new DoubleRange(-10000.0d, 10000.0d);
    public static final DoubleRange angleRange = new DoubleRange(-180.0d, 180.0d);
}
