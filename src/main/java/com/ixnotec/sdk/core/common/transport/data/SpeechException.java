package com.ixnotec.sdk.core.common.transport.data;

/** The speech server refused or failed a request. */
public class SpeechException extends Exception {
    private static final long serialVersionUID = 1L;

    public SpeechException(String message) {
        super(message);
    }
}
