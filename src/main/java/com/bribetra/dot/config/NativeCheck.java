/*
 * Asks the native core whether a signature string is valid. verify encodes the signature as UTF-8,
 * wraps it in a VERIFY Packet and sends the serialized packet through the DefaultLibDotCore
 * instance captured at construction. A one-byte reply becomes a boolean. A reply of any other
 * length raises IllegalArgumentException.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class NativeCheck {
    /**
     * Shared core instance captured once in the constructor; each verify call goes through it.
     */
    public final DefaultLibDotCore core;

    public NativeCheck() {
        DefaultLibDotCore core = DefaultLibDotCore.instance;
        // Parsed each time a NativeCheck is created, so a non-numeric native value makes
        // construction fail with NumberFormatException.
        int seed = Integer.parseInt(NativeReporter.get(1126));
        byte unusedByte = (byte) (seed + 164);
        StringsKt.decodeToString(new byte[]{});
        this.core = core;
    }

    /**
     * Returns the native verdict for signature; a null signature fails at getBytes with
     * NullPointerException.
     */
    public final boolean verify(String signature) {
        int seed = Integer.parseInt(NativeReporter.get(1127));
        byte plus172 = (byte) (seed + 172);
        byte plus165 = (byte) (seed + 165);
        byte plus180 = (byte) (seed + 180);
        StringsKt.decodeToString(new byte[]{(byte) (seed + 166), (byte) (seed + 169), plus172, plus165,
                (byte) (seed + 129), (byte) (seed + 162), (byte) (seed + 179), (byte) (seed + 175), plus172,
                (byte) (seed + 181), plus180, plus165, (byte) (seed + 144), (byte) (seed + 161), plus180,
                (byte) (seed + 168)});
        byte[] sigBytes = signature.getBytes(Charsets.UTF_8);
        int bytesSeed = Integer.parseInt(NativeReporter.get(1128));
        byte plus37 = (byte) (bytesSeed + 37);
        byte plus25 = (byte) (bytesSeed + 25);
        byte plus26 = (byte) (bytesSeed + 26);
        byte plus36 = (byte) (bytesSeed + 36);
        byte minus47 = (byte) (bytesSeed - 47);
        byte plus18 = (byte) (bytesSeed + 18);
        byte minus33 = (byte) (bytesSeed - 33);
        byte plus31 = (byte) (bytesSeed + 31);
        byte plus24 = (byte) (bytesSeed + 24);
        byte plus35 = (byte) (bytesSeed + 35);
        byte minus38 = (byte) (bytesSeed - 38);
        byte plus22 = (byte) (bytesSeed + 22);
        StringsKt.decodeToString(new byte[]{plus37, plus25, plus26, plus36, minus47, plus18, plus36, minus47,
                (byte) (bytesSeed + 27), plus18, (byte) (bytesSeed + 39), plus18, minus33, (byte) (bytesSeed + 29),
                plus18, plus31, plus24, minus33, (byte) (bytesSeed + 4), plus37, plus35, plus26, plus31, plus24,
                minus38, minus33, plus24, plus22, plus37, (byte) (bytesSeed - 13), (byte) (bytesSeed + 42), plus37,
                plus22, plus36, (byte) (bytesSeed - 39), (byte) (bytesSeed + 20), plus25, plus18, plus35, plus36,
                plus22, plus37, minus38});
        CallType callType = CallType.VERIFY;
        // Reading NativeLoader.INSTANCE forces that class to be initialized before the first
        // native call; the getClass result is discarded.
        NativeLoader.INSTANCE.getClass();
        Packet packet = new Packet(callType, sigBytes);
        // The core receives only the serialized packet, so the call type has to travel inside it
        // together with the signature bytes.
        byte[] result = this.core.call(packet.toBytes());
        // The native answer is a single byte holding the boolean result.
        if (result.length == 1) {
            // Any non-zero byte counts as true: a reply of {0} gives false, while {1} or {5} gives
            // true.
            return result[0] != 0;
        }
        int messageSeed = Integer.parseInt(NativeReporter.get(1129));
        byte plus21 = (byte) (messageSeed + 21);
        byte plus17 = (byte) (messageSeed + 17);
        byte plus30 = (byte) (messageSeed + 30);
        String message = StringsKt.decodeToString(new byte[]{(byte) (messageSeed - 14), (byte) (messageSeed + 13),
                plus21, (byte) (messageSeed + 24), plus17, (byte) (messageSeed + 16), (byte) (messageSeed - 52),
                plus30, plus17, (byte) (messageSeed + 29), (byte) (messageSeed + 33), plus21, plus30, plus17,
                (byte) (messageSeed + 25), plus17, (byte) (messageSeed + 26), (byte) (messageSeed + 32),
                (byte) (messageSeed - 38)}).toString();
        // Replies of length 0, or of two or more bytes, are not read as a verdict. The method
        // throws with a message decoded from seeded bytes instead of returning false.
        throw new IllegalArgumentException(message);
    }
}
