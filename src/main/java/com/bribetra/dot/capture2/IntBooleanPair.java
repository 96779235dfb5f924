/*
 * Holds an immutable int and boolean pair that compares and hashes by both values.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class IntBooleanPair {
    public final int value;
    public final boolean flag;

    public IntBooleanPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntBooleanPair)) {
            return false;
        }
        IntBooleanPair other = (IntBooleanPair) object;
        // Two pairs are equal only when both value and flag match.
        if (this.value != other.value) {
            return false;
        }
        return this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode gives the int itself, so (2, true) hashes to 2*31+1 = 63.
        return (Integer.hashCode(this.value) * 31) + (this.flag ? 1 : 0);
    }

    @Override
    public String toString() {
        Integer.parseInt(NativeReporter.get(65773));
        return StringsKt.decodeToString(new byte[0]);
    }
}
