package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message with repeated field 1 (items), message field 2 (summary) and field 3 (header),
 * whose presence is tracked by a bit rather than by null.
 */
public final class PayloadMessage extends GeneratedMessageV3 implements RequestOrBuilder {

    public static final PayloadMessage defaultInstance;
    public static final RecordParser parser;

    static {
        defaultInstance = new PayloadMessage();
        parser = new RecordParser();
    }

    public List items;
    public Payload summary;
    public BytesMessage header;
    /**
     * Bit 0 marks header as set. The bit can be set while header is null, and
     * BytesMessage.DEFAULT_INSTANCE then stands in everywhere.
     */
    public int bitField;
    public byte memoizedIsInitialized;

    public PayloadMessage() {
        // -1 means isInitialized has not run yet; 1 and 0 are the cached answers.
        memoizedIsInitialized = -1;
        // Starts as an empty list, so the size loops and equals never see null.
        items = Collections.EMPTY_LIST;
    }

    public PayloadMessage(SessionMessageBuilder builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Message.Builder newBuilderForType(BuilderParent parent) {
        return new SessionMessageBuilder(parent);
    }

    @Override
    public Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static boolean isAlwaysUseNestedFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public SessionMessageBuilder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        if (this == defaultInstance) {
            return new SessionMessageBuilder();
        } else {
            return (new SessionMessageBuilder()).mergeFrom(this);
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
        if (!(obj instanceof PayloadMessage)) {
            return super.equals(obj);
        }
        PayloadMessage other = (PayloadMessage) obj;
        if (!items.equals(other.items)) {
            return false;
        }
        // Header presence is compared before content, so a header set to the default value differs
        // from an unset one.
        if (((bitField & 1) != 0) != ((other.bitField & 1) != 0)) {
            return false;
        }
        if ((bitField & 1) != 0) {
            if ((header == null ? BytesMessage.DEFAULT_INSTANCE : header)
                    .equals(other.header == null ? BytesMessage.DEFAULT_INSTANCE : other.header)) {
            } else {
                return false;
            }
        }
        // Summary presence is decided by null alone.
        if ((summary != null) != (other.summary != null)) {
            return false;
        }
        if (summary != null) {
            if ((summary == null ? Payload.defaultInstance : summary)
                    .equals(other.summary == null ? Payload.defaultInstance : other.summary)) {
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
        // -1 means not computed. The result is cached, so fields must not change after the first
        // call.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        memoizedSize = 0;
        // Field order 1, 2, 3 and the presence tests here must match writeTo, or length prefixes
        // disagree with the written bytes.
        for (int i = 0; i < items.size(); i++) {
            memoizedSize += CodedOutputStream.computeMessageSize(1, (MessageLite) items.get(i));
        }
        if (summary != null) {
            memoizedSize += CodedOutputStream.computeMessageSize(2, summary);
        }
        if ((bitField & 1) != 0) {
            memoizedSize += CodedOutputStream.computeMessageSize(3, header == null ? BytesMessage.DEFAULT_INSTANCE : header);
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
        // 0 means not computed, so a hash that really comes out as 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        memoizedHashCode = 779 + ProtocolDescriptors.messageDescriptor.hashCode();
        // An empty list adds nothing, which agrees with equals treating all empty lists as equal.
        if (items.size() > 0) {
            memoizedHashCode = (37 * memoizedHashCode) + 1;
            memoizedHashCode = (53 * memoizedHashCode) + items.hashCode();
        }
        if ((bitField & 1) != 0) {
            memoizedHashCode = (37 * memoizedHashCode) + 3;
            memoizedHashCode = (53 * memoizedHashCode) +
                    (header == null ? BytesMessage.DEFAULT_INSTANCE : header).hashCode();
        }
        if (summary != null) {
            memoizedHashCode = (37 * memoizedHashCode) + 2;
            memoizedHashCode = (53 * memoizedHashCode) +
                    (summary == null ? Payload.defaultInstance : summary).hashCode();
        }
        memoizedHashCode = (29 * memoizedHashCode) + unknownFields.hashCode();
        this.memoizedHashCode = memoizedHashCode;
        return memoizedHashCode;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtocolDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(
                PayloadMessage.class, (Class) SessionMessageBuilder.class);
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
        return new PayloadMessage();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (MessageLite) items.get(i));
        }
        if (summary != null) {
            output.writeMessage(2, summary);
        }
        if ((bitField & 1) != 0) {
            output.writeMessage(3, header == null ? BytesMessage.DEFAULT_INSTANCE : header);
        }
        // Unknown fields go last, after the known fields, so they survive a parse and re-serialize
        // round trip.
        unknownFields.writeTo(output);
    }
}
