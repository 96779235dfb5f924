/*
 * Holds the one PlaceholderView passed to the constructor and exposes it through a final public
 * field.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.document.autocapture.ui.PlaceholderView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PlaceholderHolder {
    public final PlaceholderView placeholderView;

    /**
     * The view is stored only after the key lookup and decode succeed, so a non-integer key makes
     * the constructor throw.
     */
    public PlaceholderHolder(PlaceholderView placeholderView) {
        // The decoded value is not used.
        int key = Integer.parseInt(NativeReporter.get(35813));
        StringsKt.decodeToString(new byte[]{(byte) (key + 197), (byte) (key + 193), (byte) (key + 182), (byte) (key + 184), (byte) (key + 186), (byte) (key + 189), (byte) (key + 196), (byte) (key + 193), (byte) (key + 185), (byte) (key + 186), (byte) (key + 199), (byte) (key + 171), (byte) (key + 190), (byte) (key + 186), (byte) (key + 204)});
        this.placeholderView = placeholderView;
    }
}
