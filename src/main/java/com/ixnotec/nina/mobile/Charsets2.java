package com.ixnotec.nina.mobile;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character set of the texts sent to and read from the servers.
 */
final class Charsets2 {
    static final Charset charset = StandardCharsets.UTF_8;

    private Charsets2() {
    }
}
