package com.ixnotec.sdk.core.common.transport.data;

/** Receives the server's responses to a command sent with a listener. */
public interface ResponseCallback {
    /** A block of data (none: null with length 0); last marks the final block. */
    void write(byte[] data, int offset, int length, boolean last) throws SpeechException;
}
