/*
 * Immutable protobuf message holding three byte strings and one int32 version, using proto3-style
 * encoding in which empty bytes and a zero int are left out. writeTo and getSerializedSize visit
 * the fields in the same order under the same emptiness tests. They must stay in step, because the
 * size is cached in memoizedSize after the first call. The hash code and initialization state are
 * cached as well, so the public fields must not change once either has been read.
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

public final class BytesMessage3 extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * This is field 3, written as int32; 0 means absent and is never written.
     */
    public int payloadVersion_;

    public static final BytesMessage3 DEFAULT_INSTANCE = new BytesMessage3();
    public static final MessageParser5 PARSER = new MessageParser5();

    public ByteString nonce_;
    public ByteString payload_;
    public ByteString checksum_;

    /**
     * Every field is reset to empty after super(builder); this constructor copies nothing from the
     * builder.
     */
    public BytesMessage3( PayloadBuilder builder) {
        super(builder);
        this.nonce_ = ByteString.EMPTY;
        this.payload_ = ByteString.EMPTY;
        this.payloadVersion_ = 0;
        this.checksum_ = ByteString.EMPTY;
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(
            BuilderParent parent) {
        return new PayloadBuilder(parent);
    }

    public BytesMessage3() {
        ByteString bytes = ByteString.EMPTY;
        this.payloadVersion_ = 0;
        this.memoizedIsInitialized = -1;
        this.nonce_ = bytes;
        this.payload_ = bytes;
        this.checksum_ = bytes;
    }

    @Override
    public final PayloadBuilder toBuilder() {
        // The default instance yields an empty builder directly; any other instance is merged in
        // field by field.
        return this == DEFAULT_INSTANCE
                ? new PayloadBuilder()
                : new PayloadBuilder().mergeFromPayload(this);
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return PackedIntsDescriptors.fieldAccessorTable
                .ensureFieldAccessorsInitialized(BytesMessage3.class, (Class) PayloadBuilder.class);
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet computed; nothing is checked, so the first call caches 1 and later
        // calls return it.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (!nonce_.isEmpty()) {
            output.writeBytes(1, nonce_);
        }

        if (!payload_.isEmpty()) {
            output.writeBytes(2, payload_);
        }

        int i = payloadVersion_;
        if (i != 0) {
            output.writeInt32(3, i);
        }

        if (!checksum_.isEmpty()) {
            output.writeBytes(4, checksum_);
        }

        // Unknown fields kept from parsing are written last, after field 4.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // -1 marks an uncomputed size; a 3-byte nonce alone, for example, adds 1 tag byte, 1
        // length byte and 3 data bytes, 5 in all.
        if (size != -1) return size;

        size = 0;
        if (!nonce_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(1, nonce_);
        }

        if (!payload_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, payload_);
        }

        int j = payloadVersion_;
        if (j != 0) {
            size += CodedOutputStream.computeInt32Size(3, j);
        }

        if (!checksum_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, checksum_);
        }

        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // An object that is not a BytesMessage3 falls back to the superclass comparison instead of
        // returning false.
        if (!(obj instanceof BytesMessage3)) {
            return super.equals(obj);
        }
        BytesMessage3 other = (BytesMessage3) obj;

        if (!nonce_.equals(other.nonce_)) return false;
        if (!payload_.equals(other.payload_)) return false;
        if (payloadVersion_ != other.payloadVersion_) return false;
        if (!checksum_.equals(other.checksum_)) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = memoizedHashCode;
        // 0 marks an uncomputed hash, so a result that happens to be 0 is recomputed on every
        // call.
        if (hash != 0) {
            return hash;
        }

        // Each field mixes in its number with factor 37 and its value with factor 53, even when
        // empty; unknown fields follow with factor 29.
        hash = 779 + PackedIntsDescriptors.descriptor.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + nonce_.hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + payload_.hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + payloadVersion_;
        hash = (37 * hash) + 4;
        hash = (53 * hash) + checksum_.hashCode();

        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Initialization cache: -1 unknown, 1 initialized, 0 not; both constructors start it at -1.
     */
    public byte memoizedIsInitialized;

    @Override
    public final Object newInstance(
            UnusedPrivateParameter unused) {
        return new BytesMessage3();
    }
}
