/*
 * A message with a Header2 submessage as field 1 and three byte-string fields, data, checksum and
 * nonce, as fields 2 to 4. The header counts as present when non-null. Each byte field starts as
 * ByteString.EMPTY and is written only when non-empty, so an empty value and an unset one encode
 * identically. RecordBuilder3 builds instances, and toBuilder copies one back through mergeRecord.
 * Descriptors and accessors come from ProtoDescriptors6, and the serialized size and hash are
 * cached in inherited memo fields after their first computation.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Response2 extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final Response2 DEFAULT_INSTANCE = new Response2();
    public static final MessageParser2 PARSER = new MessageParser2();
    public Header2 metadata;
    /**
     * Three-state cache for isInitialized: -1 means unknown, 1 true and 0 false. Both constructors
     * set it to -1.
     */
    public byte memoizedIsInitialized;
    public ByteString data;
    public ByteString checksum;
    public ByteString nonce;

    public Response2(RecordBuilder3 builder) {
        super(builder);
        // Byte fields start as EMPTY rather than null, because writeTo, getSerializedSize, equals
        // and hashCode call methods on them without null checks.
        this.data = ByteString.EMPTY;
        this.checksum = ByteString.EMPTY;
        this.nonce = ByteString.EMPTY;
        this.memoizedIsInitialized = (byte) -1;
    }

    public Response2() {
        this.data = ByteString.EMPTY;
        this.checksum = ByteString.EMPTY;
        this.nonce = ByteString.EMPTY;
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Response2();
    }

    @Override
    public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent lets changes in the new builder be reported upward when this message is
        // nested in another builder.
        return new RecordBuilder3(parent);
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors6.thirdAccessorTable
                .ensureFieldAccessorsInitialized(Response2.class, (Class) RecordBuilder3.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked here. The first call caches 1 and returns true, and false comes back
        // only if 0 was already stored.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.metadata != null) {
            output.writeMessage(1, this.metadata);
        }

        // Empty byte strings are skipped, so a message with a null header and all-empty bytes
        // writes only its unknown fields.
        if (!this.data.isEmpty()) {
            output.writeBytes(2, this.data);
        }

        if (!this.checksum.isEmpty()) {
            output.writeBytes(3, this.checksum);
        }

        if (!this.nonce.isEmpty()) {
            output.writeBytes(4, this.nonce);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Must count the same fields under the same conditions as writeTo. For example, a 3-byte
        // data value costs tag 18 (field 2 times 8 plus wire type 2) in one byte, plus a one-byte
        // length and the 3 bytes, so 5 in total.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.metadata != null) {
                size += CodedOutputStream.computeMessageSize(1, this.metadata);
            }

            if (!this.data.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, this.data);
            }

            if (!this.checksum.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, this.checksum);
            }

            if (!this.nonce.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(4, this.nonce);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Response2)) {
            return super.equals(obj);
        } else {
            Response2 other = (Response2) obj;
            // Envelope presence must match before contents are compared. ByteString equality is by
            // content.
            if ((this.metadata != null) != (other.metadata != null)) {
                return false;
            } else {
                if (this.metadata != null) {
                    if (!this.metadata.equals(other.metadata == null ? Header2.DEFAULT_INSTANCE : other.metadata)) {
                        return false;
                    }
                }

                if (!this.data.equals(other.data)) {
                    return false;
                } else if (!this.checksum.equals(other.checksum)) {
                    return false;
                } else if (!this.nonce.equals(other.nonce)) {
                    return false;
                } else if (!this.unknownFields.equals(other.unknownFields)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // A cached hash of 0 means not yet computed. Unlike the header, the byte fields are
            // mixed in unconditionally, so an empty data value still contributes its field number
            // and the hash of EMPTY.
            int hash = 779 + ProtoDescriptors6.thirdDescriptor.hashCode();
            if (this.metadata != null) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.metadata.hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.data.hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.checksum.hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.nonce.hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public RecordBuilder3 toBuilder() {
        // The default instance yields an empty builder. Any other message is copied in through
        // mergeRecord.
        return this == DEFAULT_INSTANCE ? (new RecordBuilder3()) : (new RecordBuilder3()).mergeRecord(this);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

}
