package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf message with enum field 1 (type) and message field 2 (payload). type has no presence
 * bit.
 */
public final class ItemMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final ItemMessage defaultInstance;
    public static final RequestParser2 parser;

    static {
        defaultInstance = new ItemMessage();
        parser = new RequestParser2();
    }

    /**
     * Kept as the raw enum number, so a number with no ItemType constant is still written
     * unchanged.
     */
    public int type;
    public BytesMessage2 payload;
    public byte memoizedIsInitialized;

    public ItemMessage() {
        memoizedIsInitialized = -1;
        type = 0;
    }

    public ItemMessage(ValueMessageBuilder builder) {
        super(builder);
        type = 0;
        memoizedIsInitialized = -1;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Message.Builder newBuilderForType(BuilderParent parent) {
        return new ValueMessageBuilder(parent);
    }

    @Override
    public Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    @Override
    public ValueMessageBuilder toBuilder() {
        if (this == defaultInstance) {
            return new ValueMessageBuilder();
        } else {
            return (new ValueMessageBuilder()).mergeFromValue(this);
        }
    }

    @Override
    public Parser getParserForType() {
        return parser;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemMessage)) {
            return super.equals(obj);
        }
        ItemMessage other = (ItemMessage) obj;
        // Compares raw numbers, not ItemType constants.
        if (type != other.type) {
            return false;
        }
        // Payload presence is decided by null alone.
        if ((payload != null) != (other.payload != null)) {
            return false;
        }
        if (payload != null) {
            if ((payload == null ? BytesMessage2.DEFAULT_INSTANCE : payload)
                    .equals(other.payload == null ? BytesMessage2.DEFAULT_INSTANCE : other.payload)) {
            } else {
                return false;
            }
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        memoizedSize = 0;
        // A type equal to ItemType.b's number counts as the default and takes 0 bytes. writeTo
        // must use the same test.
        if (type != ItemType.b.getNumber()) {
            memoizedSize += CodedOutputStream.computeEnumSize(1, type);
        }
        if (payload != null) {
            memoizedSize += CodedOutputStream.computeMessageSize(2, payload);
        }
        memoizedSize += unknownFields.getSerializedSize();
        this.memoizedSize = memoizedSize;
        return memoizedSize;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        memoizedHashCode = 779 + MessageDescriptors.secondMessageDescriptor.hashCode();
        // type is hashed even when it is the default. That matches equals, which compares it
        // unconditionally.
        memoizedHashCode = (37 * memoizedHashCode) + 1;
        memoizedHashCode = (53 * memoizedHashCode) + type;
        if (payload != null) {
            memoizedHashCode = (37 * memoizedHashCode) + 2;
            memoizedHashCode = (53 * memoizedHashCode) +
                    (payload == null ? BytesMessage2.DEFAULT_INSTANCE : payload).hashCode();
        }
        memoizedHashCode = (29 * memoizedHashCode) + unknownFields.hashCode();
        this.memoizedHashCode = memoizedHashCode;
        return memoizedHashCode;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return MessageDescriptors.secondMessageAccessorTable.ensureFieldAccessorsInitialized(
                ItemMessage.class, (Class) ValueMessageBuilder.class);
    }

    @Override
    public boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No field is required, so the first check always caches 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new ItemMessage();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Same omission rule as getSerializedSize; the two must change together.
        if (type != ItemType.b.getNumber()) {
            output.writeEnum(1, type);
        }
        if (payload != null) {
            output.writeMessage(2, payload);
        }
        unknownFields.writeTo(output);
    }
}
