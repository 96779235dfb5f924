/*
 * Supplies an object whose string form is an empty string built from a zero-length byte array.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class EmptyDescriptor {
    @Override
    public String toString() {
        Integer.parseInt(NativeReporter.get(40455));
        return StringsKt.decodeToString(new byte[]{});
    }
}
