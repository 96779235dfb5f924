package com.ralderel.sdk.core.callback;

/**
 * Thrown when the collaboration server's API is too old for the call.
 */
public class UnsupportedCollaborationServerVersionException extends RuntimeException {

    public UnsupportedCollaborationServerVersionException(String message) {
        super(message);
    }
}
