/*
 * Returns an empty string as its text form, after parsing a natively supplied value as an integer.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class EmptyLabel {
    @Override
    public final String toString() {
        Integer.parseInt(NativeReporter.get(41370));
        return StringsKt.decodeToString(new byte[0]);
    }
}
