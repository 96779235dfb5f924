/*
 * Wraps one placeholder view and exposes it through a public final field that is set once, at the
 * end of the constructor.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.ui.PlaceholderView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PlaceholderController {
    public final PlaceholderView placeholder;

    public PlaceholderController(PlaceholderView placeholder) {
        // Obfuscated string is decoded and the result discarded
        int key = Integer.parseInt(NativeReporter.get(71225));
        StringsKt.decodeToString(new byte[]{(byte) (key + 107), (byte) (key + 103), (byte) (key + 92), (byte) (key + 94), (byte) (key + 96), (byte) (key + 99), (byte) (key + 106), (byte) (key + 103), (byte) (key + 95), (byte) (key + 96), (byte) (key + 109), (byte) (key + 81), (byte) (key + 100), (byte) (key + 96), (byte) (key + 114)});
        this.placeholder = placeholder;
    }
}
