/*
 * Holds a constant false FLAG and three public strings fixed once in the static initializer, after
 * NativeReporter.initClass has run. Each string is decoded from a byte array whose entries are a
 * base number plus an offset, and the base itself is parsed from text. Loading the class therefore
 * fails with an error if any parsed text is not a decimal integer, and none of the strings become
 * readable.
 */
package com.bribetra.dot.config;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ObfuscatedStrings {

    /**
     * A compile-time constant: Java copies its false value into every class that reads it at
     * compile time, so changing it means recompiling those classes too.
     */
    public static final boolean FLAG = false;
    public static final String PRIMARY_TEXT;
    public static final String SECONDARY_TEXT;
    public static final String TERTIARY_TEXT;

    static {
        // Runs before any field below is assigned.
        NativeReporter.initClass(ObfuscatedStrings.class, 1264);
        final int seed = Integer.parseInt(NativeReporter.getString(3213));

        final int base = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));

        PRIMARY_TEXT = StringsKt.decodeToString(new byte[]{(byte) (base + 114), (byte) (base + 126),
                (byte) (base + 124), (byte) (base + 61), (byte) (base + 120), (byte) (base + 125),
                (byte) (base + 125), (byte) (base + 126), (byte) (base + 133), (byte) (base + 112),
                (byte) (base + 131), (byte) (base + 129), (byte) (base + 120), (byte) (base + 114),
                (byte) (base + 130), (byte) (base + 61), (byte) (base + 115), (byte) (base + 126),
                (byte) (base + 131), (byte) (base + 61), (byte) (base + 114), (byte) (base + 126),
                (byte) (base + 129), (byte) (base + 116)});

        final int secondSeed = Integer.parseInt(NativeReporter.getString(3214));

        final int secondBase = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));

        SECONDARY_TEXT = StringsKt.decodeToString(new byte[]{(byte) (secondBase + 153), (byte) (secondBase + 140),
                (byte) (secondBase + 147), (byte) (secondBase + 140), (byte) (secondBase + 136),
                (byte) (secondBase + 154), (byte) (secondBase + 140)});

        final int thirdSeed = Integer.parseInt(NativeReporter.getString(3215));

        // The third base is parsed from two bytes derived from thirdSeed, adding one more step
        // before TERTIARY_TEXT is formed.
        final int thirdBase = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (9 + thirdSeed),
                (byte) (thirdSeed + 13)}));

        TERTIARY_TEXT = StringsKt.decodeToString(new byte[]{(byte) (thirdBase + 8), (byte) (thirdBase - 2),
                (byte) (thirdBase + 1), (byte) (thirdBase + 1), (byte) (thirdBase - 2), (byte) (thirdBase + 1)});
    }

}
