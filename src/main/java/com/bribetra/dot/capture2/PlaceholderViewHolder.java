/*
 * Holds one PlaceholderView reference, set by the constructor and exposed as a public final field.
 * The class does nothing else with it.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.ui.PlaceholderView;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PlaceholderViewHolder {
    public final PlaceholderView placeholderView;

    public PlaceholderViewHolder(PlaceholderView placeholderView) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(69018));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 232), (byte) (shift + 228), (byte) (shift + 217),
                (byte) (shift + 219), (byte) (shift + 221), (byte) (shift + 224), (byte) (shift + 231),
                (byte) (shift + 228), (byte) (shift + 220), (byte) (shift + 221), (byte) (shift + 234),
                (byte) (shift + 206), (byte) (shift + 225), (byte) (shift + 221), (byte) (shift + 239)});
        this.placeholderView = placeholderView;
    }
}
