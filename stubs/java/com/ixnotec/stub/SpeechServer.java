/*
 * Stand-in for the assistant's speech server, which can't be had here. It runs on this machine and
 * speaks the framing of the stand-in transport (sdk.client.internal.service.transport.Sender):
 * kind (1 byte), flags (1), code (2), payload length (4, big-endian), payload.
 *   connect (3/0x100: codec ids, handle)  -> 3/0x101 opening the session; its 16-byte key is the
 *                                            SHA-256 of what the connect frame carried, cut to 16
 *   commands (kind 2: 16-byte seal, then transaction id, [sequence,] length, message), kept when
 *   the seal checks under the session key:
 *     2597 a transaction's start message   -> the transaction is open; what it asks is kept
 *     2585 message 516 (reset)             -> the transaction is committed
 *   audio (1/0x200: stream id, length, bytes; Speex and Opus packets led by their 7-bit lengths)
 *                                         -> counted for the open transaction
 *   stop (1/0x400: stream id)             -> the stream's audio has ended
 * Once a transaction is committed and a stream of it has ended, the server answers its result: a
 * status message (29185) in a 2585 frame to that transaction, whose dictionary holds what the
 * start message asked ("request") and the audio heard ("audio": bytes and milliseconds at the
 * codec's rate). It recognizes no words: no speech engine stands in here.
 * Point a session at it with SessionSettings' server "127.0.0.1" and port(); close() makes the
 * server go away, dropping its connections.
 */
package com.ixnotec.stub;

import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.sdk.client.internal.common.frame.FrameCodec;
import com.ixnotec.sdk.core.client.common.protocol.Messages;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SpeechServer {
    private final ServerSocket server;
    private final List<Socket> connections = new CopyOnWriteArrayList<>();
    private final List<Byte> codecs = new CopyOnWriteArrayList<>();

    public SpeechServer() throws IOException {
        server = bind();
        Thread accept = new Thread(this::accept, "speech-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** The client carries the port as a positive short, so the server takes a free one below 32768. */
    private static ServerSocket bind() throws IOException {
        int first = 20000 + new Random().nextInt(10000);
        for (int port = first; ; port++) {
            try {
                return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                if (port == Short.MAX_VALUE) {
                    throw e;
                }
            }
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The audio codec id of each session opened so far, in order. */
    public List<Byte> sessions() {
        return codecs;
    }

    public void close() throws IOException {
        server.close();
        for (Socket s : connections) {
            s.close();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                connections.add(s);
                Thread t = new Thread(() -> serve(s), "speech-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        Session session = new Session();
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte kind = in.readByte();
                in.readByte();
                short code = in.readShort();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                if (kind == 3 && code == 0x100 && payload.length >= 2) {
                    session.codec = payload[0];
                    session.key = Arrays.copyOf(sha256(payload), 16);
                    codecs.add(session.codec);
                    write(out, (byte) 3, (short) 0x101, session.key);
                } else if (kind == 1 && code == 0x200 && payload.length >= 8) {
                    session.audio(Arrays.copyOfRange(payload, 8, payload.length));
                } else if (kind == 1 && code == 0x400) {
                    session.ended = true;
                } else if (kind == 2 && session.key != null && payload.length >= 21) {
                    byte[] body = Arrays.copyOfRange(payload, 16, payload.length);
                    if (Arrays.equals(FrameCodec.encrypt(body, session.key), payload)) {
                        session.command(code, body);
                    }
                }
                if (session.committed && session.ended) {
                    session.committed = false;
                    write(out, (byte) 2, (short) 2585, FrameCodec.encrypt(session.result(), session.key));
                }
            }
        } catch (IOException e) {
            connections.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** One connection: its key and codec, and the transaction that is open on it. */
    private static final class Session {
        byte[] key;
        byte codec;
        byte transaction;
        TlvContainer request;
        long bytes;
        boolean committed;
        boolean ended;

        /** body: transaction id, a sequence for 2585, the message's length, the message. */
        void command(short code, byte[] body) {
            int at = code == 2585 ? 5 : 1;
            ByteBuffer b = ByteBuffer.wrap(body);
            int length = b.getInt(at);
            if (length < 0 || length > body.length - at - 4) {
                return;
            }
            byte[] message = Arrays.copyOfRange(body, at + 4, at + 4 + length);
            if (code == 2597) {
                transaction = body[0];
                request = new TlvContainer(message);
                bytes = 0;
                committed = false;
                ended = false;
            } else if (code == 2585 && body[0] == transaction && request != null && message.length >= 2
                    && (message[0] & 0xff | (message[1] & 0xff) << 8) == 516) {
                committed = true;
            }
        }

        void audio(byte[] data) {
            if (codec < 2) {
                bytes += data.length;
                return;
            }
            for (int at = 0; at < data.length; ) {
                int length = 0;
                byte b;
                do {
                    b = data[at++];
                    length = length << 7 | b & 0x7f;
                } while ((b & 0x80) != 0 && at < data.length);
                bytes += Math.min(length, data.length - at);
                at += length;
            }
        }

        /** The status message of the committed transaction, as a 2585 body. */
        byte[] result() {
            TlvContainer heard = new TlvContainer();
            heard.putInteger("bytes", (int) bytes);
            if (codec < 2) {
                // 16-bit samples at 8 or 16 kHz
                heard.putInteger("milliseconds", (int) (bytes * 1000 / (codec == 0 ? 16000 : 32000)));
            }
            TlvContainer status = new TlvContainer();
            status.putDictionary("request", request);
            status.putDictionary("audio", heard);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            message.write(29185 & 0xff);
            message.write(29185 >> 8);
            message.writeBytes(status.toEncodedBytes());
            byte[] m = message.toByteArray();
            return ByteBuffer.allocate(9 + m.length).put(transaction).putInt(0).putInt(m.length).put(m).array();
        }
    }

    private static synchronized void write(OutputStream out, byte kind, short code, byte[] payload)
            throws IOException {
        out.write(Messages.wrap(kind, (byte) 0, code, payload));
        out.flush();
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
