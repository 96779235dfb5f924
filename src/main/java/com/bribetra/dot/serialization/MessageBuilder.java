package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;

import java.io.IOException;

/**
 * Builder for ProtoMessage: header (1), payload (2) and metadata (3). bitField0 bit 1 marks
 * metadata as set; header and payload are present when non-null.
 */
public final class MessageBuilder extends GeneratedMessageV3.Builder<MessageBuilder> {
    public int bitField0;
    public BytesMessage2 header;
    public Payload payload;
    public BytesMessage metadata;

    public MessageBuilder() {
    }

    public MessageBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors2.fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoMessage.class, MessageBuilder.class);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return ProtoMessage.defaultInstance;
    }

    @Override
    public ProtoMessage build() {
        ProtoMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public ProtoMessage buildPartial() {
        ProtoMessage result = new ProtoMessage(this);
        result.header = header;
        result.payload = payload;
        result.metadata = metadata;
        result.bitField0 = bitField0;
        onBuilt();
        return result;
    }

    /**
     * A field set in other replaces an unset one here and is merged into one that is set.
     */
    public MessageBuilder mergeFrom(ProtoMessage other) {
        if (other == ProtoMessage.defaultInstance) {
            return this;
        }
        if (other.header != null) {
            header = header == null ? other.header : (BytesMessage2) header.toBuilder().mergeFrom(other.header).buildPartial();
        }
        if (other.payload != null) {
            payload = payload == null ? other.payload : (Payload) payload.toBuilder().mergeFrom(other.payload).buildPartial();
        }
        if ((other.bitField0 & 1) != 0) {
            BytesMessage otherMetadata = other.metadata == null ? BytesMessage.DEFAULT_INSTANCE : other.metadata;
            metadata = metadata == null ? otherMetadata : (BytesMessage) metadata.toBuilder().mergeFrom(otherMetadata).buildPartial();
            bitField0 |= 1;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        DataMessageBuilder builder = (header == null ? BytesMessage2.DEFAULT_INSTANCE : header).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        header = (BytesMessage2) builder.buildPartial();
                        break;
                    }
                    case 18: {
                        BundleBuilder builder = (payload == null ? Payload.defaultInstance : payload).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        payload = (Payload) builder.buildPartial();
                        break;
                    }
                    case 26: {
                        BytesMessageBuilder builder = (metadata == null ? BytesMessage.DEFAULT_INSTANCE : metadata).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        metadata = (BytesMessage) builder.buildPartial();
                        bitField0 |= 1;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            onChanged();
        }
        return this;
    }
}
