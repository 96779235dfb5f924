package com.bribetra.dot.core.nativeapi;

import androidx.annotation.NonNull;

/**
 * The SDK core's native entry point: one request in, one response out, both serialized.
 */
public interface LibDotCore {
    @NonNull
    byte[] call(@NonNull byte[] input);
}
