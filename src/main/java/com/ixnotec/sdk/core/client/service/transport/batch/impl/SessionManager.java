/*
 * Turns signed batch packets back into messages and sends them over a Connection, one packet at a
 * time. send posts each packet as event 1. The first packet that arrives in INITIAL is parsed for
 * session id, version, language, token, model and grammars, from which a Connection is opened.
 * After onReady, drain parses queued packets into Header2 messages and posts each as event 2 for
 * enqueueMessage to frame and send. The head packet stays queued until onAck has counted down
 * every message taken from it, and failures go through abort, which hands each queued packet back
 * through onChunk and closes the connection.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import com.ixnotec.sdk.core.client.service.transport.batch.impl.RecognitionSession.Header2;
import com.ixnotec.a.a.a.a.b.a.d;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.core.client.common.protocol.MessageHeader;
import com.ixnotec.sdk.core.client.common.protocol.Messages;
import com.ixnotec.sdk.core.client.common.util.ByteUtil;
import com.ixnotec.sdk.client.core.common.util.StringCodec;
import com.ixnotec.net.socket.DefaultContext;
import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.sdk.core.client.service.transport.Connection;
import com.ixnotec.sdk.core.client.service.transport.api.SessionListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Vector;

import strings.NativeReporter;

public class SessionManager implements Executor2.ConnectHandler, Connection.Listener, SessionListener {
    private static final LoggerFactory.Logger2 logger = LoggerFactory.getLogger(SessionManager.class);

    /**
     * Executor that all events are posted to, addressed to its first thread.
     */
    private final Executor2 transport = new DefaultContext();
    private SessionListener.Callback listener = null;
    /**
     * Packets not yet fully acknowledged, oldest first; the head is the one whose messages are in
     * flight.
     */
    private Queue pendingChunks = new LinkedList();

    private Connection session = null;
    /**
     * Messages parsed from the head packet and not yet posted for sending.
     */
    private final List messages = new LinkedList();
    /**
     * Id for the next outgoing message; send resets it to 1.
     */
    private int sequence = 1;
    private String sessionId = null;

    private byte[] token = null;

    @Override
    public final void onAck(String args) {
        // Acks without the expected prefix are ignored. When the last message of the head packet
        // is acknowledged, that packet goes to the listener and the next one is drained.
        if (!args.startsWith(NativeReporter.decode(22701))) return;
        logger.isDebugEnabled();
        if (--outstanding == 0) {
            listener.onData((byte[]) pendingChunks.remove());
            drain();
        }
    }

    /**
     * Hands every queued packet back through onChunk with reason, in queue order. It then zeroes
     * the in-flight count, clears the messages, and closes and drops the connection, so
     * enqueueMessage aborts again until a new Connection is created.
     */
    private void abort(short reason) {
        byte[] chunk;
        while (pendingChunks.size() > 0) {
            chunk = (byte[]) pendingChunks.remove();
            listener.onChunk(reason, chunk);
        }
        outstanding = 0;
        messages.clear();
        pendingChunks.clear();
        if (session != null) {
            session.close();
            session = null;
        }
    }

    public SessionManager(SessionListener.Callback callback, Vector recognizers) {
        if (logger.isDebugEnabled()) {
            toString();
            Objects.toString(callback);
        }
        listener = callback;
        // A null list becomes empty, and a list holding any element that is not a Parameter2 is
        // replaced as a whole by an empty one.
        this.recognizers = recognizers == null ?
                new Vector() : recognizers;
        for (int i = 0; i < this.recognizers.size(); ++i)
            if (!(this.recognizers.get(i) instanceof Parameter2)) {
                logger.isErrorEnabled();
                this.recognizers = new Vector();
                return;
            }
    }

    private short version = 0;
    private String language = null;
    /**
     * Field initializers run before the constructor body whatever their position in the file, so
     * this null does not overwrite the value the constructor sets.
     */
    private Vector recognizers = null;
    private Vector grammars = null;
    private String model = null;
    /**
     * Moves from INITIAL to SETUP when the first packet is parsed and to ACTIVE on onReady. It
     * returns to INITIAL on any status callback or on a failed setup parse.
     */
    private int state = INITIAL;

    private static final int INITIAL = 1;
    private static final int SETUP = 2;
    private static final int ACTIVE = 3;

    /**
     * Number of messages from the head packet still awaiting onAck.
     */
    private int outstanding = 0;
    /**
     * Running total of bytes sent through this manager; nothing in this class resets it.
     */
    private int bytesSent = 0;
    /**
     * Set by event 4, so that a later status code 1 closes the executor.
     */
    private boolean ended = false;

    /**
     * Reads one field at current.offset, a 4-byte little-endian length and then that many bytes,
     * and moves the cursor past both. Example: bytes 03 00 00 00 61 62 63 at offset 0 return three
     * bytes and leave the offset at 7. A short buffer, a negative offset or a length beyond the
     * remaining bytes throws IndexOutOfBoundsException, and a length with its top bit set is
     * negative and fails the same check.
     */
    private static byte[] readField(byte[] buffer, Cursor current) {
        if (current.offset < 0 || buffer.length - current.offset < 4)
            throw new IndexOutOfBoundsException();
        byte[] i = new byte[4];
        System.arraycopy(buffer, current.offset, i, 0, i.length);
        current.offset += i.length;
        int length = 0xff & i[3];
        length = (length << 8) + (0xff & i[2]);
        length = (length << 8) + (0xff & i[1]);
        length = (length << 8) + (0xff & i[0]);
        if (length < 0 || length > buffer.length - current.offset)
            throw new IndexOutOfBoundsException();
        byte[] b = new byte[length];
        System.arraycopy(buffer, current.offset, b, 0, b.length);
        current.offset += b.length;
        return b;
    }

    /**
     * Checks and decodes one packet in the layout RecognitionSession.buildFooter writes, returning
     * its data and label pairs, or null on any read failure or digest mismatch. As a side effect
     * it replaces sessionId, version, language, token, model and grammars, so every packet drain
     * parses also updates them.
     */
    private List parseResponse(byte[] response) {
        String encoding = NativeReporter.decode(22697);
        List results = new LinkedList();
        Cursor current = new Cursor();
        byte[] digest = new byte[20];

        grammars = new Vector();
        byte[] b;
        int length;
        try {
            b = readField(response, current);
            // The first field holds the total packet length; message pairs are read until the
            // cursor reaches it.
            length = ByteUtil.readInt(b, 0);
            // At least 28 bytes are needed: 8 of framing plus the 20-byte digest at offset 8.
            if (response.length < 8 + digest.length) throw new IndexOutOfBoundsException();
        } catch (RuntimeException e2) {
            if (logger.isErrorEnabled()) logger.error(new StringBuilder(NativeReporter.decode(22700)).append(e2.getLocalizedMessage()).toString());
            return null;
        }
        System.arraycopy(response, 8, digest, 0, digest.length);
        // The d.sign result over the whole response is compared byte by byte with the digest
        // copied from offset 8.
        byte[] hash = d.sign(
                StringCodec.encode(NativeReporter.decode(22698)),
                response
        );
        // Skips the digest so that the next read starts at offset 28.
        current.offset += digest.length;
        for (int i = 0; i < hash.length; ++i) {
            if (hash[i] != digest[i]) {
                if (logger.isErrorEnabled()) logger.error(NativeReporter.decode(22699));
                return null;
            }
        }
        try {
            // Fields come in the order RecognitionSession.writeMessage writes them, so the third
            // (written from env) is stored in language and the fifth (written from lang) in model.
            sessionId = new String(readField(response, current), encoding);
            b = readField(response, current);
            ByteBuffer b_ = ByteBuffer.wrap(b);
            b_ = b_.order(ByteOrder.LITTLE_ENDIAN);
            // Version is read from the first two bytes of its field, little-endian.
            version = b_.getShort();
            language = new String(readField(response, current), encoding);
            token = readField(response, current);
            model = new String(readField(response, current), encoding);
            byte[] setup = readField(response, current);
            String type;
            Parameter2 param, temp;
            Object object;
            // setup[0] is the grammar count as a signed byte; an empty setup field throws, and the
            // packet is rejected.
            for (int i = 0; i < setup[0]; ++i) {
                type = new String(readField(response, current), encoding);
                // skipped field
                readField(response, current);
                Parameter2.ParameterType me1 = Parameter2.ParameterType.UNKNOWN;
                object = readField(response, current);
                param = null;
                for (int j = 0; j < recognizers.size(); ++j) {
                    temp = (Parameter2) recognizers.get(j);
                    // A grammar whose name matches a recognizer reuses that recognizer object and
                    // drops the parsed value; otherwise a new UNKNOWN-typed parameter wraps the
                    // parsed bytes.
                    if (type.equals(temp.getName())) {
                        param = temp;
                        break;
                    }
                }
                if (param == null) param = new Parameter2(type, (byte[]) object, me1);
                grammars.add(param);
            }
            Header2 msg = null;
            // Each remaining pair is a body followed by its label.
            while (current.offset < length) {
                msg = new Header2();
                msg.data = readField(response, current);
                msg.label = new String(readField(response, current), encoding);
                results.add(msg);
            }
        } catch (Exception e2) {
            if (logger.isErrorEnabled()) logger.error(new StringBuilder(NativeReporter.decode(22700)).append(e2.getLocalizedMessage()).toString());
            return null;
        }
        return results;
    }

    @Override
    public final void onStatus(short code, short error) {
        logger.isDebugEnabled();
        state = INITIAL;
        if (code == 4 || code == 9) abort((short) 2);
        if (code == 1 && ended) transport.close();
    }

    @Override
    public final void onText(String arg) {
        // A text with the expected prefix aborts only while messages are awaiting acks.
        if (!arg.startsWith(NativeReporter.decode(22702))) return;
        logger.isDebugEnabled();
        if (outstanding > 0) abort((short) 2);
    }

    @Override
    public final void onMessage(MessageHeader header, byte[] payload) {
        if (logger.isDebugEnabled()) {
            byte kind = header.kind;
        }
        if (header.kind == 3 && header.code == 257 && logger.isDebugEnabled()) {
            LoggerFactory.Logger2.format(session.connectionId);
            toString();
        }
    }

    @Override
    public final void onClose() {
        logger.isDebugEnabled();
    }

    /**
     * Encodes a Header2 into a packet and sends it over the connection.
     */
    private void enqueueMessage(Header2 protocol) {
        // Without a connection the whole pipeline aborts.
        if (session == null) {
            abort((short) 2);
            return;
        }
        protocol.id = sequence++;
        // 25-byte prefix before the body: a zero byte, the id at offset 1, the label through
        // Messages.putLabel, and the body length at offset 21.
        byte[] data = new byte[25 + protocol.data.length];
        data[0] = 0x00;
        ByteUtil.writeInt(protocol.id, data, 1);
        data = Messages.putLabel(data, StringCodec.encode(protocol.label));
        ByteUtil.writeInt(protocol.data.length, data, 21);
        System.arraycopy(protocol.data, 0, data, 25, protocol.data.length);
        data = Messages.wrap((byte) 2, (byte) 34, (short) 2640, data);
        // The 2097152-byte (2 MiB) cap applies to the running total, so 2,000,000 bytes already
        // sent plus a 100,000-byte packet aborts with reason 3.
        if (bytesSent + data.length > 2097152) {
            if (logger.isErrorEnabled()) logger.error(new StringBuilder(NativeReporter.decode(22694))
                    .append(bytesSent).append(data.length).append(NativeReporter.decode(22695)).toString());
            abort((short) 3);
            return;
        }
        bytesSent += data.length;
        session.send(data, 3, NativeReporter.decode(22696));
    }

    /**
     * Takes packets from the head while none are awaiting acks. A packet with messages stays at
     * the head and sets outstanding, which ends the loop. One that fails to parse is removed and
     * returned through onChunk, and one that parses to no messages is removed and passed straight
     * to onData. The queued messages are then posted in order, one event 2 each.
     */
    private void drain() {
        while (outstanding == 0 && pendingChunks.size() > 0) {
            byte[] chunk = (byte[]) pendingChunks.peek();
            List resp = parseResponse(chunk);
            if (resp != null && resp.size() > 0) {
                messages.addAll(resp);
                // messages is emptied at the end of every drain and by abort, so this equals the
                // message count of this one packet.
                outstanding = messages.size();
            } else {
                pendingChunks.remove();
                if (resp == null) listener.onChunk((short) 3, chunk);
                else listener.onData(chunk);
            }
        }
        if (logger.isDebugEnabled()) messages.size();
        Header2 protocol;
        while (messages.size() != 0) {
            protocol = (Header2) messages.remove(0);
            if (logger.isDebugEnabled()) {
                int length = protocol.data.length;
            }
            transport.post(new Executor2.ExecutorEvent((byte) 2, new Object[]{protocol}), this, Thread.currentThread(),
                    transport.getThreads()[0]);
        }
    }

    @Override
    public final void send(byte[] data) {
        // Resets message ids to 1 and posts the packet as event 1.
        sequence = 1;
        transport.post(new Executor2.ExecutorEvent((byte) 1, new Object[]{data}), this, Thread.currentThread(), transport.getThreads()[0]);
    }

    @Override
    public final void onReady() {
        state = ACTIVE;
        drain();
    }

    @Override
    public final void handleEvent(Object type, Object object) {
        Executor2.ExecutorEvent e = (Executor2.ExecutorEvent) type;
        switch (e.type) {
            case 1:
                // Inbound setup data.
                Object[] args = (Object[]) e.payload;
                byte[] data = (byte[]) args[0];
                // A null packet is reported through onChunk with reason 3 and never queued.
                if (data == null) {
                    listener.onChunk((short) 3, data);
                    break;
                }
                // Queued before setup, so the setup packet is also the first one drain parses for
                // messages once the connection is ready.
                pendingChunks.add(data);
                if (logger.isDebugEnabled()) Arrays.toString(data);
                logger.isDebugEnabled();
                // In SETUP a packet just waits in the queue until onReady calls drain.
                if (state == INITIAL) {
                    logger.isDebugEnabled();
                    state = SETUP;
                    // Parsed here only for its session values; on failure the state returns to
                    // INITIAL and the packet is removed and reported.
                    if (parseResponse(data) == null) {
                        state = INITIAL;
                        pendingChunks.remove(data);
                        listener.onChunk((short) 3, data);
                        break;
                    }
                    // Built from the values parseResponse just stored, with this object and the
                    // executor passed along.
                    session = new Connection(sessionId, version, language, token, model, this, grammars, transport);
                    session.open();
                    session.connect((short) 0, (short) 0, null);
                } else if (state == ACTIVE) {
                    logger.isDebugEnabled();
                    drain();
                }
                break;
            case 2:
                // Outbound message.
                args = (Object[]) e.payload;
                enqueueMessage((RecognitionSession.Header2) args[0]);
                break;
            case 4:
                // Close.
                ended = true;
                if (session != null) session.close();
        }
    }
}
