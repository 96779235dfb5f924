package com.ixnotec.sdk.core.common.transport.data;

/** Receives the server's responses to a command sent with a listener. */
public interface ResponseCallback {
}
