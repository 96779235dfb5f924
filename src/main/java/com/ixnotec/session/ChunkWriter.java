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

/**
 * Streams chunks under a stream id taken from the transport at construction. Writes are copied and
 * posted to the executor, which does the sending.
 */
public class ChunkWriter extends Element2 implements Executor2.ConnectHandler, ResponseCallback, Element {

    @Override
	public final void write(byte abyte0[], int i, int j, boolean flag) throws SpeechException {
        if(abyte0 == null && !flag) {
            log.error(NativeReporter.a(23067));
            throw new NullPointerException(NativeReporter.a(23068));
        }
        if(abyte0 != null && i < 0) {
            log.error(NativeReporter.a(23069));
            throw new IllegalArgumentException(NativeReporter.a(23070));
        }
        if(abyte0 != null && j <= 0) {
            log.error(NativeReporter.a(23071));
            throw new IllegalArgumentException(NativeReporter.a(23072));
        }
        if(closed) {
            log.error(NativeReporter.a(23073));
            throw new SpeechException(NativeReporter.a(23074));
        }
        // Closed is set before posting, so a second final write fails even if the first has not
        // been sent yet.
        if(flag)
            closed = true;
        byte abyte1[];
        if(abyte0 != null) {
            // The copy lets the caller reuse its buffer right after write returns. An i plus j
            // past the array end makes arraycopy throw.
            byte abyte2[] = new byte[j];
            System.arraycopy(((Object) (abyte0)), i, abyte2, 0, j);
            abyte1 = abyte2;
        } else {
            abyte1 = null;
        }
        Object aobj[] = new Object[2];
        aobj[0] = abyte1;
        Boolean boolean1 = new Boolean(flag);
        aobj[1] = boolean1;
        queue.post(new Executor2.ExecutorEvent((byte)2, aobj), this, Thread.currentThread(), queue.getThreads()[0]);
    }

    protected final int getTypeCode() {
        return typeCode;
    }

    @Override
    public final void handleEvent(Object obj, Object obj1) {
        Executor2.ExecutorEvent executorevent = (Executor2.ExecutorEvent)obj;
        switch(executorevent.type) {
        // Event 1 is posted by the constructor.
        case 1: // '\001'
            target.sendAck(typeCode);
            break;

        case 2: // '\002'
            Object aobj[] = (Object[])executorevent.payload;
            byte abyte0[] = (byte[])aobj[0];
            boolean flag = ((Boolean)aobj[1]).booleanValue();
            if(abyte0 != null) {
                if(Framing.isFramed(target.getLocalAddress()) || Framing.isStreamFramed(target.getLocalAddress())) {
	                // prefix the chunk with its length in 7-bit groups, most significant first, high bit set on all but the last
	                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
	                // Worked example: a 300-byte chunk gives 300 >> 7 = 2, written as 0x82, then
	                // 300 & 0x7f = 44, written as 0x2C.
	                if(abyte0.length < 0x80) {
	                    bytearrayoutputstream.write(abyte0.length & 0x7f);
	                } else
	                if(abyte0.length < 0x4000) {
	                    bytearrayoutputstream.write(0x80 | 0x7f & abyte0.length >> 7);
	                    bytearrayoutputstream.write(abyte0.length & 0x7f);
	                } else
	                if(abyte0.length < 0x200000) {
	                    bytearrayoutputstream.write(0x80 | 0x7f & abyte0.length >> 14);
	                    bytearrayoutputstream.write(0x80 | 0x7f & abyte0.length >> 7);
	                    bytearrayoutputstream.write(abyte0.length & 0x7f);
	                } else
	                if(abyte0.length >= 0x10000000) {
	                    log.error(NativeReporter.a(23066));
	                    break;
	                } else {
	                    bytearrayoutputstream.write(0x80 | 0x7f & abyte0.length >> 21);
	                    bytearrayoutputstream.write(0x80 | 0x7f & abyte0.length >> 14);
	                    bytearrayoutputstream.write(0x80 | 0x7f & abyte0.length >> 7);
	                    bytearrayoutputstream.write(abyte0.length & 0x7f);
	                }
	                bytearrayoutputstream.write(abyte0, 0, abyte0.length);
	                abyte0 = bytearrayoutputstream.toByteArray();
                }
                target.sendData(abyte0, typeCode);
            }
            // The stop request follows the final data on the same stream id.
            if(flag)
                target.sendStopRequest(typeCode);
            break;
        }
    }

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
