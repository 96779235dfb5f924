/*
 * Holds a message with two fields, a byte string as field 1 and an unsigned 64-bit count as field
 * 2, plus any unknown fields. Serialization writes only fields whose values differ from the
 * defaults. The size and hash are computed once and cached in inherited fields. New builders come
 * from ChunkBuilder through toBuilder or newBuilderForType, and parsing goes through the shared
 * static parser, which RecordBuilder2 also uses for its tag-42 items.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Internal;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class RecordChunk extends
        GeneratedMessageV3 implements
        MessageOrBuilder {

    private static final int DATA_FIELD_NUMBER = 1;
    private static final int COUNT_FIELD_NUMBER = 2;

    /**
     * One shared parser instance, returned by getParserForType and passed to readMessage when
     * RecordBuilder2 reads a chunk.
     */
    public static final EnvelopeStreamParser parser =
            new EnvelopeStreamParser();
    /**
     * Shared empty instance; toBuilder checks for it so it can skip a pointless merge.
     */
    public static final RecordChunk defaultInstance =
            new RecordChunk();

    public ByteString data;
    public long count;
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;

    public RecordChunk(
            ChunkBuilder builder) {
        super(builder);
        this.data = ByteString.EMPTY;
        this.count = 0L;
        this.memoizedIsInitialized = -1;
    }

    public RecordChunk() {
        this.data = ByteString.EMPTY;
        this.count = 0L;
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * No field is checked, so the first call stores 1 and every later call returns true from the
     * cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Empty data and a zero count are left out, and the fields are written in number order
     * followed by the unknown fields.
     */
    @Override
    public final void writeTo(final CodedOutputStream output)
            throws IOException {
        if (!data.isEmpty()) {
            output.writeBytes(1, data);
        }
        if (count != 0L) {
            output.writeUInt64(2, count);
        }
        unknownFields.writeTo(output);
    }

    /**
     * -1 in memoizedSize means not computed yet. Example: 3 data bytes cost 1 tag byte, 1 length
     * byte and 3 payload bytes, 5 in all; count 1 costs 1 tag byte and 1 varint byte, 2 in all;
     * the total is 7 plus the unknown fields.
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!data.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(1, data);
        }
        if (count != 0L) {
            size += CodedOutputStream.computeUInt64Size(2, count);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Objects that are not a RecordChunk fall back to the superclass comparison; otherwise data,
     * count and unknown fields must all match.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecordChunk)) {
            return super.equals(obj);
        }
        RecordChunk other = (RecordChunk) obj;

        if (!data
                .equals(other.data)) {
            return false;
        }
        if (count
                != other.count) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * 0 means not computed, so a hash that happens to equal 0 is recomputed on every call. The
     * descriptor hash, field numbers, values and unknown fields are mixed in with fixed
     * multipliers.
     */
    @Override
    public final int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + ProtoDescriptors4.descriptor4.hashCode();
        hash = (37 * hash) + DATA_FIELD_NUMBER;
        hash = (53 * hash) + data.hashCode();
        hash = (37 * hash) + COUNT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                count);
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors4.accessors4
                .ensureFieldAccessorsInitialized(
                        RecordChunk.class, (Class) ChunkBuilder.class);
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    @Override
    public final Parser getParserForType() {
        return parser;
    }

    @Override
    public final Object newInstance(UnusedPrivateParameter unused) {
        return new RecordChunk();
    }

    /**
     * The default instance gets a fresh builder; any other instance is merged into a new builder.
     */
    @Override
    public final ChunkBuilder toBuilder() {
        if (this == defaultInstance) {
            return new ChunkBuilder();
        } else {
            return new ChunkBuilder()
                    .mergeFrom(this);
        }
    }

    @Override
    public final Message.Builder
    newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new ChunkBuilder(parent);
    }

}
