package com.ixnotec.sdk.core.common.transport.data;

/** The connection to the server failed while a request was sent. */
public class ConnectionException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConnectionException(String message) {
        super(message);
    }
}
