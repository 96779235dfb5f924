package com.ixnotec.sdk.client.core.common.util;

import java.nio.charset.StandardCharsets;

/** Strings to and from the UTF-8 bytes that parameters and requests carry. */
public final class StringCodec {

    private StringCodec() {
    }

    public static byte[] encode(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
