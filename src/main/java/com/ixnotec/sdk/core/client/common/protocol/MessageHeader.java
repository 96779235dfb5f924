package com.ixnotec.sdk.core.client.common.protocol;

/** The header of a message that the server connection received: its kind and its code. */
public final class MessageHeader {
    public final byte kind;
    public final short code;

    public MessageHeader(byte kind, short code) {
        this.kind = kind;
        this.code = code;
    }
}
