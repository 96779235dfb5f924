/*
 * Protobuf message with four optional submessage fields: imageInfo (field 1), sourceInfo (2),
 * extras (3) and header (4). The first three count as present when non-null. Header presence is
 * bit 1 of presence, and a set bit with a null header is read as the default BytesMessage. equals,
 * hashCode, getSerializedSize and writeTo all apply the same presence rules, so they agree on
 * which fields exist. Size and hash are cached in memoized fields after the first computation.
 * Builders are ProtoBuilder instances and parsing goes through EnvelopeParser2.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class TemplateRecord extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty instance. toBuilder and newBuilderForType rely on it, and equals uses the
     * matching default instances of the field types.
     */
    public static final TemplateRecord DEFAULT_INSTANCE = new TemplateRecord();
    public static final EnvelopeParser2 PARSER = new EnvelopeParser2();
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized and 0
     * means not initialized.
     */
    public byte initialized;
    public Payload extras;
    public BytesMessage2 imageInfo;
    public BytesMessage header;
    /**
     * Bit 0x1 records whether header is set; the other fields use null instead.
     */
    public int presence;
    public BytesMessage2 sourceInfo;

    public TemplateRecord(ProtoBuilder builder) {
        super(builder);
        // The cache is reset so that isInitialized evaluates again for a message made from a
        // builder.
        this.initialized = -1;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public TemplateRecord() {
        this.initialized = -1;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new ProtoBuilder(parent);
    }

    public static boolean useFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final ProtoBuilder toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh builder without the merge
        // step.
        return this == DEFAULT_INSTANCE ? new ProtoBuilder() : new ProtoBuilder().mergeFrom(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TemplateRecord)) {
            // A non-TemplateRecord argument is handed to the superclass comparison instead of
            // returning false here.
            return super.equals(obj);
        }
        TemplateRecord extension = (TemplateRecord) obj;
        BytesMessage2 message = this.imageInfo;
        // Presence is compared first, so one side null and the other not is unequal. The default
        // fallback on the right is only reached when both are non-null.
        if ((message != null) != (extension.imageInfo != null)) {
            return false;
        }
        if (message != null) {
            if (!message.equals(extension.imageInfo == null ? BytesMessage2.DEFAULT_INSTANCE : extension.imageInfo)) {
                return false;
            }
        }
        BytesMessage2 message2 = this.sourceInfo;
        if ((message2 != null) != (extension.sourceInfo != null)) {
            return false;
        }
        if (message2 != null) {
            if (!message2.equals(extension.sourceInfo == null ? BytesMessage2.DEFAULT_INSTANCE : extension.sourceInfo)) {
                return false;
            }
        }
        // Header is compared by its presence bit, not by null. With the bit set, a null header on
        // either side stands for the default BytesMessage.
        boolean hasHeader = (this.presence & 1) != 0;
        if (hasHeader != ((extension.presence & 1) != 0)) {
            return false;
        }
        if (hasHeader) {
            BytesMessage bytesMessage = this.header == null ? BytesMessage.DEFAULT_INSTANCE : this.header;
            if (!bytesMessage.equals(extension.header == null ? BytesMessage.DEFAULT_INSTANCE : extension.header)) {
                return false;
            }
        }
        Payload wiredError = this.extras;
        if ((wiredError != null) != (extension.extras != null)) {
            return false;
        }
        if (wiredError != null) {
            if (!wiredError.equals(extension.extras == null ? Payload.defaultInstance : extension.extras)) {
                return false;
            }
        }
        // Two messages with equal known fields still differ if their unknown fields differ.
        if (!this.unknownFields.equals(extension.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not computed; after the first call the cached value is returned.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int packageSize = 0;
        if (this.imageInfo != null) {
            // Each present field adds its tag, length and body via computeMessageSize with its
            // field number, matching what writeTo emits.
            packageSize = CodedOutputStream.computeMessageSize(1, this.imageInfo);
        }
        if (this.sourceInfo != null) {
            packageSize += CodedOutputStream.computeMessageSize(2, this.sourceInfo);
        }
        if (this.extras != null) {
            packageSize += CodedOutputStream.computeMessageSize(3, this.extras);
        }
        if ((1 & this.presence) != 0) {
            BytesMessage bytesMessage = this.header;
            packageSize += CodedOutputStream.computeMessageSize(4, bytesMessage == null ? BytesMessage.DEFAULT_INSTANCE : bytesMessage);
        }
        // Unknown fields are counted too, because writeTo also emits them.
        packageSize += this.unknownFields.getSerializedSize();
        this.memoizedSize = packageSize;
        return packageSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final int hashCode() {
        // 0 marks the hash as not computed, so a hash that really is 0 is recomputed on every
        // call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the descriptor hash plus 779. Each present field is then folded in with its
        // field number.
        i = ProtoDescriptors.messageDescriptor.hashCode() + 779;
        if (this.imageInfo != null) {
            i = IntMath.multiplyAddScale(i, 37, 1, 53) + this.imageInfo.hashCode();
        }
        if (this.sourceInfo != null) {
            i = IntMath.multiplyAddScale(i, 37, 2, 53) + this.sourceInfo.hashCode();
        }
        // Header (field 4) is folded in before extras (field 3). Changing this order changes every
        // hash value.
        if ((this.presence & 1) != 0) {
            BytesMessage bytesMessage = this.header;
            i = IntMath.multiplyAddScale(i, 37, 4, 53) + (bytesMessage == null ? BytesMessage.DEFAULT_INSTANCE : bytesMessage).hashCode();
        }
        if (this.extras != null) {
            i = IntMath.multiplyAddScale(i, 37, 3, 53) + this.extras.hashCode();
        }
        // Unknown fields are mixed in last, so messages that differ only there usually hash
        // differently.
        i = (29 * i) + this.unknownFields.hashCode();
        this.memoizedHashCode = i;
        return i;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Links the descriptor's field accessors to this class and ProtoBuilder for reflective
        // field access.
        return ProtoDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(TemplateRecord.class, ProtoBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked here: the first call caches 1 and returns true.
        byte b = this.initialized;
        if (b == (byte) 1) {
            return true;
        }
        if (b == (byte) 0) {
            return false;
        }
        this.initialized = (byte) 1;
        return true;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TemplateRecord();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, 1 to 4, followed by unknown fields, using
        // the same presence tests as getSerializedSize.
        if (this.imageInfo != null) {
            output.writeMessage(1, this.imageInfo);
        }
        if (this.sourceInfo != null) {
            output.writeMessage(2, this.sourceInfo);
        }
        if (this.extras != null) {
            output.writeMessage(3, this.extras);
        }
        if ((1 & this.presence) != 0) {
            BytesMessage bytesMessage = this.header;
            output.writeMessage(4, bytesMessage == null ? BytesMessage.DEFAULT_INSTANCE : bytesMessage);
        }
        this.unknownFields.writeTo(output);
    }
}
