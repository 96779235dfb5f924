package com.ixnotec.sdk.core.client.service.transport.api;

/**
 * A stream of bytes to the server: what is sent goes out over the session, and what comes back
 * goes to the callback.
 */
public interface SessionListener {

    /** Told the data that comes back, or a code with the data that could not be sent. */
    interface Callback {
        void onData(byte[] data);

        void onChunk(short code, byte[] data);
    }

    void send(byte[] data);
}
