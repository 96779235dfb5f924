package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The envelope that an encoder serializes before its codec: it carries the one message that the
 * encoder built (a request or a bundle), written as a length-delimited field 1 (as Envelope3
 * carries its one submessage), and nothing else.
 */
public final class Envelope2 {
    private final AbstractMessage content;

    private Envelope2(AbstractMessage content) {
        this.content = content;
    }

    public static RequestBuilder2 newBuilder() {
        return new RequestBuilder2();
    }

    /**
     * An envelope without content is empty on the wire.
     */
    public byte[] toByteArray() {
        if (content == null) return new byte[0];
        byte[] bytes = new byte[CodedOutputStream.computeMessageSize(1, content)];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            output.writeMessage(1, content);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes;
    }

    public static final class RequestBuilder2 {
        private AbstractMessage content;

        public RequestBuilder2 setRequest(Request2 request) {
            this.content = request;
            return this;
        }

        public RequestBuilder2 setBundle(Bundle2 bundle) {
            this.content = bundle;
            return this;
        }

        public RequestBuilder2 setPayload(PayloadMessage payload) {
            this.content = payload;
            return this;
        }

        public RequestBuilder2 setRecord(RecordBundle record) {
            this.content = record;
            return this;
        }

        public Envelope2 build() {
            return new Envelope2(content);
        }
    }
}
