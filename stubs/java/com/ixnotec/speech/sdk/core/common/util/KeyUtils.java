/*
 * Stand-in for the speech-server client library's codec and text helpers (the library is not in
 * the tree). deriveKey: its callers show no more than the type, so a codec stays as it is given;
 * escapeText: a text value is escaped for the markup it is written into.
 */
package com.ixnotec.speech.sdk.core.common.util;

import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static KeyMaterial deriveKey(KeyMaterial codec) {
        return codec;
    }

    public static String escapeText(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
