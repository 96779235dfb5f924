/*
 * Keeps the resource digest settings and wraps Android Resources in a ResourceHolder; loading the
 * class parses a number built from keyed bytes.
 */
package com.bribetra.dot.capture2;

import android.content.res.Resources;

import java.io.File;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ModelLoader {
    // Decodes and parses an encoded value on class load; the result is not used
    static {
        // A non-numeric NativeReporter entry makes parseInt throw during class initialization.
        int key = Integer.parseInt(NativeReporter.get(64687));
        Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (key + 26), (byte) (key + 35), (byte) (key + 35)}));
    }

    public final ResourceDigestVerifier settings;

    public final ResourceHolder resourceHolder;

    public File modelFile;

    public ModelLoader(ResourceDigestVerifier settings, Resources resources, File modelFile) {
        this.settings = settings;
        this.resourceHolder = new ResourceHolder(resources);
    }
}
