package com.ixnotec.sdk.core.client.common.util;

import java.nio.charset.StandardCharsets;

/** Decodes the UTF-8 keys of a TLV container. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
