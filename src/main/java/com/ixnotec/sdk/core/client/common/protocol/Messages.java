package com.ixnotec.sdk.core.client.common.protocol;

import java.nio.ByteBuffer;

/** Framing of the messages sent over the server connection. */
public final class Messages {
    /** Where a record's label sits in its packet (after the flag byte and the id), and its room. */
    private static final int LABEL_OFFSET = 5;
    private static final int LABEL_LENGTH = 16;

    private Messages() {
    }

    /** Writes the label into the packet's label field, cut or zero-padded to its 16 bytes. */
    public static byte[] putLabel(byte[] packet, byte[] label) {
        int length = Math.min(label.length, LABEL_LENGTH);
        System.arraycopy(label, 0, packet, LABEL_OFFSET, length);
        for (int i = LABEL_OFFSET + length; i < LABEL_OFFSET + LABEL_LENGTH; i++) {
            packet[i] = 0;
        }
        return packet;
    }

    /** The payload behind a header of its kind, flags, code and length (big-endian). */
    public static byte[] wrap(byte kind, byte flags, short code, byte[] payload) {
        return ByteBuffer.allocate(8 + payload.length).put(kind).put(flags).putShort(code).putInt(payload.length)
                .put(payload).array();
    }
}
