/*
 * Keeps the Android Resources instance passed at construction in a public final field for other
 * code to read.
 */
package com.bribetra.dot.capture2;

import android.content.res.Resources;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ResourceHolder {
    /**
     * Set once in the constructor and never changed.
     */
    public final Resources resources;

    public ResourceHolder(Resources resources) {
        int base = Integer.parseInt(NativeReporter.get(64307));
        StringsKt.decodeToString(new byte[]{(byte) (base + 34), (byte) (base + 21), (byte) (base + 35),
                (byte) (base + 31), (byte) (base + 37), (byte) (base + 34), (byte) (base + 19), (byte) (base + 21),
                (byte) (base + 35)});
        this.resources = resources;
    }
}
