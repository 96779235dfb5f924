/*
 * Batches records into signed packets for a Transport. The public calls enqueue, requestEnd and
 * stop post events through Executor2 addressed to its first thread, and handleEvent carries them
 * out, so pending and bytesQueued are touched only by handleEvent and the sendBatch it calls. Each
 * enqueued record's value map is queued until the next record would push the packet past maxBytes.
 * The queue is then encoded as one TLV sequence and framed after the session header that
 * writeMessage builds once in the constructor. The packet gets the d.sign result at offset 8 and
 * goes to the listener with one summary string per record.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import com.ixnotec.asn1.types.DefaultAsnSequence;
import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.net.socket.DeviceInfo;
import com.ixnotec.a.a.a.a.b.a.d;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.core.client.common.util.ByteUtil;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.sdk.client.core.common.util.StringCodec;
import com.ixnotec.codec.api.Settings2;
import com.ixnotec.codec.api.SettingsBuilder;
import com.ixnotec.codec.api.SettingsException;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import strings.NativeReporter;

/**
 * Collects records and hands them to a {@link Transport} as signed,
 * length-prefixed batches.
 */
public class RecognitionSession implements Executor2.ConnectHandler {
    private static final LoggerFactory.Logger2 logger = LoggerFactory.getLogger(RecognitionSession.class);
    /**
     * Built in the constructor; its name labels every batch, and getSessionId casts it to
     * NumberedSession.
     */
    private Settings2 settings;
    private Executor2 transport;
    /**
     * Receives each finished packet with its summary strings, or null and null on stop and on a
     * flush with nothing queued.
     */
    private Transport listener;
    /**
     * Value maps of records awaiting the next batch, oldest first.
     */
    private List pending = new LinkedList();
    /**
     * Bytes the queued records add to a packet: each record's body and label plus a 4-byte length
     * prefix for each; reset whenever a batch is sent.
     */
    private long bytesQueued = 0L;
    private boolean closed = false;
    /**
     * Session header from writeMessage, copied raw into every packet and counted in each size
     * check.
     */
    private byte[] header = null;
    /**
     * Packet size budget, taken from the constructor's maxOpen argument.
     */
    private int maxBytes = 0;

    public final Settings2 getSettings() {
        return settings;
    }

    /**
     * A single message unit: an encoded body and its label.
     */
    public static final class Header2 {
        public String label;
        public byte[] data;
        /**
         * Sequence number assigned by SessionManager.enqueueMessage when the message is sent.
         */
        public int id;
    }

    /**
     * Drains pending into one packet for the listener; with nothing pending it only notifies the
     * listener, and only when flush is set. For each map, the entries of the sequence under
     * listKey are scanned by type: the last entry of each of the three types wins, and absent
     * types keep defaultValue or 0. Each record yields one summary string of second value,
     * separator, first value, number separator and number.
     */
    private void sendBatch(boolean flush) {
        if (pending.size() == 0) {
            if (flush) listener.onBytes(null, null);
            return;
        }

        String listKey = NativeReporter.decode(22727);
        String defaultValue = NativeReporter.decode(22728);
        String typeKey = NativeReporter.decode(22729);
        String firstType = NativeReporter.decode(22730);
        String valueKey = NativeReporter.decode(22731);
        String numberType = NativeReporter.decode(22732);
        String secondType = NativeReporter.decode(22733);
        String numberSeparator = NativeReporter.decode(22734);
        String separator = NativeReporter.decode(22735);
        String prefix = NativeReporter.decode(22736);
        TlvContainer root = new TlvContainer();
        AsnDictionary map;
        AsnSequence mapval = new DefaultAsnSequence();
        List results = new LinkedList();
        // Counts records so that only the first summary of a flushed batch gets the prefix.
        int numSegments = 0;
        while (pending.size() > 0) {
            map = (AsnDictionary) pending.remove(0);
            mapval.addDictionary(map);
            AsnSequence segment = map.getSequence(listKey);
            int number = 0;
            String firstValue = defaultValue;
            String secondValue = defaultValue;
            for (int j = 0; j < segment.size(); ++j) {
                AsnDictionary cpt = segment.getDictionary(j);
                String type = cpt.getString(typeKey);
                if (type.equals(firstType)) firstValue = cpt.getText(valueKey);
                else if (type.equals(numberType)) number = cpt.getInteger(valueKey);
                else if (type.equals(secondType)) secondValue = cpt.getText(valueKey);
            }
            // only the first entry of a flushed batch carries the prefix
            if (flush && numSegments == 0)
                results.add(new StringBuilder(prefix).append(secondValue).append(separator).append(firstValue).append(numberSeparator).append(number).toString());
            else results.add(new StringBuilder().append(secondValue).append(separator).append(firstValue).append(numberSeparator).append(number).toString());
            ++numSegments;
        }
        // All queued maps go under a single key of one TLV container, so one packet carries the
        // whole batch.
        root.putSequence(NativeReporter.decode(22737), mapval);
        Header2 hdr = new Header2();
        hdr.label = settings.getName();
        hdr.data = root.toEncodedBytes();
        byte[] packet = buildFooter(hdr);
        // On a null packet the error is logged, and the listener still gets the null together with
        // the results.
        if (packet == null) logger.error(NativeReporter.decode(22738));
        bytesQueued = 0L;
        listener.onBytes(packet, results);
    }

    /**
     * Posts event 16 addressed to the executor's first thread; handleEvent does the sizing and
     * queuing.
     */
    final void enqueue(BasicRecord record) {
        if (closed) return;
        transport.post(new Executor2.ExecutorEvent((byte) 16, new Object[]{record}), this, Thread.currentThread(),
                transport.getThreads()[0]);
    }

    /**
     * Static helper that only asks the record to compute its index; handleEvent later reads
     * record.index into the label.
     */
    public static void finish(BasicRecord record) {
        record.computeIndex();
    }

    /**
     * Throws ClassCastException if the built settings are not a NumberedSession.
     */
    public final String getSessionId() {
        return ((NumberedSession) settings).getIdentifier();
    }

    /**
     * Posts event 21 so the queued batch is sent on the executor's thread; flush adds the prefix
     * to the first summary and, with nothing queued, still notifies the listener.
     */
    public final void requestEnd(boolean flush) {
        transport.post(new Executor2.ExecutorEvent((byte) 21, new Object[]{new Boolean(flush)}), this, Thread.currentThread(),
                transport.getThreads()[0]);
    }

    /**
     * Posts event 22, which only passes a null packet and null results to the listener; queued
     * records are not sent.
     */
    public final void stop() {
        transport.post(new Executor2.ExecutorEvent((byte) 22, null), this, Thread.currentThread(), transport.getThreads()[0]);
    }

    /**
     * Encodes session id, version, env, token and model, each with a 4-byte little-endian length
     * prefix. A one-byte grammar count follows, then name, type and bytes for each grammar. The
     * buffer is sized exactly up front, so any field added here must also be counted in length.
     */
    private void writeMessage(String sessionId, short version, byte[] token, String env, String model, List grammars) {
        String error = NativeReporter.decode(22724);
        byte[] sid = StringCodec.encode(sessionId);
        byte[] m = StringCodec.encode(model);
        byte[] e = StringCodec.encode(env);
        byte[] g = new byte[1];
        byte[] v = new byte[2];
        // Version as two little-endian bytes, low byte first.
        v[0] = (byte) (0xff & version);
        v[1] = (byte) (0xff & (version >> 8));
        if (grammars == null) g[0] = 0;
        else g[0] = (byte) grammars.size();
        // The 15 covers the fixed fields: 4 for the id prefix, 4 plus 2 for the version, and 4
        // plus 1 for the count. Example: id 3 bytes, env 2, token 4, model 5 and no grammars give
        // 15+3+4+2+4+4+4+5 = 41.
        int length = 15 + sid.length +
                4 + e.length +
                4 + token.length +
                4 + m.length;
        for (int i = 0; i < g[0]; ++i) {
            // An entry that is not a Parameter2 ends the method before header is assigned.
            if (!(grammars.get(i) instanceof Parameter2)) return;
            Parameter2 param = (Parameter2) grammars.get(i);
            // Per grammar: the name and its 4-byte prefix, then 2 + 8 for the 2-byte type, its
            // 4-byte prefix and the value's 4-byte prefix, then the value.
            length += 4 + StringCodec.encode(param.getName()).length + 2 + 8 + param.getBytes().length;
        }
        ByteBuffer encoded = ByteBuffer.allocate(length);
        try {
            writeField(sid, encoded, true);
            writeField(v, encoded, true);
            writeField(e, encoded, true);
            writeField(token, encoded, true);
            writeField(m, encoded, true);
        } catch (Exception e2) {
            // clear() only rewinds the position to 0, so fields written after a failure overwrite
            // the start of the same array.
            encoded.clear();
            if (logger.isErrorEnabled()) logger.error(new StringBuilder(error).append(e2.getMessage()).toString());
        }
        writeField(g, encoded, true);
        for (int i = 0; i < g[0]; ++i) {
            Parameter2 param = (Parameter2) grammars.get(i);
            try {
                int format = param.getType().getValue();
                byte[] status = new byte[2];
                status[0] = (byte) (0xff & format);
                status[1] = (byte) (0xff & (format >> 8));
                byte[] name = StringCodec.encode(param.getName());
                byte[] value = param.getBytes();
                writeField(name, encoded, true);
                writeField(status, encoded, true);
                writeField(value, encoded, true);
            } catch (Exception e2) {
                encoded.clear();
                if (logger.isErrorEnabled()) logger.error(new StringBuilder(error).append(e2.getMessage()).toString());
            }
        }
        // The backing array is taken whole, at the precomputed length.
        header = encoded.array();
    }

    /**
     * Frames the session header and the message, then writes the signature
     * of the whole buffer at offset 8. Returns null for an empty message.
     */
    private byte[] buildFooter(Header2 hdr) {
        // Layout: a 4-byte prefix and the 4-byte total length, 20 bytes later overwritten by the
        // d.sign result, the raw header with no prefix, then the prefixed data and the prefixed
        // label. Example: header 41, data 10 and encoded label 2 give 8+41+20+4+10+4+2 = 89 bytes.
        byte[] framed = new byte[4];
        int length = 8 +
                header.length + 20 +
                4 + hdr.data.length +
                4 + StringCodec.encode(hdr.label).length;
        ByteBuffer buffer = ByteBuffer.allocate(length);
        ByteUtil.writeInt(length, framed, 0);
        // writeField adds a prefix of 4 ahead of the 4 length bytes, filling offsets 0 to 7;
        // SessionManager.parseResponse reads this as its first field.
        writeField(framed, buffer, true);
        // Zero placeholder for the bytes copied in at offset 8.
        byte[] pad = new byte[20];
        buffer.put(pad);
        writeField(header, buffer, false);
        byte[] data = hdr.data;
        // Checked only after the framing is written; the partly filled buffer is then discarded.
        if (data.length == 0) return null;
        try {
            writeField(data, buffer, true);
            writeField(StringCodec.encode(hdr.label), buffer, true);
        } catch (Exception e2) {
            buffer.clear();
            String error = NativeReporter.decode(22725);
            if (logger.isErrorEnabled()) logger.error(new StringBuilder(error).append(e2.getMessage()).toString());
        }
        byte[] _data = buffer.array();
        byte[] key = StringCodec.encode(NativeReporter.decode(22726));
        byte[] signature = d.sign(key, _data);

        // _data and packet are the same backing array, so the signature is computed with the
        // placeholder still zero and then copied over it.
        byte[] packet = buffer.array();
        System.arraycopy(signature, 0, packet, 8, signature.length);
        return packet;
    }

    /**
     * Writes field, preceded, when length is true, by its size as 4 little-endian bytes; a
     * 300-byte field gets 2C 01 00 00. ByteBuffer.put throws BufferOverflowException if the
     * destination has too little room.
     */
    private static void writeField(byte[] field, ByteBuffer dest, boolean length) {
        if (length) {
            // little-endian length prefix
            int q = field.length;
            byte[] i = new byte[]{(byte) (0xff & q),
                    (byte) (0xff & (q >> 8)),
                    (byte) (0xff & (q >> 16)),
                    (byte) (0xff & (q >>> 24))};
            dest.put(i, 0, i.length);
        }
        dest.put(field, 0, field.length);
    }

    @Override
    public final void handleEvent(Object type, Object object) {
        // Carries out the events posted by enqueue (16), requestEnd (21) and stop (22); other
        // types are ignored.
        Executor2.ExecutorEvent e = (Executor2.ExecutorEvent) type;
        switch (e.type) {
            case 16:
                // Enqueue a record.
                Object[] args = (Object[]) e.payload;
                BasicRecord record = (BasicRecord) args[0];
                // Only the value map is queued; the body bytes and label built here serve the size
                // checks below.
                Header2 hdr = new Header2();
                record.flushKeys();
                AsnDictionary map = record.toValueMap();
                hdr.data = record.toBytes();
                hdr.label = new StringBuilder().append(record.source.getIdentifier()).append(record.index).toString();
                byte[] label, data = hdr.data;
                // Bodies over 2097152 bytes (2 MiB) are logged and dropped without touching the
                // queue.
                if (data.length > 2097152) {
                    logger.error(NativeReporter.decode(22739));
                    break;
                }
                label = StringCodec.encode(hdr.label);
                // If this record would push the packet past maxBytes, the queued batch goes out
                // first. Example: header 100, maxBytes 1000, bytesQueued 600, body 250 and label
                // 10 give 976, so nothing is sent; bytesQueued becomes 868, and a next record of
                // that size totals 1244 and triggers a send. A lone record over budget is still
                // queued, since sendBatch(false) does nothing on an empty queue.
                if (8 + bytesQueued + header.length +
                        4 + data.length +
                        4 + label.length > maxBytes)
                    sendBatch(false);
                pending.add(map);
                bytesQueued += data.length + 4;
                bytesQueued += label.length + 4;
                break;
            case 21:
                // Request end.
                Object[] varargs = (Object[]) e.payload;
                boolean flush = ((Boolean) varargs[0]).booleanValue();
                sendBatch(flush);
                break;
            case 22:
                // Close.
                listener.onBytes(null, null);
                break;
        }
    }

    /**
     * Encodes the session header and builds the session settings.
     */
    public RecognitionSession(String sessionId, short version, String env, byte[] token, int maxOpen, int timeout, String profileId, Vector grammars, String lang, Executor2 transport, Transport listener) {
        Preconditions.requireNonNull(NativeReporter.decode(22710), lang);
        // lang is passed in the model position, so it becomes the fifth header field.
        writeMessage(sessionId, version, token, env, lang, grammars);
        maxBytes = maxOpen;
        this.transport = transport;
        this.listener = listener;
        // Without a profileId a random UUID is used, giving each such session its own profile.
        String profile = profileId != null ? profileId : UUID.randomUUID().toString();
        try {
            // ofFields receives this session along with the profile and timeout, and further
            // string properties are chained onto the builder it returns.
            SettingsBuilder protocol = RecordWriter.ofFields(profile,
                    NativeReporter.decode(22711),
                    NativeReporter.decode(22712),
                    timeout, this,
                    NativeReporter.decode(22713));
            protocol = protocol.putString(NativeReporter.decode(22714), lang);
            protocol = protocol.putString(NativeReporter.decode(22715), env);
            protocol = protocol.putString(NativeReporter.decode(22716), DeviceInfo.createDefault().getProductName());
            protocol = protocol.putString(NativeReporter.decode(22717), DeviceInfo.createDefault().getType());
            protocol = protocol.putString(NativeReporter.decode(22718), DeviceInfo.createDefault().getProductVersion());
            protocol = protocol.putString(NativeReporter.decode(22719), DeviceInfo.createDefault().getProductId());
            protocol = protocol.putString(NativeReporter.decode(22720), NativeReporter.decode(22721));
            protocol = protocol.putString(NativeReporter.decode(22722), NativeReporter.decode(22723));
            settings = protocol.getSettings();
        } catch (SettingsException e) {
            // a session cannot run without settings
            throw new IllegalStateException(e.toString());
        }
    }
}
