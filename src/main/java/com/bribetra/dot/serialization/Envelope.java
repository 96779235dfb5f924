/*
 * Carries a message with an optional Header2 as field 1 and an int32 count as field 2, and writes
 * its equality, hashing, size and wire output by hand. The header is present when its reference is
 * non-null, while a count of 0 is not written and so reads back as 0. Size and hash are cached in
 * the inherited memo fields on first use, and writeTo emits exactly what getSerializedSize counts.
 * MetadataBuilder supplies builders, detached or attached to a parent.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Envelope extends GeneratedMessageV3
    implements MessageOrBuilder {
    /**
     * Shared empty instance; toBuilder compares by identity to avoid merging it.
     */
    public static final Envelope defaultInstance = new Envelope();
    public static final EnvelopeParser parser = new EnvelopeParser();
    public int count;
    public Header2 header;
    /**
     * -1 until isInitialized first runs, then 1 for true or 0 for false.
     */
    public byte initState;

    public Envelope() {
        this.count = 0;
        this.initState = -1;
    }

    public Envelope(MetadataBuilder builder) {
        super(builder);
        this.count = 0;
        this.initState = -1;
    }

    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final MetadataBuilder toBuilder() {
        return this == defaultInstance ? new MetadataBuilder() : new MetadataBuilder().mergeFrom(this);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Envelope)) {
            return super.equals(obj);
        }
        Envelope envelope = (Envelope) obj;
        Header2 header = this.header;
        boolean hasHeader = header != null;
        Header2 header2 = envelope.header;
        // A header set on only one side makes the messages unequal before count is checked.
        if (hasHeader != (header2 != null)) {
            return false;
        }
        return (header == null || header.equals(header2 == null ? Header2.DEFAULT_INSTANCE : envelope.header)) && this.count == envelope.count && this.unknownFields.equals(envelope.unknownFields);
    }

    public final Parser getParserForType() {
        return parser;
    }

    public final int getSerializedSize() {
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        Header2 header = this.header;
        // The header adds its tag plus its length-prefixed body; count adds one tag byte plus its
        // varint, for example 2 bytes for 5, and 11 for any negative value, which int32 encodes as
        // ten varint bytes.
        int size = (header != null ? CodedOutputStream.computeMessageSize(1, header) : 0) + 0;
        int count = this.count;
        if (count != 0) {
            size += CodedOutputStream.computeInt32Size(2, count);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final int hashCode() {
        int cachedHash = this.memoizedHashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        int hashCode = ProtoDescriptors6.secondDescriptor.hashCode() + 779;
        Header2 header = this.header;
        if (header != null) {
            hashCode = (((hashCode * 37) + 1) * 53) + header.hashCode();
        }
        // count is mixed in even when 0, unlike the header. Example with no header and count 5:
        // ((base * 37 + 2) * 53 + 5) * 29 + unknown-field hash, where base is the descriptor hash
        // + 779.
        int hashCode2 = (((hashCode * 37) + 2) * 53) + this.count;
        int hashCode3 = (hashCode2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors6.secondAccessorTable.ensureFieldAccessorsInitialized(Envelope.class, (Class) MetadataBuilder.class);
    }

    public final boolean isInitialized() {
        byte state = this.initState;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // No field is checked, so the first call caches true.
        this.initState = 1;
        return true;
    }

    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new Envelope();
    }

    public final Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new MetadataBuilder(builderParent);
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        Header2 header = this.header;
        if (header != null) {
            codedOutputStream.writeMessage(1, header);
        }
        int count = this.count;
        // Zero is skipped to match getSerializedSize; a reader sees the default 0 either way.
        if (count != 0) {
            codedOutputStream.writeInt32(2, count);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }
}
