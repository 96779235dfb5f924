/*
 * Sends caller data to the session transport as chunks, all tagged with one sequence number taken
 * at construction. write checks and copies each chunk on the caller's thread, then posts it as an
 * event to the queue's first thread and returns without waiting. On that thread, handleEvent sends
 * the acknowledgement the constructor queued, or sends the chunk data, adding a length prefix when
 * the local address uses framing. After the final chunk it sends a stop request. The closed flag
 * ties the two sides together: once a write marks a chunk as last, later writes fail.
 */
package com.ixnotec.session;

import java.io.ByteArrayOutputStream;

import com.ixnotec.sdk.client.core.common.codec.Framing;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.a.a.a.b.c.request.SpeechSession;
import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;
import strings.NativeReporter;

public class ChunkWriter extends Element2 implements Executor2.ConnectHandler, ResponseCallback, Element {

    @Override
	public final void write(byte data[], int offset, int length, boolean last) throws SpeechException {
        if(data == null && !last) {
            log.error(NativeReporter.a(23067));
            throw new NullPointerException(NativeReporter.a(23068));
        }
        if(data != null && offset < 0) {
            log.error(NativeReporter.a(23069));
            throw new IllegalArgumentException(NativeReporter.a(23070));
        }
        if(data != null && length <= 0) {
            log.error(NativeReporter.a(23071));
            throw new IllegalArgumentException(NativeReporter.a(23072));
        }
        if(closed) {
            log.error(NativeReporter.a(23073));
            throw new SpeechException(NativeReporter.a(23074));
        }
        // The flag flips before the event is posted, so the write that carries last succeeds and
        // every later write throws SpeechException.
        if(last)
            closed = true;
        byte chunk[];
        if(data != null) {
            // The copy lets the caller reuse its buffer right after write returns. An offset plus length
            // past the array end makes arraycopy throw.
            byte copy[] = new byte[length];
            System.arraycopy(data, offset, copy, 0, length);
            chunk = copy;
        } else {
            chunk = null;
        }
        // handleEvent case 2 reads this back: index 0 holds the copied chunk or null, and index 1
        // holds the last flag.
        Object payload[] = new Object[2];
        payload[0] = chunk;
        payload[1] = new Boolean(last);
        queue.post(new Executor2.ExecutorEvent((byte)2, payload), this, Thread.currentThread(), queue.getThreads()[0]);
    }

    protected final int getTypeCode() {
        return typeCode;
    }

    @Override
    public final void handleEvent(Object event, Object thread) {
        Executor2.ExecutorEvent executorevent = (Executor2.ExecutorEvent)event;
        switch(executorevent.type) {
        case 1: // '\001'
            target.sendAck(typeCode);
            break;

        case 2: // '\002'
            Object payload[] = (Object[])executorevent.payload;
            byte data[] = (byte[])payload[0];
            boolean last = ((Boolean)payload[1]).booleanValue();
            // A null chunk sends no data and only triggers the stop request below.
            if(data != null) {
                if(Framing.isFramed(target.getLocalAddress()) || Framing.isStreamFramed(target.getLocalAddress())) {
	                // prefix the chunk with its length in 7-bit groups, most significant first, high bit set on all but the last
	                ByteArrayOutputStream framed = new ByteArrayOutputStream();
	                // For example, 100 bytes gives the single prefix byte 0x64, and 300 bytes
	                // gives 0x82 then 0x2c, because 300 is 2 times 128 plus 44.
	                if(data.length < 0x80) {
	                    framed.write(data.length & 0x7f);
	                } else
	                if(data.length < 0x4000) {
	                    framed.write(0x80 | 0x7f & data.length >> 7);
	                    framed.write(data.length & 0x7f);
	                } else
	                if(data.length < 0x200000) {
	                    framed.write(0x80 | 0x7f & data.length >> 14);
	                    framed.write(0x80 | 0x7f & data.length >> 7);
	                    framed.write(data.length & 0x7f);
	                } else
	                if(data.length >= 0x10000000) {
	                    log.error(NativeReporter.a(23066));
	                    break;
	                } else {
	                    framed.write(0x80 | 0x7f & data.length >> 21);
	                    framed.write(0x80 | 0x7f & data.length >> 14);
	                    framed.write(0x80 | 0x7f & data.length >> 7);
	                    framed.write(data.length & 0x7f);
	                }
	                framed.write(data, 0, data.length);
	                data = framed.toByteArray();
                }
                target.sendData(data, typeCode);
            }
            if(last)
                target.sendStopRequest(typeCode);
            break;
        }
    }

    /**
     * Type code 1 is the code that makes ElementMessage write this writer's sequence number. The
     * acknowledgement event is queued before any chunk can be written.
     */
    public ChunkWriter(String s, SpeechSession transport, Executor2 queue2) {
        super(s, (byte)1);
        closed = false;
        target = transport;
        queue = queue2;
        typeCode = transport.nextSequence();
        queue2.post(new Executor2.ExecutorEvent((byte)1, null), this, Thread.currentThread(), queue2.getThreads()[0]);
    }

    private static final LoggerFactory.Logger2 log;
    private SpeechSession target;
    private Executor2 queue;
    private int typeCode;
    private boolean closed;

    static { 
        log = LoggerFactory.getLogger(ChunkWriter.class);
    }
}
