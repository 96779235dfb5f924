/*
 * Builds a set of two strings once, when the class is initialized. Each string is decoded from a
 * byte array offset by a key read through NativeReporter.
 */
package com.bribetra.dot.autocapture;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class DocumentKeywords {
    public static final Set<String> keywords;

    static {
        // If this lookup does not parse as an integer, the exception aborts class initialization,
        // and later uses of keywords fail.
        int key = Integer.parseInt(NativeReporter.get(38663));
        String[] values = new String[2];
        values[0] = StringsKt.decodeToString(new byte[]{(byte) (key + 196), (byte) (key + 201), (byte) (key + 209), (byte) (key + 214), (byte) (key + 197), (byte) (key + 198), (byte) (key + 203), (byte) (key + 214), (byte) (key + 199), (byte) (key + 201), (byte) (key + 188), (byte) (key + 202), (byte) (key + 188), (byte) (key + 197), (byte) (key + 203)});
        key = Integer.parseInt(NativeReporter.get(38664));
        values[1] = StringsKt.decodeToString(new byte[]{});
        // setOf drops duplicates, so the set holds one entry if both decoded strings are equal.
        keywords = SetsKt.setOf(values);
    }
}
