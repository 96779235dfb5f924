/*
 * Runs a client speech session. Caller requests become events posted to an Executor2 dispatcher,
 * are sent through a Sender, and incoming frames are routed back to per-stream and per-request
 * callbacks. The send methods post at once only while a session key is held and nothing is queued.
 * Otherwise they append to pendingMessages, which is re-posted in order when a kind-3 frame with
 * code 0x101 delivers the key. handleEvent executes the posted events: connecting, flushing,
 * encrypting and framing commands and requests, and closing the dispatcher. onPacketReceived turns
 * kind-1 frames into stream writes and kind-2 frames into reply callbacks, while onStateChanged
 * clears listeners and the queue, reports the state upward and drops the key.
 */
package com.ixnotec.a.a.a.b.c.request;

import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;
import com.ixnotec.sdk.core.client.common.protocol.MessageHeader;
import com.ixnotec.sdk.core.client.common.protocol.Messages;
import com.ixnotec.sdk.client.internal.common.frame.FrameCodec;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory.Logger2;
import com.ixnotec.sdk.client.core.common.codec.Framing;
import com.ixnotec.sdk.core.client.common.util.ByteUtil;
import com.ixnotec.a.a.a.b.c.callback.ResponseListener;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;
import com.ixnotec.sdk.client.internal.service.transport.Sender;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.RecognitionSession;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.RecordWriter;
import com.ixnotec.codec.api.Settings2;
import com.ixnotec.codec.api.SettingsBuilder;
import com.ixnotec.codec.api.SettingsException;
import strings.NativeReporter;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

/**
 * Acts both as the dispatcher's event handler (handleEvent) and as the Sender's listener (packets
 * and state changes), so outgoing and incoming work meet in the same instance state.
 */
public class SpeechSession implements Executor2.ConnectHandler, Sender.Listener {
    private static final Logger2 log = LoggerFactory.getLogger(SpeechSession.class);
    private static byte[] emptyKey = new byte[16];
    /**
     * Shared by every instance and advanced by nextSequence; it starts at 1 and never returns zero
     * or a negative number.
     */
    private static int sequence = 1;
    /**
     * Sixteen strings indexed by a nibble value 0 to 15, used by toHexString to render each half
     * of a byte.
     */
    private static String[] hexDigits;

    private Settings2 session;
    private RecognitionSession context;
    /**
     * Null until the Sender reports an established session (packet kind 3, code 0x101), and reset
     * to null on every state change. Every send method and most event cases check it, so a null
     * key means work is queued or skipped.
     */
    private byte[] sessionKey = null;
    /**
     * Set by event 3 (requestReconnect); a later state change to 1 with this flag set ends the
     * recognition context and posts the closing event 9.
     */
    private boolean resumePending = false;
    /**
     * Stored by connect before event 1 is posted, because handleEvent reads both addresses when it
     * opens the connection; remoteAddr also decides whether stream responses are chunk-framed.
     */
    private KeyMaterial localAddr;
    private KeyMaterial remoteAddr;
    /**
     * Counters handed out by nextLongId and nextByteId; both start at 1 and wrap back to 1 instead
     * of going negative.
     */
    private long longCounter = 1L;
    private byte byteCounter = 1;
    private String host;
    private short port;

    private Executor2 dispatcher;
    private ResponseListener protocolState;
    private SessionHandler handler;
    private Sender sender;

    /**
     * FIFO of ExecutorEvent objects built by the send methods while no key is held or earlier
     * items are still waiting, so a new request never overtakes an older queued one.
     */
    private Vector pendingMessages;
    /**
     * Maps a Long request id to the Callback2 given to sendRequest; kind-2 reply frames look
     * callbacks up here by the int at payload offset 17, widened to Long.
     */
    private Hashtable callbacksById;
    /**
     * Both keyed by the same Integer stream id through registerStream: the first holds the
     * ResponseCallback that receives data, the second the Callback2 told about idle, resume and
     * pause.
     */
    private Hashtable streamHandlers;
    private Hashtable callbacks;
    private long requestKey;
    /**
     * Callbacks notified of connection, abort, reset and data-send events; addListener keeps it
     * free of duplicates, and onStateChanged empties it.
     */
    private Vector listeners;

    static {
        // Slots 0 to 13 and 14 to 15 are filled from separate lookups, but the result is a plain
        // 16-entry table read only by toHexString.
        String[] ss = new String[16];

        String s1 = NativeReporter.lookup(3466);
        String s2 = NativeReporter.lookup(3467);

        ss[0] = NativeReporter.lookup(3468);
        ss[1] = NativeReporter.lookup(3469);
        ss[2] = NativeReporter.lookup(3470);
        ss[3] = NativeReporter.lookup(3471);
        ss[4] = NativeReporter.lookup(3472);
        ss[5] = NativeReporter.lookup(3473);
        ss[6] = NativeReporter.lookup(3474);
        ss[7] = NativeReporter.lookup(3475);
        ss[8] = NativeReporter.lookup(3476);
        ss[9] = NativeReporter.lookup(3477);
        ss[10] = NativeReporter.lookup(3478);
        ss[11] = NativeReporter.lookup(3479);
        ss[12] = NativeReporter.lookup(3480);
        ss[13] = NativeReporter.lookup(3481);
        ss[14] = s1;
        ss[15] = s2;

        SpeechSession.hexDigits = ss;
    }

    /**
     * Connection open/close, status and error notifications are accepted and ignored; session
     * progress is driven by onPacketReceived and onStateChanged.
     */
    @Override
    public final void onOpen() { }

    @Override
    public final void onClose() { }

    /**
     * Returns the current value and then advances it. When the increment overflows to
     * Integer.MIN_VALUE (0x80000000 as an int), the counter restarts at 1. For example, a counter
     * at Integer.MAX_VALUE returns that value and leaves 1 for the next call.
     */
    public final synchronized int nextSequence() {
        int i = SpeechSession.sequence;
        int seqNum = ++SpeechSession.sequence;
        if (seqNum == 0x80000000) {
            SpeechSession.sequence = 1;
        }
        return i;
    }

    @Override
    public final void onStatus(String s) { }

    @Override
    public final void onError(String s) { }

    public final void setHandler(SessionHandler s) { handler = s; }

    /**
     * Only unregisters from the broadcast list; stream and request callbacks registered elsewhere
     * stay in their maps.
     */
    public final void removeListener(Callback2 cb) { listeners.removeElement(cb); }

    /**
     * Handles a kind-1, code-0x200 frame: int stream id at offset 0, int content length at offset
     * 4, data from offset 8. Unknown stream ids are logged and dropped.
     */
    private void dispatchResponse(byte[] responseData) {
        if (!hasLength(responseData, 8)) {
            return;
        }
        int streamId = ByteUtil.readInt(responseData, 0);
        int responseLen = responseData.length;

        // find handler for streamId
        if (streamHandlers.size() == 0) {
            return;
        }

        ResponseCallback handler = (ResponseCallback) streamHandlers.get(new Integer(streamId));
        if (handler == null) {
            log.error(NativeReporter.lookup(3492) + streamId);
            return;
        }

        int contentLen = ByteUtil.readInt(responseData, 4);
        // Whether the body is a single block or a run of length-prefixed chunks is decided by the
        // framing of the server address given to connect, not by the frame itself.
        boolean isStreaming = (Framing.isFramed(this.remoteAddr)
                || Framing.isStreamFramed(this.remoteAddr));

        if (!isStreaming) {
            // A length that is zero, negative or larger than the bytes after the 8-byte header
            // writes nothing, but the stream's callback is still told it is idle.
            if ((contentLen > 0) && (contentLen <= (responseData.length - 8))) {
                try {
                    handler.write(responseData, 8, contentLen, false);
                }
                catch (SpeechException e) {
                    log.error(e.getMessage());
                }
            }

            if (callbacks.size() == 0) {
                return;
            }
            Callback2 callback =
                    (Callback2) callbacks.get(new Integer(streamId));
            if (callback == null) {
                log.error(NativeReporter.lookup(3493) + streamId);
                return;
            }
            callback.onIdle();
        }
        else {
            // Each chunk starts with a big-endian varint: 7 bits per byte, high bit set means more
            // bytes follow. For example, bytes 0x81 0x00 give (1 << 7) | 0 = 128.
            int dataOffset = 8;
            while (dataOffset < responseData.length) {
                int chunkLen = 0;

                boolean done = true;

                // parse the chunk length (7 bits per byte, high bit marks continuation)
                boolean bEnd;
                int len = 0;
                do {
                    // More than five length bytes, or running off the end of the buffer, is
                    // treated as a framing error; bEnd then takes done (true), which ends the
                    // stream below.
                    if ((len >= 5) || (dataOffset >= responseData.length)) {
                        log.error(NativeReporter.lookup(3494));
                        bEnd = done;
                        break;
                    }

                    byte nextByte = responseData[dataOffset++];
                    len++;

                    int newLen = (chunkLen << 7) | (nextByte & 0x7F);
                    byte moreData = (byte) (nextByte & 0xFF);
                    Byte chunkByte = new Byte(moreData);
                    chunkLen = newLen;

                    if ((moreData & 0x80) == 0) {
                        bEnd = false;
                        break;
                    }

                } while (true);


                // A zero length marks the end of the stream, so the handler gets a null,
                // zero-length write and the method returns without telling the callback it is
                // idle.
                if (chunkLen == 0) {
                    bEnd = true;
                }

                if (bEnd) {
                    try {
                        handler.write(null, 0, 0, false);
                        return;
                    }
                    catch (SpeechException e) {
                        log.error(e.getMessage());
                        return;
                    }
                }
                // A chunk is written only if it fits in the remaining bytes; otherwise the offset
                // is not advanced past it and parsing continues from the current position.
                if ((chunkLen > 0) && (chunkLen <= (responseData.length - dataOffset))) {
                    try {
                        handler.write(responseData, dataOffset, chunkLen, false);
                    } catch (SpeechException e) {
                        log.error(e.getMessage());
                    }
                    dataOffset += chunkLen;
                }
            }

            // Reached when the loop consumes the buffer without hitting an end marker; the
            // stream's callback is then told it is idle, as in the single-block case.
            if (callbacks.size() == 0) {
                return;
            }
            Callback2 callback = (Callback2) callbacks.get(new Integer(streamId));
            if (callback == null) {
                log.error(NativeReporter.lookup(3493) + streamId);
                return;
            }
            callback.onIdle();
        }
    }

    public final void addListener(Callback2 cb) {
        if (!listeners.contains(cb)) {
            listeners.addElement(cb);
        }
    }

    /**
     * Like the other send methods, this only enqueues event 7; handleEvent later calls the Sender
     * on the dispatcher side and skips the event if the key has been lost by then.
     */
    public final void sendStopRequest(int requestId) {
        log.isTraceEnabled();

        Integer request = new Integer(requestId);

        if ((sessionKey != null) && (pendingMessages.isEmpty())) {
            // Session is up and no pending events are clogging a backup. Safe to dispatch event immediately
            postEvent((byte)7, request);
        }
        else {
            // Session not up or there are pending requests. Queue up and dispatch when the clog breaks.
            pendingMessages.addElement(new Executor2.ExecutorEvent((byte)7, request));
        }
    }

    /**
     * Must run before any connection attempt. When a recognition context with settings exists, it
     * derives this session's settings from one of its groups and hands them to the Sender, so
     * handleEvent's event 1 can take a connection handle from them. A failure to add the sub-group
     * is only logged, and the builder's settings are used anyway.
     */
    public final void connect(KeyMaterial clientAddr, KeyMaterial serverAddr) {
        log.isTraceEnabled();

        RecognitionSession s = context;
        if (s != null) {
            Settings2 currentSession = s.getSettings();
            if (currentSession != null) {
                SettingsBuilder builder = currentSession.getGroup(NativeReporter.lookup(3495));
                try {
                    builder.withGroup(NativeReporter.lookup(3496));
                }
                catch (SettingsException e) {
                    Logger2 logger = log;
                    if (logger.isErrorEnabled()) {
                        logger.error(NativeReporter.lookup(3497));
                    }
                }
                session = builder.getSettings();
                sender.setSettings(session);
            }
        }
        logEvent(NativeReporter.lookup(3498));

        localAddr = clientAddr;
        remoteAddr = serverAddr;
        // The addresses are stored first because the posted event reads them on the dispatcher
        // side.
        postEvent((byte) 1, null);
    }

    /**
     * Handles reply code 0xa28: needs at least 19 bytes, takes the byte at offset 16 and the short
     * at offset 17, and passes both to onAbort on every listener.
     */
    private void notifyListeners(byte[] data) {
        if (!hasLength(data, 19)) {
            return;
        }
        byte requestId = data[16];
        short length = ByteUtil.readShort(data, 17);

        // Signal all listeners
        for (int size = 0; size < listeners.size(); size++) {
            ((Callback2) listeners.elementAt(size)).onAbort(requestId, length);
        }
    }

    @Override
    public final void onStateChanged(short state, short arg) {
        // Order matters: listeners get onReset before the queue and listener list are emptied, and
        // the status checks below read sessionKey before it is cleared at the end.
        Logger2 logger = log;
        logger.isTraceEnabled();

        if (logger.isTraceEnabled()) {
            int sz = listeners.size();
        }

        // Notify listeners:
        for (int i = 0; i < listeners.size(); i++) {
            Callback2 listener = (Callback2) listeners.elementAt(i);
            listener.onReset(state);
        }

        if (!pendingMessages.isEmpty()) {
            pendingMessages.removeAllElements();
        }

        listeners.removeAllElements();

        // States 4, 9 and 5 map to fixed upward codes, 7 forwards arg, and 8 counts as a failure
        // only before a key was obtained. Any other state forwards arg through onCode when a key
        // exists, or is reported as a failure with code 2 otherwise.
        if (state == 0x4) {
            protocolState.onState((short) 9);
            reportFailure(1, NativeReporter.lookup(3508));
        }
        else if (state == 0x9) {
            protocolState.onState((short) 10);
            reportFailure(1, NativeReporter.lookup(3509));
        }
        else if (state == 0x5) {
            protocolState.onState((short) 9);
            reportFailure(1, NativeReporter.lookup(3510));
        }
        else if (state == 0x7) {
            protocolState.onState(arg);
            reportFailure(1, NativeReporter.lookup(3511));
        }
        else if ((state == 0x8) && (sessionKey == null)) {
            protocolState.onState((short) 9);
            reportFailure(1, NativeReporter.lookup(3512));
        }
        else if (sessionKey != null) {
            protocolState.onCode(arg);
        }
        else {
            reportFailure(2, NativeReporter.lookup(3513));
        }

        // A state of 1 after requestReconnect shuts the session down: the recognition context is
        // ended and stopped, then event 9 closes the dispatcher and calls onFinish.
        if ((state == 0x1) && resumePending) {
            if (context != null) {
                Settings2 currentSession = context.getSettings();

                if (currentSession != null) {
                    currentSession.getGroup(NativeReporter.lookup(3514)).getSettings();
                }

                context.requestEnd(false);
                context.stop();
            }
            postEvent((byte) 9, null);
        }
        // Clearing the key makes later send calls queue instead of posting, until a new 0x101
        // packet arrives.
        sessionKey = null;
    }

    /**
     * Writes a settings group named by the event; only for one specific event name is the current
     * session key added, rendered by toHexString. Nothing happens before connect has set session.
     */
    private void logEvent(String eventName) {
        String ht = null;
        Settings2 currentSession = this.session;
        if (currentSession != null) {
            SettingsBuilder builder = currentSession.getGroup(eventName);

            if (eventName.compareTo(NativeReporter.lookup(3490)) == 0) {
                try {
                    ht = toHexString(sessionKey);
                    builder.putString(NativeReporter.lookup(3491), ht);
                }
                catch (SettingsException e) {
                }
            }
            builder.getSettings();
        }
    }

    /**
     * Removes cb from the broadcast list before enqueueing event 4, which sends a 5-byte payload
     * (request byte plus int code) encrypted with the session key.
     */
    public final void sendCommand(byte requestId, int commandCode, Callback2 cb) {
        listeners.removeElement(cb);

        Object[] params = {new Byte(requestId), new Integer(commandCode)};

        if ((sessionKey != null) && (pendingMessages.isEmpty())) {
            // Session is up and no pending events are clogging a backup. Safe to dispatch event immediately
            postEvent((byte) 4, params);
        }
        else {
            // Session not up or there are pending requests. Queue up and dispatch when the clog breaks.
            pendingMessages.addElement(new Executor2.ExecutorEvent((byte) 4, params));
        }
    }

    public final void sendAck(int requestId) {
        log.isTraceEnabled();

        Integer resultType = new Integer(requestId);

        if ((sessionKey != null) && (pendingMessages.isEmpty())) {
            // Session is up and no pending events are clogging a backup. Safe to dispatch event immediately
            postEvent((byte)5, resultType);
        }
        else {
            // Session not up or there are pending requests. Queue up and dispatch when the clog breaks.
            pendingMessages.addElement(new Executor2.ExecutorEvent((byte)5, resultType));
        }
    }

    /**
     * The byte array is carried by reference in the event and read when event 6 runs; listeners
     * get onOpen just before the Sender writes the bytes.
     */
    public final void sendData(byte[] payload, int length) {
        log.isTraceEnabled();

        Object[] params = {payload, new Integer(length)};

        if ((sessionKey != null) && (pendingMessages.isEmpty())) {
            // Session is up and no pending events are clogging a backup. Safe to dispatch event immediately
            postEvent((byte)6, params);
        }
        else {
            // Session not up or there are pending requests. Queue up and dispatch when the clog breaks.
            pendingMessages.addElement(new Executor2.ExecutorEvent((byte)6, params));
        }
    }

    /**
     * The eight arguments are boxed into one array in a fixed order that event 8 in handleEvent
     * unpacks by index, so both must change together.
     */
    public final void sendRequest(short code, String requestName, byte[] header,
                                  byte[] content, byte streamId, long sequenceId,
                                  Callback2 responseCallback, boolean generateResponse) {
        log.isTraceEnabled();

        Object[] params = {
            new Short(code),
            requestName,
            header,
            content,
            new Byte(streamId),
            new Long(sequenceId),
            responseCallback,
            new Boolean(generateResponse)
        };

        if ((sessionKey != null) && (pendingMessages.isEmpty())) {
            // Session is up and no pending events are clogging a backup. Safe to dispatch event immediately
            postEvent((byte)8, params);
        }
        else {
            // Session not up or there are pending requests. Queue up and dispatch when the clog breaks.
            pendingMessages.addElement(new Executor2.ExecutorEvent((byte)8, params));
        }
    }

    /**
     * Frames are split first by kind (1 stream data, 2 request replies, 3 session control) and
     * then by code; unknown kinds and unknown kind-2 codes are logged.
     */
    @Override
    public final void onPacketReceived(MessageHeader frame, byte[] payload) {
        Logger2 logPayload = log;

        if (logPayload.isTraceEnabled()) {
            byte type = frame.kind;
        }

        switch (frame.kind) {
            case 0x1:
                short responseCode = frame.code;
                switch (responseCode) {
                    case 0x200:
                        dispatchResponse(payload);
                        break;

                    // Code 0x210 carries only a 4-byte stream id and resumes that stream's
                    // callback without touching the data handler.
                    case 0x210:
                        if (!hasLength(payload, 4)) {
                            break;
                        }
                        final int streamKey = ByteUtil.readInt(payload, 0);
                        if (callbacks.size() == 0) {
                            break;
                        }
                        Callback2 callbackAck =
                                (Callback2) callbacks.get(new Integer(streamKey));
                        if (callbackAck == null) {
                            logPayload.error(NativeReporter.lookup(3504) + streamKey);
                            break;
                        }
                        callbackAck.onResume();
                        break;

                    // Code 0x400 ends a stream: both map entries are removed, the handler gets a
                    // final empty write with the end flag true, and the callback is paused. A
                    // second 0x400 for the same id therefore only logs an error.
                    case 0x400:
                        if (!hasLength(payload, 4)) {
                            break;
                        }
                        final int streamId = ByteUtil.readInt(payload, 0);
                        if (streamHandlers.size() == 0) {
                            break;
                        }
                        ResponseCallback handler =
                                (ResponseCallback) streamHandlers.remove(new Integer(streamId));

                        if (handler == null) {
                            logPayload.error(NativeReporter.lookup(3502) + streamId);
                            break;
                        }

                        try {
                            handler.write(null, 0, 0, true);
                        }
                        catch (SpeechException exc) {
                            log.error(exc.getMessage());
                        }

                        Callback2 callbackCancel =
                                (Callback2) callbacks.remove(new Integer(streamId));
                        if (callbackCancel == null) {
                            log.error(NativeReporter.lookup(3503) + streamId);
                            break;
                        }
                        callbackCancel.onPause();
                        break;
                }
                break;

            case 0x2:
                short responseCodeIndex = frame.code;
                switch (responseCodeIndex) {
                    case 0xa28:
                        notifyListeners(payload);
                        break;

                    // Kind-2 replies share a layout: byte at 16 is the stream tag, int at 17 the
                    // request id, then fields from offset 21; 27 bytes is the minimum except for
                    // 0xa19. The callback stays registered after a status of 200, so it can
                    // receive further replies, and any other status removes it.
                    case 0xa10:
                        if (!hasLength(payload, 27)) {
                            break;
                        }
                        final byte requestKey = payload[16];
                        final long responseIndex2 = ByteUtil.readInt(payload, 17);
                        final int responseResult = ByteUtil.readShort(payload, 21);
                        final int responseContent = ByteUtil.readShort(payload, 23);
                        final int responseType = ByteUtil.readShort(payload, 25);

                        byte streamTag = requestKey;
                        final Long requestKeyObj = new Long(responseIndex2);
                        Callback2 callback =
                                (Callback2) callbacksById.get(requestKeyObj);
                        if (callback != null) {
                            callback.onCompleted(streamTag, responseIndex2, (short) responseResult,
                                    (short) responseContent, (short) responseType);
                            if (responseResult != 200) {
                                callbacksById.remove(new Long(responseIndex2));
                            }
                        }
                        break;

                    // Codes 0xa11 and 0xa13 end the request by removing its callback without
                    // notifying it.
                    case 0xa11:
                        if (!hasLength(payload, 27)) {
                            break;
                        }
                        final long reqIndex = ByteUtil.readInt(payload, 17);
                        final int respVal = ByteUtil.readInt(payload, 21);
                        short contentType = ByteUtil.readShort(payload, 25);

                        callbacksById.remove(new Long(reqIndex));
                        break;

                    case 0xa12:
                        break;

                    case 0xa13:
                        if (!hasLength(payload, 27)) {
                            break;
                        }
                        final long streamIdx = ByteUtil.readInt(payload, 17);
                        final int authResult = ByteUtil.readShort(payload, 21);
                        final int credLength = ByteUtil.readInt(payload, 23);
                        if ((credLength > 0) && (credLength <= (payload.length - 27))) {
                            byte[] credKey = new byte[credLength];
                            System.arraycopy(payload, 27, credKey, 0, credLength);
                        }
                        callbacksById.remove(new Long(streamIdx));
                        break;

                    // Unlike the removing codes, 0xa14 leaves the callback registered.
                    case 0xa14:
                        if (!hasLength(payload, 27)) {
                            break;
                        }
                        final long lookupIdx = ByteUtil.readInt(payload, 17);
                        ByteUtil.readShort(payload, 21);
                        final int lookupLength = ByteUtil.readInt(payload, 23);
                        if ((lookupLength > 0) && (lookupLength <= (payload.length - 27))) {
                            byte[] lookupData = new byte[lookupLength];
                            System.arraycopy(payload, 27, lookupData, 0, lookupLength);
                        }
                        callbacksById.get(new Long(lookupIdx));
                        break;

                    // For 0xa18 and 0xa16 the payload is passed as null when the int length at 23
                    // is non-positive or exceeds the bytes after offset 27; the callback is
                    // removed whether or not it exists.
                    case 0xa18:
                        if (!hasLength(payload, 27)) {
                            break;
                        }
                        final byte streamKey2 = payload[16];
                        final int transferHandle = ByteUtil.readInt(payload, 17);
                        final short resultCode = ByteUtil.readShort(payload, 21);
                        final int resultLength = ByteUtil.readInt(payload, 23);
                        byte[] data = null;
                        if ((resultLength > 0) && (resultLength <= (payload.length - 27))) {
                            data = new byte[resultLength];
                            System.arraycopy(payload, 27, data, 0, resultLength);
                        }
                        Callback2 cb23 = (Callback2) callbacksById.remove(new Long(transferHandle));
                        if (cb23 != null) {
                            cb23.parseReply(streamKey2, transferHandle, resultCode, data);
                        }
                        break;

                    case 0xa16:
                        if (!hasLength(payload, 27)) {
                            break;
                        }
                        final byte streamId24 = payload[16];
                        final int sequenceId24 = ByteUtil.readInt(payload, 17);
                        int code24 = ByteUtil.readShort(payload, 21);
                        final int length24 = ByteUtil.readInt(payload, 23);
                        byte[] resultData24 = null;

                        if ((length24 > 0) && (length24 <=(payload.length - 27))) {
                            resultData24 = new byte[length24];
                            System.arraycopy(payload, 27, resultData24, 0, length24);
                        }

                        Callback2 cb24 = (Callback2) callbacksById.remove(new Long(sequenceId24));
                        if (cb24 != null) {
                            cb24.handleReply(streamId24, sequenceId24, (short) code24, resultData24);
                        }
                        break;

                    // Here the length sits at offset 21 and data starts at 25, so only 25 bytes
                    // are required. The callback is kept for further messages, and nothing is
                    // delivered when the length is out of range.
                    case 0xa19:
                        if (!hasLength(payload, 25)) {
                            break;
                        }
                        final byte streamId28 = payload[16];
                        final int length28 = ByteUtil.readInt(payload, 21);
                        if(length28 > 0 && length28 <= (payload.length - 25)) {
                            final byte[] resultData28 = new byte[length28];
                            System.arraycopy(payload, 25, resultData28, 0, length28);
                            // The callback is found by the int request id at offset 17.
                            final long requestId28 = ByteUtil.readInt(payload, 17);
                            Callback2 callback28 = (Callback2) callbacksById.get(new Long(requestId28));

                            if (callback28 != null) {
                                callback28.onMessage(streamId28, resultData28);
                            }
                        }
                        break;

                    default:
                        logPayload.error(NativeReporter.lookup(3501));
                }
                break;

            case 0x3:
                short type3 = frame.code;
                switch (type3) {
                    // The session is now established: the Sender's key becomes this session's key,
                    // listeners get onConnected, and the queued requests are re-posted in their
                    // original order.
                    case 0x101:
                        sessionKey = sender.key;

                        if (logPayload.isTraceEnabled()) {
                            toHexString(this.sessionKey);
                            Objects.toString(protocolState);
                        }
                        logEvent(NativeReporter.lookup(3500));
                        protocolState.onText(toHexString(sessionKey));
                        for (int i = 0; i < listeners.size(); i++) {
                            ((Callback2) listeners.elementAt(i)).onConnected(sessionKey);
                        }
                        drainPendingMessages();
                        break;
                }
                break;

            default:
                logPayload.error(NativeReporter.lookup(3499));
                break;
        }
    }

    /**
     * Runs each posted event. Every case that sends session data (4 to 8) first checks the key,
     * because the session may have been reset between posting and running.
     */
    @Override
    public final void handleEvent(Object whatEvent, Object dispatchThread) {
        Executor2.ExecutorEvent event = (Executor2.ExecutorEvent) whatEvent;

        switch (event.type) {
            // Connection Events
            case 0x1:
                String handle = null;

                if (session == null) {
                    handle = null;
                }
                else {
                    // The connection handle is the first value of the settings properties in
                    // iteration order. With no session, or with empty properties, null is passed
                    // to the Sender.
                    Map map = session.getProperties();
                    if (map.size() > 0) {
                        Object[] idArray = map.values().toArray();
                        handle = (String) idArray[0];
                    }
                    else {
                        log.error(NativeReporter.lookup(3507));
                    }
                }
                sender.connect(localAddr.getKey(), remoteAddr.getKey(), handle);
                break;

            case 0x2:
                sender.flush();
                break;

            // Records that a reconnect was requested, so a later state change to 1 ends the
            // session instead of continuing.
            case 0x3:
                resumePending = true;
                sender.flush();
                break;

            case 0x4:
                if (sessionKey == null) {
                    break;
                }
                Object[] cmdParams = (Object[]) event.payload;

                byte streamId = (Byte) cmdParams[0];
                int streamLen = (Integer) cmdParams[1];
                // Layout: byte 0 is the request byte, bytes 1 to 4 the int code; the whole block
                // is encrypted and wrapped as message 2601.
                byte[] streamPayload = new byte[5];
                streamPayload[0] = streamId;
                ByteUtil.writeInt(streamLen, streamPayload, 1);
                byte[] streamFrame = Messages.wrap((byte) 2, (byte) 34, (short) 2601,
                        FrameCodec.encrypt(streamPayload, sessionKey));
                sender.send(streamFrame, 3, NativeReporter.lookup(3506));
                break;

            case 0x5:
                if (sessionKey == null) {
                    break;
                }
                int code = (Integer) event.payload;
                sender.sendAck(code);
                break;

            case 0x6:
                if (sessionKey == null) {
                    break;
                }
                Object[] dataParams = (Object[]) event.payload;

                byte[] dataPayload = (byte[]) dataParams[0];
                int bytesSent = (Integer) dataParams[1];
                for (int i = 0; i < this.listeners.size(); i++) {
                    ((Callback2)this.listeners.elementAt(i)).onOpen();
                }
                sender.writeBytes(dataPayload, bytesSent);
                break;

            case 0x7:
                if (sessionKey == null) {
                    break;
                }
                int stopRequestId = (Integer) event.payload;
                sender.sendStopRequest(stopRequestId);
                break;

            case 0x8:
                if (sessionKey == null) {
                    break;
                }
                Object[] requestParams = (Object[]) event.payload;

                short reqCode = (Short)   requestParams[0];
                String reqHeader = (String) requestParams[1];
                byte[] reqPayload = (byte[]) requestParams[2];
                byte[] reqBody = (byte[]) requestParams[3];
                byte reqStreamId = (Byte) requestParams[4];
                long reqSequenceId = (Long) requestParams[5];
                Callback2 reqCallback = (Callback2) requestParams[6];
                boolean reqNeedsReply =
                        ((Boolean) requestParams[7]).booleanValue();

                // The callback is registered before sending, so a reply arriving quickly finds it
                // in callbacksById.
                final Long requestKeyObj = new Long(reqSequenceId);
                if (reqCallback != null) {
                    callbacksById.put(requestKeyObj, reqCallback);
                }

                // Body is a stream byte, an extra 4-byte sequence id only for code 2585, a 4-byte
                // payload length, then the payload. For example, a 10-byte payload gives 1 + 4 + 4
                // + 10 = 19 bytes with code 2585, or 15 bytes otherwise.
                final int streamBodyLength = reqPayload.length + 4 + ((reqCode == 2585) ? 4 : 0) + 1;
                byte[] streamBody = new byte[streamBodyLength];

                streamBody[0] = reqStreamId;
                int reqOffset = 1;

                if (reqCode == 2585) {
                    ByteUtil.writeInt((int) reqSequenceId, streamBody, reqOffset);
                    reqOffset += 4;
                }
                ByteUtil.writeInt(reqPayload.length,
                        streamBody, reqOffset);
                reqOffset += 4;
                System.arraycopy(reqPayload, 0, streamBody, reqOffset, reqPayload.length);
                byte[] keyData = (sessionKey == null)
                        ? emptyKey : sessionKey;
                byte[] encryptedData = FrameCodec.encrypt(streamBody, keyData);

                // Assemble payload: encrypted body followed by the optional trailing block
                ByteArrayOutputStream dataOutputStream = new ByteArrayOutputStream();
                dataOutputStream.write(encryptedData, 0, encryptedData.length);
                // Only the built body is encrypted; the optional trailing block is appended after
                // it as given.
                if (reqBody != null) {
                    dataOutputStream.write(reqBody, 0, reqBody.length);
                }

                byte[] frameData = Messages.wrap((byte) 2,
                        (byte) 34, reqCode, dataOutputStream.toByteArray());
                sender.send(frameData, 3, reqHeader);

                // When a reply is expected, code 2581 is answered locally with a status of 200 and
                // no data, and code 2608 unregisters the callback and closes it; other codes wait
                // for a server reply.
                if (reqNeedsReply) {
                    if (reqCode == 2581) {
                        if (reqCallback != null) {
                            reqCallback.handleReply(reqStreamId, reqSequenceId, (short) 200, null);
                        }
                    }
                    else if ((reqCode == 2608) && (reqCallback != null)) {
                        listeners.removeElement(reqCallback);
                        reqCallback.onClose();
                    }
                }
                break;

            // Final step of a shutdown triggered by onStateChanged.
            case 0x9:
                dispatcher.close();
                protocolState.onFinish();
                break;

            default:
                log.error(NativeReporter.lookup(3505));
                break;
        }
    }

    private static boolean hasLength(byte[] data, int minLength) {
        return (data != null) && (data.length >= minLength);
    }

    /**
     * Every event is posted to the dispatcher's first thread with this instance as handler, so
     * handleEvent does the actual work.
     */
    private void postEvent(byte eventType, Object eventPayload) {
        dispatcher.post(new Executor2.ExecutorEvent(eventType, eventPayload), this,
            Thread.currentThread(), dispatcher.getThreads()[0]);
    }

    /**
     * Must be called before stream data arrives; dispatchResponse and the 0x400 end code both
     * depend on the two maps sharing this stream id.
     */
    public final void registerStream(int streamId, ResponseCallback sink, Callback2 responseCallback) {
        streamHandlers.put(new Integer(streamId), sink);
        callbacks.put(new Integer(streamId), responseCallback);
    }

    /**
     * Reports only when the session properties hold a String under the lookup key that differs
     * from one particular value. The code and dialog id are then written into a group whose header
     * is set from that property; a write failure is logged, and getSettings is still called.
     */
    private void reportFailure(int code, String dialogId) {
        Settings2 currentSession = this.session;
        if (currentSession != null) {
            Map m = currentSession.getProperties();
            String key = NativeReporter.lookup(3484);
            String reporterParam1 = null;
            if (m != null) {
                if (m.containsKey(key)) {
                    Object obj = m.get(key);
                    if (obj instanceof String) {
                        reporterParam1 = (String) obj;
                    }
                }
            }
            if ((reporterParam1 != null)
                    && (!reporterParam1.equals(NativeReporter.lookup(3485)))) {
                SettingsBuilder builder = session.getGroup(NativeReporter.lookup(3486));
                try {
                    builder.putInt(NativeReporter.lookup(3487), code);
                    builder.putString(NativeReporter.lookup(3488), dialogId);
                    ((RecordWriter)builder).setHeader(reporterParam1, key);
                }
                catch (SettingsException e) {
                    Logger2 logger = log;
                    if (logger.isErrorEnabled()) {
                        logger.error(NativeReporter.lookup(3489));
                    }
                }
                builder.getSettings();
            }
        }
    }

    /**
     * Needs a null or at least 16 bytes; it reads exactly the first 16. A null returns a fixed
     * placeholder. Each byte becomes two table entries, high nibble first: 0xAB gives indices 10
     * and 11. A separator follows bytes 3, 5, 7 and 9, grouping the output as 4-2-2-2-6 bytes, and
     * the result is lower-cased.
     */
    public static String toHexString(byte[] hexKey) {
        int i;
        StringBuffer hexBuf;
        if (hexKey == null) {
            return NativeReporter.lookup(3482);
        }
        else {
            hexBuf = new StringBuffer();
            i = 0;
        }
        while (i < 16) {
            byte byteValue = hexKey[i];

            byte hex1 = (byte) ((byteValue & 240) >>> 4);
            byte hex2 = (byte) (byteValue & 15);
            hexBuf.append(hexDigits[hex1 & 15] + hexDigits[hex2]);

            if ((i==3) || (i==5) || (i==7) || (i==9)) {
                hexBuf.append(NativeReporter.lookup(3483));
            }
            ++i;
        }
        return hexBuf.toString().toLowerCase();
    }

    final void setContext(RecognitionSession recContext) { context = recContext; }

    // Constructor
    public SpeechSession(
            String serverHost,
            short serverPort,
            String errorReportingDirectory,
            byte[] sessionKey,
            String serverName,
            Vector reportingProperties,
            Executor2 dispatcher,
            ResponseListener responseListener) {

        host = serverHost;
        port = serverPort;
        this.dispatcher = dispatcher;
        protocolState = responseListener;
        handler = null;

        pendingMessages = new Vector();
        callbacksById = new Hashtable();
        streamHandlers = new Hashtable();
        callbacks = new Hashtable();
        listeners = new Vector();
        // The key argument goes to the Sender, not to the sessionKey field, which stays null until
        // the Sender reports an established session.
        sender = new Sender(host, port, errorReportingDirectory, sessionKey,
                serverName, this, reportingProperties, dispatcher);
    }

    /**
     * Removes from the front so events are re-posted in the order they were queued. Each keeps its
     * type and payload, and a type not listed below is dropped.
     */
    private void drainPendingMessages() {
        while (!pendingMessages.isEmpty()) {
            Executor2.ExecutorEvent pendingEvent = (Executor2.ExecutorEvent) pendingMessages.firstElement();
            pendingMessages.removeElementAt(0);
            switch (pendingEvent.type) {
                case 1:
                    postEvent((byte) 1, pendingEvent.payload);
                    break;

                case 2:
                    postEvent((byte) 2, pendingEvent.payload);
                    break;

                case 4:
                    postEvent((byte) 4, pendingEvent.payload);
                    break;

                case 5:
                    postEvent((byte) 5, pendingEvent.payload);
                    break;

                case 6:
                    postEvent((byte) 6, pendingEvent.payload);
                    break;

                case 7:
                    postEvent((byte) 7, pendingEvent.payload);
                    break;

                case 8:
                    postEvent((byte) 8, pendingEvent.payload);
                    break;
            }
        }
    }

    public final void resetRequestKey() {
        requestKey = 0;
    }

    /**
     * Only marks the reconnect and flushes the Sender; the shutdown itself happens when a later
     * state change of 1 arrives.
     */
    public final void requestReconnect() {
        log.isTraceEnabled();
        postEvent((byte) 3, (Object) null);
    }

    public final byte[] getSessionKey() { return sessionKey; }

    /**
     * Returns the current value, then advances; after Long.MAX_VALUE the next value would be
     * negative, so it restarts at 1.
     */
    public final long nextLongId() {
        long returnValue = longCounter;
        longCounter++;

        if (longCounter == Long.MIN_VALUE) {
            longCounter = 1;
        }
        return returnValue;
    }

    /**
     * Returns values 1 to 127: after 127 the byte increments to -128, which is reset to 1, so the
     * call after the one returning 127 returns 1.
     */
    public final byte nextByteId() {
        byte returnValue = byteCounter;
        byteCounter++;

        if (byteCounter == -128) {
            byteCounter = 1;
        }
        return returnValue;
    }

    public final KeyMaterial getLocalAddress() { return localAddr; }

    public final Settings2 getSession() { return session; }

}
