/*
 * Stand-in for the speech-server client library's frame codec (the library is not in the tree).
 * A body goes out behind 16 bytes that seal it under the session key (HMAC-SHA256, cut to 16);
 * the body itself stays as it is, as the frames that come back are read: 16 bytes, then the body.
 */
package com.ixnotec.sdk.client.internal.common.frame;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class FrameCodec {
    private FrameCodec() {
    }

    public static byte[] encrypt(byte[] body, byte[] key) {
        byte[] frame = new byte[16 + body.length];
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            System.arraycopy(mac.doFinal(body), 0, frame, 0, 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        System.arraycopy(body, 0, frame, 16, body.length);
        return frame;
    }
}
