package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

/**
 * Builder for BytesMessage. It holds one bytes field, data, whose presence is bit 1 of
 * presenceBits. That bit decides whether buildPartial copies data into the result.
 */
public final class BytesMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int presenceBits;
    public ByteString data = ByteString.EMPTY;

    public BytesMessageBuilder() {
    }

    public BytesMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final BytesMessage build() {
        // isInitialized below always returns true, so this check never throws for this type; it
        // keeps the usual build contract.
        BytesMessage res = buildPartial();
        if (!res.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(res);
        }
        return res;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        // The cast checks at run time that the superclass handed back this builder, so chained
        // calls keep working on it.
        return (BytesMessageBuilder) super.addRepeatedField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
        return (BytesMessageBuilder) super.clearField(field);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return BytesMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (BytesMessageBuilder) super.setField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (BytesMessageBuilder) super.setRepeatedField(field, index, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (BytesMessageBuilder) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (BytesMessageBuilder) super.clearOneof(oneof);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (BytesMessageBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        // Presence and value are reset together; a reused builder carries nothing from earlier
        // merges or parses.
        presenceBits = 0;
        data = ByteString.EMPTY;
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof BytesMessage) {
            return mergeMessage((BytesMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final BytesMessageBuilder mergeMessage(BytesMessage other) {
        // Merging the default instance is a no-op and does not call onChanged.
        if (other == BytesMessage.DEFAULT_INSTANCE) return this;
        // Compared by identity with the shared EMPTY, so a message holding EMPTY leaves this
        // builder's data as it is.
        if (other.data != ByteString.EMPTY) {
            setData(other.data);
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public final BytesMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Objects.requireNonNull(extensionRegistry);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, length-delimited: (1 << 3) | 2 = 10.
                    case 10:
                        data = input.readBytes();
                        presenceBits |= 1;
                        break;
                    default:
                        // Unrecognised fields are kept as unknown fields; a false return
                        // (end-group tag) stops the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // If the parse error wraps an IOException, that exception is rethrown instead.
            throw e.unwrapIOException();
        } finally {
            // Runs on failure too: fields read before the error stay in the builder and parents
            // are still notified.
            onChanged();
        }
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.descriptor5;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.accessors5.ensureFieldAccessorsInitialized(BytesMessage.class, (Class) BytesMessageBuilder.class);
    }

    public final void setData(ByteString value) {
        Objects.requireNonNull(value);
        data = value;
        presenceBits |= 1;
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (BytesMessageBuilder) super.clone();
    }

    @Override
    public final BytesMessage buildPartial() {
        BytesMessage result = new BytesMessage(this);
        // Without bit 1 the result keeps the EMPTY it got from its field initializer.
        if (presenceBits != 0) {
            if ((presenceBits & 1) != 0) result.data = data;
        }
        onBuilt();
        return result;
    }
}
