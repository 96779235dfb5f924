package com.ixnotec.sdk.client.core.common.system.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The MD5 digest of byte strings taken one after the other (16 bytes). */
public final class HashUtil {
    private HashUtil() {
    }

    public static byte[] hash(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
