package com.ixnotec.sdk.client.core.net.session.base;

/** A server session asked to stop in a state where it cannot. */
public class CallbackException extends Exception {
    public CallbackException(String message) {
        super(message);
    }
}
