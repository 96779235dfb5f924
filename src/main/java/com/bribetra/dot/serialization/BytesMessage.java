package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Immutable message with one bytes field, number 1. Empty data counts as absent: it is neither
 * written nor sized.
 */
public final class BytesMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    public ByteString data = ByteString.EMPTY;
    /**
     * -1 means not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    public static final BytesMessage DEFAULT_INSTANCE = new BytesMessage();
    public static final BytesMessageParser PARSER = new BytesMessageParser();

    public BytesMessage(BytesMessageBuilder builder) {
        super(builder);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(BuilderParent builderParent) {
        return new BytesMessageBuilder(builderParent);
    }

    public BytesMessage() {
        this.data = ByteString.EMPTY;
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final Object newInstance(UnusedPrivateParameter unused) {
        return new BytesMessage();
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.accessors5.ensureFieldAccessorsInitialized(BytesMessage.class, (Class) BytesMessageBuilder.class);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // writeTo and getSerializedSize must skip the same empty value, or the cached size would
        // not match the bytes written.
        if (!this.data.isEmpty()) {
            output.writeBytes(1, this.data);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        }
        // There are no required fields, so the first check always caches true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // -1 until the first call; the message is immutable, so the cached size stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        int size1 = 0;
        if (!this.data.isEmpty()) {
            // Example: 3 bytes of data give 1 tag byte + 1 length byte + 3 = 5.
            size1 += CodedOutputStream.computeBytesSize(1, this.data);
        }
        size1 += this.unknownFields.getSerializedSize();

        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BytesMessage)) {
            return super.equals(obj);
        }

        BytesMessage other = (BytesMessage) obj;
        if (!this.data.equals(other.data)) return false;
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = memoizedHashCode;
        // 0 means not yet computed; a real hash of 0 is simply recomputed on each call.
        if (hashCode != 0) return hashCode;

        // Seeding with the descriptor keeps messages of other types with the same data apart.
        hashCode = ProtoDescriptors4.descriptor5.hashCode() + 779;
        hashCode = 37 * hashCode + 1;
        hashCode = 53 * hashCode + this.data.hashCode();
        hashCode = 29 * hashCode + this.unknownFields.hashCode();

        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final BytesMessageBuilder toBuilder() {
        // The default instance has nothing to merge, so it gets a fresh builder.
        if (this == DEFAULT_INSTANCE) {
            return new BytesMessageBuilder();
        } else {
            BytesMessageBuilder builder = new BytesMessageBuilder();
            builder.mergeMessage(this);
            return builder;
        }
    }
}
