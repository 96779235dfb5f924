/*
 * Holds an immutable list of int32 values and serializes it as a single packed field 1.
 * getSerializedSize computes the packed payload length and caches both that payload length and the
 * total size. writeTo depends on that cached payload length and calls getSerializedSize first.
 * Values are received from PackedIntsBuilder, which may share its list with this message until the
 * builder's next edit. Hash, size and initialization results are memoized in fields, with -1 or 0
 * meaning not yet computed.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Internal;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class PackedIntsMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Created in the static block before the parser; toBuilder and mergeFrom use identity against
     * it.
     */
    public static final PackedIntsMessage DEFAULT_INSTANCE;
    public static final ProtoParser parser;
    /**
     * -1 means not yet checked, 1 true, 0 false.
     */
    public byte memoizedIsInitialized;
    /**
     * Byte length of the packed values without tag or length prefix; -1 until getSerializedSize
     * runs.
     */
    public int packedDataSize;
    public Internal.IntList values;

    static {
        DEFAULT_INSTANCE = new PackedIntsMessage();
        parser = new ProtoParser();
    }

    public PackedIntsMessage() {
        super();
        this.packedDataSize = -1;
        this.memoizedIsInitialized = -1;
        this.values = GeneratedMessageV3.emptyIntList();
    }

    /**
     * Leaves values unset; the builder's buildPartial0 assigns it right after.
     */
    public PackedIntsMessage(final PackedIntsBuilder packedIntsBuilder) {
        super(packedIntsBuilder);
        this.packedDataSize = -1;
        this.memoizedIsInitialized = -1;
    }

    public static Internal.IntList defaultValues() {
        return GeneratedMessageV3.emptyIntList();
    }

    public static Internal.IntList copyValues(final Internal.IntList list) {
        return GeneratedMessageV3.mutableCopy(list);
    }

    public static Internal.IntList newValues() {
        return GeneratedMessageV3.emptyIntList();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackedIntsMessage)) {
            // Anything that is not this message type is left to the superclass comparison.
            return super.equals(o);
        }
        final PackedIntsMessage obj = (PackedIntsMessage)o;
        return this.values.equals(obj.values) && this.unknownFields.equals(obj.unknownFields);
    }

    @Override
    public final PackedIntsMessage getDefaultInstanceForType() {
        return PackedIntsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<PackedIntsMessage> getParserForType() {
        return PackedIntsMessage.parser;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        // A memoized size of -1 means not yet computed; messages are immutable, so the cached
        // value stays valid.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int i = 0;
        int memoizedSerializedSize = 0;
        while (i < this.values.size()) {
            // Sums each value's varint length; a negative int32 takes ten bytes.
            memoizedSerializedSize += CodedOutputStream.computeInt32SizeNoTag(this.values.getInt(i));
            ++i;
        }
        int n = memoizedSerializedSize;
        if (!this.values.isEmpty()) {
            // Adds one tag byte plus the length prefix, and only when there are values. Example:
            // [1, 300] gives a payload of 1 + 2 = 3 bytes and a total of 3 + 1 + 1 = 5.
            n = memoizedSerializedSize + 1 + CodedOutputStream.computeInt32SizeNoTag(memoizedSerializedSize);
        }
        this.packedDataSize = memoizedSerializedSize;
        final int memoizedSerializedSize2 = n + this.unknownFields.getSerializedSize();
        return this.memoizedSize = memoizedSerializedSize2;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        // Zero means not cached, so a computed hash of zero is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds the hash with the descriptor; the values list is mixed in only when it is
        // non-empty.
        final int n = 779 + PackedIntsDescriptors.descriptor.hashCode();
        int n2;
        if (this.values.size() > 0) {
            n2 = IntMath.multiplyAddScale(n, 37, 1, 53) + this.values.hashCode();
        }
        else {
            n2 = n;
        }
        final int hash = n2 * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PackedIntsDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(PackedIntsMessage.class, PackedIntsBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // No required fields exist, so the first check always succeeds and is cached.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new PackedIntsMessage();
    }

    @Override
    public final PackedIntsBuilder newBuilderForType() {
        return PackedIntsMessage.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
        return new PackedIntsBuilder(builderParent);
    }

    @Override
    public final PackedIntsBuilder toBuilder() {
        PackedIntsBuilder packedIntsBuilder;
        // The default instance gets a fresh empty builder; other messages are merged, so the
        // builder adopts this list and copies it on first edit.
        if (this == PackedIntsMessage.DEFAULT_INSTANCE) {
            packedIntsBuilder = new PackedIntsBuilder();
        }
        else {
            packedIntsBuilder = new PackedIntsBuilder().mergeFrom(this);
        }
        return packedIntsBuilder;
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Fills packedDataSize, which the length prefix below needs.
        this.getSerializedSize();
        if (this.values.size() > 0) {
            // Writes tag 10 (field 1, length-delimited) and then the payload length, followed by
            // the raw varints.
            codedOutputStream.writeUInt32NoTag(10);
            codedOutputStream.writeUInt32NoTag(this.packedDataSize);
        }
        for (int i = 0; i < this.values.size(); ++i) {
            codedOutputStream.writeInt32NoTag(this.values.getInt(i));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }
}
