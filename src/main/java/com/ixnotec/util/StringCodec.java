package com.ixnotec.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Converts strings to and from the bytes that the ASN.1 values and records carry (UTF-8). */
public final class StringCodec {

    private StringCodec() {
    }

    public static byte[] encode(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** Decodes in the named charset; a name that this runtime does not know decodes as UTF-8. */
    public static String decode(byte[] bytes, String charsetName) {
        Charset charset = StandardCharsets.UTF_8;
        try {
            charset = Charset.forName(charsetName);
        } catch (IllegalArgumentException unknown) {
            // stays UTF-8
        }
        return new String(bytes, charset);
    }
}
