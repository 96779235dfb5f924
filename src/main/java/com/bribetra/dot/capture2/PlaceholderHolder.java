/*
 * Holds one PlaceholderView reference, set by the constructor and exposed as a public final field.
 * The class does nothing else with it.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.ui.PlaceholderView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PlaceholderHolder {
    public final PlaceholderView placeholderView;

    public PlaceholderHolder(PlaceholderView placeholderView) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(67428));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 99), (byte) (shift + 95), (byte) (shift + 84),
                (byte) (shift + 86), (byte) (shift + 88), (byte) (shift + 91), (byte) (shift + 98),
                (byte) (shift + 95), (byte) (shift + 87), (byte) (shift + 88), (byte) (shift + 101),
                (byte) (shift + 73), (byte) (shift + 92), (byte) (shift + 88), (byte) (shift + 106)});
        this.placeholderView = placeholderView;
    }
}
