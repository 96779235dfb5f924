package com.ixnotec.sdk.core.client.service.transport;

import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.core.client.common.protocol.MessageHeader;

import java.util.Vector;

/**
 * Stand-in for the speech server's client connection (the speech-server client library is not
 * in the tree, and no speech server can be had here). It keeps what it is opened with; connecting
 * finds no server, so the listener is told status 4 (not connected, the failure its callers
 * abort on), and whatever is sent afterwards is refused the same way. Nothing is answered.
 */
public class Connection {

    /** What the connection tells its owner. */
    public interface Listener {
        void onAck(String args);

        void onStatus(short code, short error);

        void onText(String text);

        void onMessage(MessageHeader header, byte[] payload);

        void onClose();

        void onReady();
    }

    public final String connectionId;
    private final Listener listener;
    private boolean open;

    public Connection(String sessionId, short version, String language, byte[] token, String model,
            Listener listener, Vector grammars, Executor2 executor) {
        this.connectionId = sessionId;
        this.listener = listener;
    }

    public void open() {
        open = true;
    }

    /** No server answers: the listener is told the connection failed. */
    public void connect(short flags, short timeout, Object context) {
        listener.onStatus((short) 4, (short) 0);
    }

    public void send(byte[] data, int priority, String label) {
        listener.onStatus((short) 4, (short) 0);
    }

    public void close() {
        if (open) {
            open = false;
            listener.onClose();
        }
    }
}
