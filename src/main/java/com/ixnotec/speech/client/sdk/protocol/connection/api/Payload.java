package com.ixnotec.speech.client.sdk.protocol.connection.api;

/** Data that a dialog session dispatches to the server. */
public interface Payload {
}
