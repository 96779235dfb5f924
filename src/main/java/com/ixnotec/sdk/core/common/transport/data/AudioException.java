package com.ixnotec.sdk.core.common.transport.data;

/** A transport could not send audio data for a request. */
public class AudioException extends Exception {
    private static final long serialVersionUID = 1L;

    public AudioException(String message) {
        super(message);
    }
}
