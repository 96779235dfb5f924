/*
 * Holds a single normalizer and a single complementary distance, created once when the class
 * loads.
 */
package com.bribetra.dot.capture2;

public abstract class SharedInstances2 {
    public static final RangeNormalizer normalizer = new RangeNormalizer();

    public static final ComplementaryDistance distance = new ComplementaryDistance();
}
