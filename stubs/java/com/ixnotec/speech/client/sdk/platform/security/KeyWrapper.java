/*
 * Stand-in for the speech-server client library's key wrapper (the library is not in the tree).
 * Its callers show no more than the type: the client's key goes out as it is given.
 */
package com.ixnotec.speech.client.sdk.platform.security;

import com.ixnotec.sdk.client.core.common.base.SensorSampleRequest.KeyMaterial;

public final class KeyWrapper {
    private KeyWrapper() {
    }

    public static KeyMaterial wrap(KeyMaterial key) {
        return key;
    }
}
