package com.ixnotec.sdk.core.client.common.util;

/** Ints in the big-endian byte order of the protocol's length prefixes. */
public final class ByteUtil {
    private ByteUtil() {
    }

    public static void writeInt(int value, byte[] dest, int offset) {
        dest[offset] = (byte) (value >>> 24);
        dest[offset + 1] = (byte) (value >>> 16);
        dest[offset + 2] = (byte) (value >>> 8);
        dest[offset + 3] = (byte) value;
    }

    public static int readInt(byte[] src, int offset) {
        return ((src[offset] & 0xff) << 24) | ((src[offset + 1] & 0xff) << 16) | ((src[offset + 2] & 0xff) << 8)
                | (src[offset + 3] & 0xff);
    }

    public static short readShort(byte[] src, int offset) {
        return (short) (((src[offset] & 0xff) << 8) | (src[offset + 1] & 0xff));
    }
}
