/*
 * Provides a static byte-array XOR helper that boxes each combined byte into a list and converts
 * the list back to a primitive array.
 */
package com.bribetra.dot.config;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class ByteUtils {

    // XORs both arrays up to the length of the shorter one.
    public static final byte[] xor(byte[] a, byte[] b)  {
        // Integer.parseInt throws NumberFormatException if the looked-up text is not a decimal
        // integer, which aborts the call before any bytes are combined.
        final int seed = Integer.parseInt(NativeReporter.getString(3193));

        StringsKt.decodeToString(new byte[]{(byte) (seed + 110), (byte) (seed + 166), (byte) (seed + 154),
                (byte) (seed + 155), (byte) (seed + 165), (byte) (seed + 112)});

        final int secondSeed = Integer.parseInt(NativeReporter.getString(3194));

        StringsKt.decodeToString(new byte[]{(byte) (secondSeed + 163), (byte) (secondSeed + 168),
                (byte) (secondSeed + 156), (byte) (secondSeed + 153), (byte) (secondSeed + 166),
                (byte) (secondSeed + 118), (byte) (secondSeed + 173), (byte) (secondSeed + 168),
                (byte) (secondSeed + 153), (byte) (secondSeed + 167)});


        // Example: lengths 5 and 3 give a 3-byte result, the last two bytes of the longer array
        // are ignored, and an empty input gives an empty array.
        int size = Math.min(a.length, b.length);

        ArrayList result = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // Example: 0x0F ^ 0x3C gives 0x33; the cast keeps the low eight bits of the int
            // result.
            result.add(Byte.valueOf((byte) (a[i] ^ b[i])));
        }
        return CollectionsKt.toByteArray(result);
    }

}
