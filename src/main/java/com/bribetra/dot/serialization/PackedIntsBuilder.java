/*
 * Builds PackedIntsMessage values that hold one repeated int32 field. Values can come from lists,
 * from other messages or from a protobuf stream, which may carry plain varints or a packed run.
 * The builder and the messages it builds share one IntList on a copy-on-write basis. Bit 0 of
 * bitField0 records whether the builder owns a private mutable copy. Every mutation goes through
 * ensureValuesIsMutable first. buildPartial freezes the list, hands it to the message and clears
 * the bit, so the next edit copies the list instead of changing a built message.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Internal;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;

public final class PackedIntsBuilder extends GeneratedMessageV3.Builder<PackedIntsBuilder> implements MessageOrBuilder {
    /**
     * Bit 0 set means values is a mutable copy owned only by this builder, and clear means it may
     * be shared or immutable; no other bits are used here.
     */
    public int bitField0;
    public Internal.IntList values;

    public PackedIntsBuilder() {
        super();
        this.values = PackedIntsMessage.newValues();
    }

    public PackedIntsBuilder(final GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.values = PackedIntsMessage.newValues();
    }

    /**
     * Freezes the list only if this builder owns it. Clearing the bit afterwards forces a fresh
     * copy on the next mutation, so the returned message never sees later edits.
     */
    private PackedIntsMessage buildPartial0(final PackedIntsMessage packedIntsMessage) {
        final int bitField0 = this.bitField0;
        if ((bitField0 & 0x1) != 0x0) {
            this.values.makeImmutable();
            this.bitField0 &= 0xFFFFFFFE;
        }
        packedIntsMessage.values = this.values;
        return packedIntsMessage;
    }

    /**
     * Copy-on-write guard: the first mutation after construction, build or merge copies the shared
     * list; later mutations reuse the copy while bit 0 stays set.
     */
    public final void ensureValuesIsMutable() {
        if ((this.bitField0 & 0x1) == 0x0) {
            this.values = PackedIntsMessage.copyValues(this.values);
            this.bitField0 |= 0x1;
        }
    }

    @Override
    public final PackedIntsBuilder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
        return super.addRepeatedField(fieldDescriptor, o);
    }

    /**
     * The list is copied if needed before the elements are appended, and listeners are then told
     * the builder changed.
     */
    public final void addAllValues(final List list) {
        this.ensureValuesIsMutable();
        com.bribetra.dot.protobuf.AbstractMessageLite.Builder.addAll((Iterable)list, (List)this.values);
        this.onChanged();
    }

    @Override
    public final PackedIntsMessage build() {
        // isInitialized is always true for this message, so in practice this never throws.
        final PackedIntsMessage buildPartial = this.buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public final PackedIntsMessage buildPartial() {
        // The constructor leaves values unset; buildPartial0 fills it with the builder's list,
        // which becomes shared with the message.
        final PackedIntsMessage originalMessage = new PackedIntsMessage(this);
        this.buildPartial0(originalMessage);
        this.onBuilt();
        return originalMessage;
    }

    @Override
    public final PackedIntsBuilder clear() {
        super.clear();
        this.bitField0 = 0;
        // Resets to the shared empty list with bit 0 clear, so the next add makes a fresh mutable
        // copy.
        this.values = PackedIntsMessage.defaultValues();
        return this;
    }

    @Override
    public final PackedIntsBuilder clearField(final Descriptors.FieldDescriptor fieldDescriptor) {
        return super.clearField(fieldDescriptor);
    }

    @Override
    public final PackedIntsBuilder clearOneof(final Descriptors.OneofDescriptor oneofDescriptor) {
        return super.clearOneof(oneofDescriptor);
    }

    @Override
    public final PackedIntsBuilder clone() {
        return super.clone();
    }

    @Override
    public final PackedIntsMessage getDefaultInstanceForType() {
        return PackedIntsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return PackedIntsDescriptors.descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PackedIntsDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(PackedIntsMessage.class, PackedIntsBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The type has no required fields, so a builder is always complete.
        return true;
    }

    @Override
    public final PackedIntsBuilder mergeFrom(final com.bribetra.dot.protobuf.Message message) {
        if (message instanceof PackedIntsMessage) {
            return this.mergeFrom((PackedIntsMessage)message);
        }
        super.mergeFrom(message);
        return this;
    }

    public final PackedIntsBuilder mergeFrom(final PackedIntsMessage packedIntsMessage) {
        // Merging the default instance is a no-op and skips even the unknown-field merge.
        if (packedIntsMessage == PackedIntsMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if (!packedIntsMessage.values.isEmpty()) {
            if (this.values.isEmpty()) {
                // When this builder is empty, it adopts the other message's list without copying
                // and marks it shared. For example, merging [1, 2] into an empty builder shares
                // that list, and a later add copies it first.
                this.values = packedIntsMessage.values;
                this.bitField0 &= 0xFFFFFFFE;
            }
            else {
                this.ensureValuesIsMutable();
                this.values.addAll(packedIntsMessage.values);
            }
            this.onChanged();
        }
        super.mergeUnknownFields(packedIntsMessage.getUnknownFields());
        this.onChanged();
        return this;
    }

    @Override
    public final PackedIntsBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Fails with a NullPointerException on a null registry before any bytes are read.
        extensionRegistryLite.getClass();
        try {
            boolean done = false;
            while (!done) {
                final int tag = codedInputStream.readTag();
                // Tag 8 is field 1 sent as a single varint and tag 10 is field 1 as a packed
                // length-delimited run, so both forms append to the same list. Tag 0 marks end of
                // input. parseUnknownField returning false (an end-group tag) also stops the loop;
                // any other unknown field is kept.
                if (tag == 8) {
                    final int int32 = codedInputStream.readInt32();
                    this.ensureValuesIsMutable();
                    this.values.addInt(int32);
                }
                else if (tag == 10) {
                    // packed encoding: length-delimited run of varints
                    final int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                    this.ensureValuesIsMutable();
                    while (codedInputStream.getBytesUntilLimit() > 0) {
                        this.values.addInt(codedInputStream.readInt32());
                    }
                    codedInputStream.popLimit(pushLimit);
                }
                else if (tag == 0 || !this.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                    done = true;
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Rethrows the underlying IOException if one was wrapped, otherwise the protobuf
            // exception itself.
            throw ex.unwrapIOException();
        }
        finally {
            // Runs even when parsing fails, so listeners see the values read before the error.
            this.onChanged();
        }
        return this;
    }

    @Override
    public final PackedIntsBuilder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final PackedIntsBuilder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
        return super.setField(fieldDescriptor, o);
    }

    @Override
    public final PackedIntsBuilder setRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final int n, final Object o) {
        return super.setRepeatedField(fieldDescriptor, n, o);
    }

    @Override
    public final PackedIntsBuilder setUnknownFields(final UnknownFieldSet set) {
        return super.setUnknownFields(set);
    }
}
