package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The envelope that an encoder serializes before its codec: it carries one request, written as a
 * length-delimited field 1 (as Envelope3 carries its one submessage), and nothing else.
 */
public final class Envelope2 {
    private final Request2 request;

    private Envelope2(Request2 request) {
        this.request = request;
    }

    public static RequestBuilder2 newBuilder() {
        return new RequestBuilder2();
    }

    /**
     * An envelope without a request is empty on the wire.
     */
    public byte[] toByteArray() {
        if (request == null) return new byte[0];
        byte[] bytes = new byte[CodedOutputStream.computeMessageSize(1, request)];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            output.writeMessage(1, request);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes;
    }

    public static final class RequestBuilder2 {
        private Request2 request;

        public RequestBuilder2 setRequest(Request2 request) {
            this.request = request;
            return this;
        }

        public Envelope2 build() {
            return new Envelope2(request);
        }
    }
}
