package com.ixnotec.sdk.core.net.common.util;

import java.nio.charset.StandardCharsets;

/** Byte helpers of the socket transport. */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** The UTF-8 text of the bytes. */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
