/*
 * Implements a Check that verifies a config's signature. applies takes a nested JSON object from
 * the config, turns it into bytes with JsonDigest and prepends EMPTY_PREFIX. It then verifies
 * those bytes against a Base64 signature from the same config, using a key built from the
 * publicKey bytes. The check's name is decoded once in the constructor and returned by name().
 * Checked exceptions from key parsing, algorithm lookup or verification pass through rethrow
 * unchanged, so applies can throw them without declaring them.
 */
package com.bribetra.dot.config;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonObject;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class SignatureVerifier implements Check {
    /**
     * Its bytes are placed before the digest on every verification, so changing it changes the
     * message that every signature must cover.
     */
    public static final byte[] EMPTY_PREFIX = {};
    /**
     * Must hold the DER-encoded X.509 SubjectPublicKeyInfo form that X509EncodedKeySpec in applies
     * expects.
     */
    public static final byte[] publicKey = {};
    /**
     * Created in the constructor and reused by every applies call.
     */
    public final JsonDigest canonicalizer;
    public final String name;

    static {
        // Each group reads an int from NativeReporter and parses text decoded with it. Any
        // non-numeric result throws NumberFormatException, which fails class initialization.
        int b = Integer.parseInt(NativeReporter.a(52480));
        b = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{(byte) (b + 188), (byte) (b + 200), (byte) (b + 199), (byte) (b + 205),
                (byte) (b + 203), (byte) (b + 186), (byte) (b + 188), (byte) (b + 205)});
        b = Integer.parseInt(NativeReporter.a(52481));
        b = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (b + 97), (byte) (b + 99)}));
        StringsKt.decodeToString(new byte[]{(byte) (b + 53), (byte) (b + 65), (byte) (b + 64), (byte) (b + 70),
                (byte) (b + 68), (byte) (b + 51), (byte) (b + 53), (byte) (b + 70), (byte) (b + 49), (byte) (b + 69),
                (byte) (b + 59), (byte) (b + 57), (byte) (b + 64), (byte) (b + 51), (byte) (b + 70), (byte) (b + 71),
                (byte) (b + 68), (byte) (b + 55)});
        b = Integer.parseInt(NativeReporter.a(52482));
        b = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (b + 164), (byte) (b + 165)}));
        StringsKt.decodeToString(new byte[]{});
        b = Integer.parseInt(NativeReporter.a(52483));
        b = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (b + 107), (byte) (b + 109)}));
        StringsKt.decodeToString(new byte[]{});
    }

    /**
     * Returns the label decoded in the constructor; it does not vary per config.
     */
    @Override
    public final String name() {
        return this.name;
    }

    // Verifies the signature stored in the config against its signed content.
    @Override
    public final boolean applies(Context context, JsonObject config) {
        // Everything runs in one try, so any Throwable, including the checked exceptions from the
        // security APIs, reaches the caller unwrapped through rethrow.
        try {
            int b = Integer.parseInt(NativeReporter.a(52487));
            StringsKt.decodeToString(new byte[]{(byte) (b + 125), (byte) (b + 137), (byte) (b + 136), (byte) (b + 142),
                    (byte) (b + 127), (byte) (b + 146), (byte) (b + 142)});
            b = Integer.parseInt(NativeReporter.a(52488));
            StringsKt.decodeToString(new byte[]{});
            // The local PublicKey declared on the next line shadows the field only from that point
            // on, so this line still reads the static byte array.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
            b = Integer.parseInt(NativeReporter.a(52489));
            // getInstance throws NoSuchAlgorithmException if no provider supports the requested
            // algorithm, and generatePublic throws InvalidKeySpecException for malformed key
            // bytes.
            PublicKey publicKey = KeyFactory.getInstance(StringsKt.decodeToString(new byte[]{})).generatePublic(keySpec);
            b = Integer.parseInt(NativeReporter.a(52490));
            StringsKt.decodeToString(new byte[]{(byte) (b + 21), (byte) (b + 15), (byte) (b + 35), (byte) (b - 16),
                    (byte) (b + 11), (byte) (b + 13), (byte) (b + 30), (byte) (b + 25), (byte) (b + 28), (byte) (b + 35),
                    (byte) (b - 40), (byte) (b + 17), (byte) (b + 15), (byte) (b + 24), (byte) (b + 15), (byte) (b + 28),
                    (byte) (b + 11), (byte) (b + 30), (byte) (b + 15), (byte) (b - 6), (byte) (b + 31), (byte) (b + 12),
                    (byte) (b + 22), (byte) (b + 19), (byte) (b + 13), (byte) (b - 46), (byte) (b + 21), (byte) (b + 15),
                    (byte) (b + 35), (byte) (b - 3), (byte) (b + 26), (byte) (b + 15), (byte) (b + 13), (byte) (b - 45)});
            b = Integer.parseInt(NativeReporter.a(52491));
            // Gson's getAsJsonObject returns null when the member is absent and throws
            // ClassCastException when it is not an object; a null result is passed on to
            // digestJson.
            JsonObject payload = config.getAsJsonObject(StringsKt.decodeToString(new byte[]{(byte) (b + 19),
                    (byte) (b + 31), (byte) (b + 30), (byte) (b + 36), (byte) (b + 34), (byte) (b + 17), (byte) (b + 19),
                    (byte) (b + 36)}));
            JsonDigest canoDigest = this.canonicalizer;
            b = Integer.parseInt(NativeReporter.a(52492));
            StringsKt.decodeToString(new byte[]{(byte) (b + 211), (byte) (b + 223), (byte) (b + 222), (byte) (b + 228),
                    (byte) (b + 226), (byte) (b + 209), (byte) (b + 211), (byte) (b + 228), (byte) (b + 186),
                    (byte) (b + 227), (byte) (b + 223), (byte) (b + 222), (byte) (b + 191), (byte) (b + 210),
                    (byte) (b + 218), (byte) (b + 213), (byte) (b + 211), (byte) (b + 228)});
            // The signature covers this digest rather than the JSON text, so the signer must
            // compute the same digest over the same payload.
            byte[] canonicalizedDigest = canoDigest.digestJson(payload);
            b = Integer.parseInt(NativeReporter.a(52493));
            // config.get returns null for a missing member, which makes getAsString throw
            // NullPointerException. Flag 0 is Base64.DEFAULT, and malformed Base64 makes decode
            // throw IllegalArgumentException.
            byte[] signatureBytes = Base64.decode(config.get(StringsKt.decodeToString(new byte[]{(byte) (b + 28),
                    (byte) (b + 40), (byte) (b + 39), (byte) (b + 45), (byte) (b + 43), (byte) (b + 26), (byte) (b + 28),
                    (byte) (b + 45), (byte) (b + 24), (byte) (b + 44), (byte) (b + 34), (byte) (b + 32), (byte) (b + 39),
                    (byte) (b + 26), (byte) (b + 45), (byte) (b + 46), (byte) (b + 43), (byte) (b + 30)})).getAsString(), 0);
            b = Integer.parseInt(NativeReporter.a(52494));
            StringsKt.decodeToString(new byte[]{(byte) (b + 115), (byte) (b + 116), (byte) (b + 114), (byte) (b + 126),
                    (byte) (b + 115), (byte) (b + 116), (byte) (b + 55), (byte) (b + 114), (byte) (b + 126),
                    (byte) (b + 125), (byte) (b + 131), (byte) (b + 129), (byte) (b + 112), (byte) (b + 114),
                    (byte) (b + 131), (byte) (b + 98), (byte) (b + 120), (byte) (b + 118), (byte) (b + 125),
                    (byte) (b + 112), (byte) (b + 131), (byte) (b + 132), (byte) (b + 129), (byte) (b + 116),
                    (byte) (b - 15), (byte) (b - 113), (byte) (b - 75), (byte) (b + 112), (byte) (b + 130),
                    (byte) (b + 98), (byte) (b + 131), (byte) (b + 129), (byte) (b + 120), (byte) (b + 125),
                    (byte) (b + 118), (byte) (b + 59), (byte) (b + 47), (byte) (b + 81), (byte) (b + 112),
                    (byte) (b + 130), (byte) (b + 116), (byte) (b + 69), (byte) (b + 67), (byte) (b + 61),
                    (byte) (b + 83), (byte) (b + 84), (byte) (b + 85), (byte) (b + 80), (byte) (b + 100),
                    (byte) (b + 91), (byte) (b + 99), (byte) (b + 56)});
            b = Integer.parseInt(NativeReporter.a(52495));
            // Throws NoSuchAlgorithmException when no provider supports the requested algorithm;
            // that exception reaches the caller through rethrow.
            Signature verifier = Signature.getInstance(StringsKt.decodeToString(new byte[]{}));
            // initVerify must run before update and verify; it throws InvalidKeyException if the
            // key does not suit the algorithm.
            verifier.initVerify(publicKey);
            // ArraysKt.plus returns a new array of the prefix bytes followed by the digest bytes;
            // for example, a 2-byte prefix and a 32-byte digest give 34 bytes to update.
            verifier.update(ArraysKt.plus(EMPTY_PREFIX, canonicalizedDigest));
            // verify returns false for a well-formed signature that does not match, and throws
            // SignatureException for bytes that are not a valid signature encoding.
            return verifier.verify(signatureBytes);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SignatureVerifier() throws NoSuchAlgorithmException {
        JsonDigest canonicalizer = new JsonDigest();
        int b = Integer.parseInt(NativeReporter.a(52484));
        // Decoded once and stored in name, so name() returns the same string for the life of the
        // instance.
        String checkName = StringsKt.decodeToString(new byte[]{(byte) (b + 202), (byte) (b + 231), (byte) (b + 225),
                (byte) (b + 227), (byte) (b + 236), (byte) (b + 241), (byte) (b + 227), (byte) (b + 158),
                (byte) (b + 228), (byte) (b + 231), (byte) (b + 234), (byte) (b + 227), (byte) (b + 158),
                (byte) (b + 231), (byte) (b + 241), (byte) (b + 158), (byte) (b + 236), (byte) (b + 237),
                (byte) (b + 242), (byte) (b + 158), (byte) (b + 244), (byte) (b + 223), (byte) (b + 234),
                (byte) (b + 231), (byte) (b + 226), (byte) (b + 172)});
        b = Integer.parseInt(NativeReporter.a(52485));
        StringsKt.decodeToString(new byte[]{});
        b = Integer.parseInt(NativeReporter.a(52486));
        StringsKt.decodeToString(new byte[]{(byte) (b + 23), (byte) (b + 36), (byte) (b + 36), (byte) (b + 33),
                (byte) (b + 36), (byte) (b - 1), (byte) (b + 23), (byte) (b + 37), (byte) (b + 37), (byte) (b + 19),
                (byte) (b + 25), (byte) (b + 23)});
        this.canonicalizer = canonicalizer;
        this.name = checkName;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original Throwable is thrown as it
        // is, whether checked or not. The RuntimeException return type only lets callers write
        // throw rethrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
