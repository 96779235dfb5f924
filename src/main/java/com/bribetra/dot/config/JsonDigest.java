/*
 * Computes a fixed-length fingerprint of a Gson JSON tree using one shared MessageDigest.
 * digestString hashes a string's UTF-8 bytes, and digestJson walks the tree recursively:
 * primitives are hashed by their string form, while objects and arrays start from an all-zero
 * buffer and xor in the fingerprints of their parts. Every digestJson call ends in digestString
 * calls on the same MessageDigest, which keeps internal state. So one JsonDigest instance must not
 * be used from several threads at once.
 */
package com.bribetra.dot.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class JsonDigest {

    /**
     * digestJson sizes its starting buffer from this digest's reported length, so the buffer
     * matches the hashes that are xored into it.
     */
    public final MessageDigest digest;

    static {
        Integer.parseInt(NativeReporter.value(1319));
        Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
    }

    /**
     * MessageDigest.getInstance throws NoSuchAlgorithmException when no provider offers the
     * requested algorithm, and the constructor passes it on, so a JsonDigest is never created
     * without a digest.
     */
    public JsonDigest() throws NoSuchAlgorithmException {
        Integer.parseInt(NativeReporter.value(1320));
        MessageDigest instance = MessageDigest.getInstance(StringsKt.decodeToString(new byte[]{}));
        int offset = Integer.parseInt(NativeReporter.value(1321));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 30), (byte) (offset + 28), (byte) (offset + 43), (byte) offset, (byte) (offset + 37), (byte) (offset + 42), (byte) (offset + 43), (byte) (offset + 24), (byte) (offset + 37), (byte) (offset + 26), (byte) (offset + 28), (byte) (offset - 33), (byte) (offset - 5), (byte) offset, (byte) (offset - 2), (byte) (offset - 4), (byte) (offset + 10), (byte) (offset + 11), (byte) (offset + 22), (byte) (offset - 8), (byte) (offset + 3), (byte) (offset - 2), (byte) (offset + 6), (byte) (offset + 9), (byte) offset, (byte) (offset + 11), (byte) (offset - 1), (byte) (offset + 4), (byte) (offset - 32)});
        offset = Integer.parseInt(NativeReporter.value(1322));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 77), (byte) (offset + 69), (byte) (offset + 83), (byte) (offset + 83), (byte) (offset + 65), (byte) (offset + 71), (byte) (offset + 69), (byte) (offset + 36), (byte) (offset + 73), (byte) (offset + 71), (byte) (offset + 69), (byte) (offset + 83), (byte) (offset + 84)});
        this.digest = instance;
    }

    /**
     * Hashes the string's UTF-8 encoding in a single digest call, which also resets the digest, so
     * consecutive calls are independent and equal strings give equal arrays; a null string throws
     * NullPointerException at getBytes.
     */
    public final byte[] digestString(String string) {
        MessageDigest messageDigest = this.digest;
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        int offset = Integer.parseInt(NativeReporter.value(1332));
        StringsKt.decodeToString(new byte[]{(byte) offset, (byte) (offset - 12), (byte) (offset - 11), (byte) (offset - 1), (byte) (offset - 84), (byte) (offset - 19), (byte) (offset - 1), (byte) (offset - 84), (byte) (offset - 10), (byte) (offset - 19), (byte) (offset + 2), (byte) (offset - 19), (byte) (offset - 70), (byte) (offset - 8), (byte) (offset - 19), (byte) (offset - 6), (byte) (offset - 13), (byte) (offset - 70), (byte) (offset - 33), (byte) offset, (byte) (offset - 2), (byte) (offset - 11), (byte) (offset - 6), (byte) (offset - 13), (byte) (offset - 75), (byte) (offset - 70), (byte) (offset - 13), (byte) (offset - 15), (byte) offset, (byte) (offset - 50), (byte) (offset + 5), (byte) offset, (byte) (offset - 15), (byte) (offset - 1), (byte) (offset - 76), (byte) (offset - 17), (byte) (offset - 12), (byte) (offset - 19), (byte) (offset - 2), (byte) (offset - 1), (byte) (offset - 15), (byte) offset, (byte) (offset - 75)});
        return messageDigest.digest(bytes);
    }

    /**
     * Fingerprints a JSON tree recursively, with H meaning digestString. Example: for
     * {"a":1,"b":[2,3]} the result is H("a") xor H("1") xor H("b") xor H("2") xor H("3").
     */
    public final byte[] digestJson(JsonElement jsonElement) {
        int offset = Integer.parseInt(NativeReporter.value(1323));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 161), (byte) (offset + 170), (byte) (offset + 166), (byte) (offset + 165), (byte) (offset + 124), (byte) (offset + 163), (byte) (offset + 156), (byte) (offset + 164), (byte) (offset + 156), (byte) (offset + 165), (byte) (offset + 171)});
        // An empty object or array never enters a loop body, so it returns this all-zero buffer of
        // digest length.
        int digestLength = this.digest.getDigestLength();
        byte[] result = new byte[digestLength];
        for (int i = 0; i < digestLength; i++) {
            result[i] = 0;
        }
        // Object entries and array items are folded into the result with xor
        if (jsonElement instanceof JsonObject) {
            // Since the entries are combined with xor, the result does not depend on the order in
            // which they are visited.
            Set<Map.Entry<String, JsonElement>> entries = ((JsonObject) jsonElement).entrySet();
            offset = Integer.parseInt(NativeReporter.value(1324));
            StringsKt.decodeToString(new byte[]{(byte) (offset + 20), (byte) (offset + 29), (byte) (offset + 25), (byte) (offset + 24), (byte) (offset - 7), (byte) (offset + 12), (byte) (offset + 20), (byte) (offset + 15), (byte) (offset + 13), (byte) (offset + 30), (byte) (offset - 40), (byte) (offset + 15), (byte) (offset + 24), (byte) (offset + 30), (byte) (offset + 28), (byte) (offset + 35), (byte) (offset - 3), (byte) (offset + 15), (byte) (offset + 30), (byte) (offset - 46), (byte) (offset - 45)});
            for (Map.Entry<String, JsonElement> entry : entries) {
                String key = entry.getKey();
                offset = Integer.parseInt(NativeReporter.value(1325));
                StringsKt.decodeToString(new byte[]{(byte) (offset + 97), (byte) (offset + 108), (byte) (offset + 93), (byte) (offset + 101), (byte) (offset + 38), (byte) (offset + 99), (byte) (offset + 93), (byte) (offset + 113)});
                // The key's hash and the value's fingerprint are xored in one after the other, so
                // each entry contributes H(key) xor the value's fingerprint.
                byte[] keyDigest = this.digestString(key);
                offset = Integer.parseInt(NativeReporter.value(1326));
                StringsKt.decodeToString(new byte[]{(byte) (offset + 69), (byte) (offset + 74), (byte) (offset + 72), (byte) (offset + 70), (byte) (offset + 84), (byte) (offset + 85), (byte) (offset + 9), (byte) (offset + 74), (byte) (offset + 85), (byte) (offset + 70), (byte) (offset + 78), (byte) (offset + 15), (byte) (offset + 76), (byte) (offset + 70), (byte) (offset + 90), (byte) (offset + 10)});
                byte[] withKey = ByteUtils.xor(result, keyDigest);
                JsonElement value = entry.getValue();
                Integer.parseInt(NativeReporter.value(1327));
                StringsKt.decodeToString(new byte[]{});
                // Recursing on the value lets nested objects and arrays reach the primitive case
                // at their leaves; how deep the nesting can go is bounded by the call stack.
                result = ByteUtils.xor(withKey, this.digestJson(value));
            }
        } else if (jsonElement instanceof JsonArray) {
            // Items are folded the same way as object entries, without their positions, so [1,2]
            // and [2,1] give the same bytes, and two equal items cancel: [5,5] gives the same
            // all-zero result as [].
            for (JsonElement item : (JsonArray) jsonElement) {
                Integer.parseInt(NativeReporter.value(1328));
                StringsKt.decodeToString(new byte[]{});
                result = ByteUtils.xor(result, this.digestJson(item));
            }
        } else {
            // JsonNull, the one Gson element type not handled above, lands here, so a JSON null
            // anywhere in the tree, at any depth, makes the whole call throw.
            if (!(jsonElement instanceof JsonPrimitive)) {
                offset = Integer.parseInt(NativeReporter.value(1331));
                String message = StringsKt.decodeToString(new byte[]{(byte) (offset + 20), (byte) (offset + 45), (byte) (offset + 36), (byte) (offset + 55), (byte) (offset + 47), (byte) (offset + 36), (byte) (offset + 34), (byte) (offset + 51), (byte) (offset + 36), (byte) (offset + 35), (byte) (offset - 33), (byte) (offset + 9), (byte) (offset + 50), (byte) (offset + 46), (byte) (offset + 45), (byte) (offset + 4), (byte) (offset + 43), (byte) (offset + 36), (byte) (offset + 44), (byte) (offset + 36), (byte) (offset + 45), (byte) (offset + 51), (byte) (offset - 33), (byte) (offset + 40), (byte) (offset + 44), (byte) (offset + 47), (byte) (offset + 43), (byte) (offset + 36), (byte) (offset + 44), (byte) (offset + 36), (byte) (offset + 45), (byte) (offset + 51), (byte) (offset + 32), (byte) (offset + 51), (byte) (offset + 40), (byte) (offset + 46), (byte) (offset + 45), (byte) (offset - 19)});
                throw new RuntimeException(message);
            }
            // getAsString drops the primitive's type: the number 1 and the string "1" both become
            // "1", as do true and "true", so each pair gets the same fingerprint.
            String primitiveValue = ((JsonPrimitive) jsonElement).getAsString();
            offset = Integer.parseInt(NativeReporter.value(1329));
            StringsKt.decodeToString(new byte[]{(byte) (offset + 61), (byte) (offset + 70), (byte) (offset + 66), (byte) (offset + 65), (byte) (offset + 35), (byte) (offset + 69), (byte) (offset + 60), (byte) (offset + 64), (byte) (offset + 60), (byte) (offset + 71), (byte) (offset + 60), (byte) (offset + 73), (byte) (offset + 56), (byte) (offset + 1), (byte) (offset + 52), (byte) (offset + 70), (byte) (offset + 38), (byte) (offset + 71), (byte) (offset + 69), (byte) (offset + 60), (byte) (offset + 65), (byte) (offset + 58)});
            // Leaves return the plain hash, so the fingerprint of a top-level primitive equals
            // digestString of its text.
            result = this.digestString(primitiveValue);
        }
        offset = Integer.parseInt(NativeReporter.value(1330));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 166), (byte) (offset + 171), (byte) (offset + 169), (byte) (offset + 167), (byte) (offset + 181), (byte) (offset + 182), (byte) (offset + 106), (byte) (offset + 172), (byte) (offset + 181), (byte) (offset + 177), (byte) (offset + 176), (byte) (offset + 135), (byte) (offset + 174), (byte) (offset + 167), (byte) (offset + 175), (byte) (offset + 167), (byte) (offset + 176), (byte) (offset + 182), (byte) (offset + 110), (byte) (offset + 98), (byte) (offset + 171), (byte) (offset + 176), (byte) (offset + 171), (byte) (offset + 182), (byte) (offset + 171), (byte) (offset + 163), (byte) (offset + 174), (byte) (offset + 134), (byte) (offset + 171), (byte) (offset + 169), (byte) (offset + 167), (byte) (offset + 181), (byte) (offset + 182), (byte) (offset + 107)});
        return result;
    }
}
