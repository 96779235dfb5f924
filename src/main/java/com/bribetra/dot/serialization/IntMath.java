/*
 * Computes (value * mul + add) * scale using int arithmetic.
 */
package com.bribetra.dot.serialization;

public abstract class IntMath {
    public static int multiplyAddScale(int value, int mul, int add, int scale) {
        // Overflow wraps silently; for example, value 2, mul 3, add 1, scale 4 gives 28.
        return ((value * mul) + add) * scale;
    }
}
