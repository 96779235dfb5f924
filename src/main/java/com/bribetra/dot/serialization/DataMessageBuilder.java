/*
 * Builds BytesMessage2 instances that carry one bytes field, which is field 1 on the wire. The
 * value can arrive through setData, through mergeMessage from another BytesMessage2, or by parsing
 * a CodedInputStream, and each of these paths stores it in data and sets bit 0x1 of presenceBits.
 * buildPartial copies data into a new message only when that bit is set, and build adds the
 * initialization check on top of it. The remaining overrides pass reflective, descriptor-driven
 * edits to the superclass, which finds fields through the descriptor and accessor table of
 * ProtoDescriptors4.
 */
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

public final class DataMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 0x1 records that data was explicitly set. setData and stream parsing set it, and clear
     * resets the whole mask to 0.
     */
    public int presenceBits;
    public ByteString data = ByteString.EMPTY;

    public DataMessageBuilder() {}

    @Override
    public final BytesMessage2 build() {
        BytesMessage2 message = buildPartial();
        if (!message.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        // This override, like the other reflective ones, delegates to the superclass and narrows
        // the result. The cast relies on the superclass returning this same builder.
        return (DataMessageBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (DataMessageBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return BytesMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (DataMessageBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor,
            int index, Object obj) {
        return (DataMessageBuilder) super.setRepeatedField(fieldDescriptor, index, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DataMessageBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (DataMessageBuilder) super.clearOneof(oneofDescriptor);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (DataMessageBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    /**
     * A builder created with a parent is nested inside another builder, so its onChanged calls let
     * that parent know it was modified.
     */
    public DataMessageBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (DataMessageBuilder) super.clone();
    }

    public final DataMessageBuilder setData(ByteString value) {
        Objects.requireNonNull(value);
        data = value;
        presenceBits |= 0x1;
        onChanged();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        presenceBits = 0;
        data = ByteString.EMPTY;
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof BytesMessage2) {
            return mergeMessage((BytesMessage2) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public final DataMessageBuilder mergeMessage(BytesMessage2 dataMessage) {
        // Merging the shared default instance does nothing at all, and even the unknown-field
        // merge and the change notification are skipped.
        if (dataMessage == BytesMessage2.DEFAULT_INSTANCE) {
            return this;
        }
        // Data is copied only when it is not the shared EMPTY constant, which is a reference
        // check. Merging a message whose data was never set therefore keeps the builder's current
        // value.
        if (dataMessage.data != ByteString.EMPTY) {
            setData(dataMessage.data);
        }
        mergeUnknownFields(dataMessage.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public final DataMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        Objects.requireNonNull(extensionRegistryLite);
        boolean done = false;
        
        while (!done) {
            try {
                try {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                        continue;
                    }
                    
                    // Tag 10 is field number 1 with wire type 2 (1 << 3 | 2 = 10), the
                    // length-delimited bytes field. The value is stored directly, and onChanged is
                    // deferred until the loop ends.
                    if (tag == 10) {
                        data = codedInputStream.readBytes();
                        presenceBits |= 0x1;
                        continue;
                    }
                    
                    // Any other tag is kept as an unknown field. A false result, such as for an
                    // end-group tag, stops parsing without an error.
                    if (parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        continue;
                    }

                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException returns the underlying IOException when the protobuf
                    // exception wraps one, and otherwise returns the exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields already read stay in the builder, so the parent is still notified before
                // the failure propagates.
                onChanged();
                throw e;
            }
        }
        onChanged();
        return this;
    }

    @Override
    public final BytesMessage2 buildPartial() {
        BytesMessage2 message = new BytesMessage2(this);
        // When the bit is clear, the builder's value is not copied, and the message keeps whatever
        // its constructor assigned to data.
        if (presenceBits != 0) {
            if ((presenceBits & 0x1) != 0) {
                message.data = data;
            }
        }
        onBuilt();
        return message;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.descriptor0;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // This must name the same ProtoDescriptors4 message as getDescriptorForType, so that
        // reflective setField and clearField calls resolve to this builder's accessors.
        return ProtoDescriptors4.accessors0.ensureFieldAccessorsInitialized(BytesMessage2.class, (Class) DataMessageBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Returns true unconditionally, so the check in build depends only on the built message's
        // own isInitialized.
        return true;
    }
}
