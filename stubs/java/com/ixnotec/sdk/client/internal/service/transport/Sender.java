/*
 * Stand-in for the speech-server client library's transport (the library is not in the tree). It
 * really opens a TCP socket to host:port and sends and receives frames as Messages.wrap builds
 * them: kind (1 byte), flags (1), code (2), payload length (4, big-endian), payload.
 * Frames of its own: connect (kind 3, code 0x100: local codec id, remote codec id, handle in UTF-8),
 * audio (kind 1, code 0x200: int stream id, int length, bytes), ack (kind 1, code 0x210: int id) and stop (kind 1, code 0x400: int
 * id). The server's kind 3 / 0x101 frame opens the session; its first 16 bytes are the session
 * key. Received frames and state changes reach the listener on the dispatcher's thread, in order.
 * States: 1 closed by flush, 4 could not connect, 5 the connection was lost.
 */
package com.ixnotec.sdk.client.internal.service.transport;

import com.ixnotec.codec.api.Settings2;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.core.client.common.protocol.MessageHeader;
import com.ixnotec.sdk.core.client.common.protocol.Messages;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

public class Sender implements Executor2.ConnectHandler {

    /** What the transport tells its owner. */
    public interface Listener {
        void onOpen();

        void onClose();

        void onStatus(String status);

        void onError(String error);

        void onStateChanged(short state, short arg);

        void onPacketReceived(MessageHeader header, byte[] payload);
    }

    /** The session key: the one given, then the one the server opens the session with. */
    public byte[] key;

    private final String host;
    private final int port;
    private final String name;
    private final Listener listener;
    private final Executor2 dispatcher;
    private Settings2 settings;
    private Socket socket;
    private OutputStream out;
    private volatile boolean closing;

    public Sender(String host, short port, String directory, byte[] key, String name, Listener listener,
            Vector properties, Executor2 dispatcher) {
        this.host = host;
        this.port = port & 0xffff;
        this.key = key;
        this.name = name;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    public void setSettings(Settings2 settings) {
        this.settings = settings;
    }

    public void connect(byte localCodec, byte remoteCodec, final String handle) {
        byte[] id = handle == null ? new byte[0] : handle.getBytes(StandardCharsets.UTF_8);
        final byte[] hello = ByteBuffer.allocate(2 + id.length).put(localCodec).put(remoteCodec).put(id).array();
        closing = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                receive(hello);
            }
        }, "sender-" + name).start();
    }

    private void receive(byte[] hello) {
        Socket s;
        try {
            s = new Socket(host, port);
            synchronized (this) {
                socket = s;
                out = s.getOutputStream();
            }
            post(0, null);
            write(Messages.wrap((byte) 3, (byte) 0, (short) 0x100, hello));
        } catch (IOException e) {
            post(2, e.toString());
            post(3, new short[] {4, 0});
            return;
        }
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte kind = in.readByte();
                in.readByte();
                short code = in.readShort();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                if (kind == 3 && code == 0x101 && payload.length >= 16) {
                    key = Arrays.copyOf(payload, 16);
                }
                post(4, new Object[] {new MessageHeader(kind, code), payload});
            }
        } catch (IOException e) {
            if (!closing) {
                post(2, e.toString());
            }
            close();
            post(1, null);
            post(3, new short[] {(short) (closing ? 1 : 5), 0});
        }
    }

    private void post(int type, Object payload) {
        dispatcher.post(new Executor2.ExecutorEvent((byte) type, payload), this, Thread.currentThread(),
                dispatcher.getThreads()[0]);
    }

    @Override
    public void handleEvent(Object event, Object thread) {
        Executor2.ExecutorEvent e = (Executor2.ExecutorEvent) event;
        switch (e.type) {
            case 0:
                listener.onOpen();
                break;
            case 1:
                listener.onClose();
                break;
            case 2:
                listener.onError((String) e.payload);
                break;
            case 3:
                short[] state = (short[]) e.payload;
                listener.onStateChanged(state[0], state[1]);
                break;
            default:
                Object[] packet = (Object[]) e.payload;
                listener.onPacketReceived((MessageHeader) packet[0], (byte[]) packet[1]);
        }
    }

    /** Sends what is written and ends the connection (state 1). */
    public void flush() {
        closing = true;
        close();
    }

    private synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void send(byte[] frame, int priority, String label) {
        write(frame);
    }

    public void sendAck(int id) {
        write(Messages.wrap((byte) 1, (byte) 0, (short) 0x210, ByteBuffer.allocate(4).putInt(id).array()));
    }

    /** Audio of one stream: stream id, length, then the bytes, as the server's stream blocks come back. */
    public void writeBytes(byte[] data, int stream) {
        write(Messages.wrap((byte) 1, (byte) 0, (short) 0x200,
                ByteBuffer.allocate(8 + data.length).putInt(stream).putInt(data.length).put(data).array()));
    }

    public void sendStopRequest(int id) {
        write(Messages.wrap((byte) 1, (byte) 0, (short) 0x400, ByteBuffer.allocate(4).putInt(id).array()));
    }

    private synchronized void write(byte[] frame) {
        if (out == null) {
            listener.onStatus("not connected");
            return;
        }
        try {
            out.write(frame);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }
}
