/*
 * Turns an input string into a short tagged identifier. computeHash digests the string's UTF-8
 * bytes, keeps the first 11 digest bytes and Base64-encodes them. It then rewrites the ends so the
 * result starts with the IdSource's prefix and finishes with 'I' and 'D'. Integer seeds fetched
 * from NativeReporter by index are parsed along the way, so each of those lookups must yield a
 * numeric string. Any exception, checked or not, leaves computeHash unchanged through sneakyThrow
 * rather than wrapped.
 */
package com.bribetra.dot.config;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class HashEncoder {
    static {
        // Runs once when the class is initialized. If this native lookup does not parse as an
        // integer, NumberFormatException aborts initialization and later uses of the class fail as
        // well.
        int seed = Integer.parseInt(NativeReporter.get(1389));
        int offset = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
    }

    public final String computeHash(String s, IdSource idSource) {
        try {
            int seed = Integer.parseInt(NativeReporter.get(1390));
            StringsKt.decodeToString(new byte[]{});
            int secondSeed = Integer.parseInt(NativeReporter.get(1391));
            StringsKt.decodeToString(new byte[]{});
            int algorithmSeed = Integer.parseInt(NativeReporter.get(1392));
            MessageDigest digest = MessageDigest.getInstance(StringsKt.decodeToString(new byte[]{}));
            byte[] bytes = s.getBytes(Charsets.UTF_8);
            int bytesSeed = Integer.parseInt(NativeReporter.get(1393));
            byte plus84 = (byte) (bytesSeed + 84);
            byte plus72 = (byte) (bytesSeed + 72);
            byte plus73 = (byte) (bytesSeed + 73);
            byte plus83 = (byte) (bytesSeed + 83);
            byte plus0 = (byte) bytesSeed;
            byte plus65 = (byte) (bytesSeed + 65);
            byte plus14 = (byte) (bytesSeed + 14);
            byte plus78 = (byte) (bytesSeed + 78);
            byte plus71 = (byte) (bytesSeed + 71);
            byte plus82 = (byte) (bytesSeed + 82);
            byte plus9 = (byte) (bytesSeed + 9);
            byte plus69 = (byte) (bytesSeed + 69);
            StringsKt.decodeToString(new byte[]{plus84, plus72, plus73, plus83, plus0, plus65, plus83, plus0,
                    (byte) (bytesSeed + 74), plus65, (byte) (bytesSeed + 86), plus65, plus14, (byte) (bytesSeed + 76),
                    plus65, plus78, plus71, plus14, (byte) (bytesSeed + 51), plus84, plus82, plus73, plus78, plus71,
                    plus9, plus14, plus71, plus69, plus84, (byte) (bytesSeed + 34), (byte) (bytesSeed + 89), plus84,
                    plus69, plus83, (byte) (bytesSeed + 8), (byte) (bytesSeed + 67), plus72, plus65, plus82, plus83,
                    plus69, plus84, plus9});
            // Hashes the whole UTF-8 byte array in one call. The digest must be at least 11 bytes
            // long for the next step, or subList throws IndexOutOfBoundsException.
            byte[] hash = digest.digest(bytes);
            int encodeSeed = Integer.parseInt(NativeReporter.get(1394));
            StringsKt.decodeToString(new byte[]{});
            // Only the first 11 digest bytes are kept. Eleven bytes give 16 Base64 characters:
            // three full 3-byte groups plus a 2-byte group padded with one '='. Flag 0 is
            // Base64.DEFAULT, which appends a trailing newline.
            String encodedHash = Base64.encodeToString(CollectionsKt.toByteArray(ArraysKt.toList(hash).subList(0, 11)), 0);
            int resultSeed = Integer.parseInt(NativeReporter.get(1395));
            byte plus157 = (byte) (resultSeed + 157);
            byte plus166 = (byte) (resultSeed + 166);
            byte plus167 = (byte) (resultSeed + 167);
            byte plus156 = (byte) (resultSeed + 156);
            byte plus140 = (byte) (resultSeed + 140);
            byte plus172 = (byte) (resultSeed + 172);
            byte plus170 = (byte) (resultSeed + 170);
            byte plus161 = (byte) (resultSeed + 161);
            byte plus159 = (byte) (resultSeed + 159);
            byte plus171 = (byte) (resultSeed + 171);
            StringsKt.decodeToString(new byte[]{plus157, plus166, (byte) (resultSeed + 155), plus167, plus156, plus157,
                    plus140, plus167, (byte) (resultSeed + 139), plus172, plus170, plus161, plus166, plus159,
                    (byte) (resultSeed + 96), plus156, plus161, plus159, plus157, plus171, plus172,
                    (byte) (resultSeed + 136), plus170, plus157, (byte) (resultSeed + 158), plus161,
                    (byte) (resultSeed + 176), (byte) (resultSeed + 100), (byte) (resultSeed + 88),
                    (byte) (resultSeed + 122), (byte) (resultSeed + 153), plus171, plus157, (byte) (resultSeed + 110),
                    (byte) (resultSeed + 108), (byte) (resultSeed + 102), (byte) (resultSeed + 124),
                    (byte) (resultSeed + 125), (byte) (resultSeed + 126), (byte) (resultSeed + 121),
                    (byte) (resultSeed + 141), (byte) (resultSeed + 132), plus140, (byte) (resultSeed + 97)});
            // Trimming strips that newline so the loop sees exactly the 16 encoded characters, and
            // the last two positions are the final data character and the '=' pad.
            String trimmed = StringsKt.trim(encodedHash).toString();
            ArrayList<Character> chars = new ArrayList<>(trimmed.length());
            // counter is read before it is incremented, so index runs from 0 to length minus 1 in
            // step with position.
            int counter = 0;
            // The first character becomes the source prefix, the last two become 'I' and 'D'.
            for (int position = 0; position < trimmed.length(); position++) {
                char format = trimmed.charAt(position);
                int index = counter;
                counter++;
                // With 16 characters, index 0 takes the prefix, index 14 becomes 'I' and index 15,
                // the '=' pad, becomes 'D', while indices 1 to 13 keep their Base64 characters.
                if (index == 0) {
                    format = idSource.prefix;
                } else if (index == StringsKt.getLastIndex(trimmed) - 1) {
                    format = 'I';
                } else if (index == StringsKt.getLastIndex(trimmed)) {
                    format = 'D';
                }
                chars.add(Character.valueOf(format));
            }
            Integer.parseInt(NativeReporter.get(1396));
            // Joins the collected characters back into one string. With limit -1 nothing is
            // truncated, so the truncation text is never appended.
            return CollectionsKt.joinToString(chars, StringsKt.decodeToString(new byte[0]), "", "", -1, "...", null);
        } catch (Throwable error) {
            // Failures such as an unknown digest algorithm or a non-numeric native value leave as
            // the original Throwable, not as a wrapper.
            throw sneakyThrow(error);
        }
    }

    /**
     * The cast to the type variable T is unchecked and erased, so the Throwable is thrown as is
     * without the compiler demanding a throws clause. The RuntimeException return type only lets
     * callers write throw sneakyThrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
