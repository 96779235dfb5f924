package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import java.util.List;

/**
 * Where a recognition session hands its signed batches, with the results that each carries (a
 * null batch ends the session's output).
 */
public interface Transport {
    void onBytes(byte[] data, List results);

    /** The bytes as lower-case hex, two digits each. */
    static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
