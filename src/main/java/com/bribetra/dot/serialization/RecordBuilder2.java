/*
 * Builds RecordMessage values the way a protobuf message builder does: fields are filled by
 * setters, by merging another RecordMessage, or by reading tagged fields from a CodedInputStream,
 * and buildPartial copies them into a new RecordMessage. bitField0_ holds all of the builder's
 * state flags, for both list ownership and field presence. The three singular message fields and
 * the items list are held either in a plain field or in a lazily created field builder; creating
 * the field builder moves the plain value into it and nulls the field. Setters and merges call
 * onChanged so that a parent builder sees the edit.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.LazyStringArrayList;
import com.bribetra.dot.protobuf.LazyStringList;
import com.bribetra.dot.protobuf.MapEntry;
import com.bribetra.dot.protobuf.MapField;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.RepeatedFieldBuilderV3;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class RecordBuilder2 extends GeneratedMessageV3.Builder
        implements MessageOrBuilder {

    /**
     * Bit meanings: 0x1 names is a private mutable copy, 0x2 title set, 0x4 options set, 0x8
     * details set, 0x10 items is a private mutable copy, 0x20 entries touched, 0x40 payload set,
     * 0x80 extra set. buildPartial renumbers the presence bits into RecordMessage.presenceBits.
     */
    public int bitField0_;
    /**
     * Starts as the shared EMPTY list; ensureNamesIsMutable copies it before any add, so the
     * shared instance is never written to.
     */
    public LazyStringList names = LazyStringArrayList.EMPTY;
    public String title;
    /**
     * Plain holder for the options message; it is set to null once optionsBuilder is created, and
     * from then on optionsBuilder holds the value.
     */
    public Envelope options;
    public SingleFieldBuilderV3 optionsBuilder;
    public Quad details;
    public SingleFieldBuilderV3 detailsBuilder;
    /**
     * Starts as a shared immutable empty list that ensureItemsIsMutable replaces with an ArrayList
     * before adding; it stays null while itemsBuilder exists.
     */
    public List items;
    public RepeatedFieldBuilderV3 itemsBuilder;
    /**
     * Created on first mutable access by internalGetMutableEntries; while it is null, reads see an
     * empty map.
     */
    public MapField entries;
    public ByteString payload;
    public Response2 extra;
    public SingleFieldBuilderV3 extraBuilder;

    /**
     * Sets empty defaults for title, items and payload, then may create the nested field builders
     * eagerly.
     */
    public RecordBuilder2() {
        Integer.parseInt(NativeReporter.get(5315));
        title = StringsKt.decodeToString(new byte[0]);
        items =
                Collections.emptyList();
        payload = ByteString.EMPTY;
        maybeForceBuilderInitialization();
    }

    /**
     * Variant for a builder nested inside a parent builder; super(parent) links them so that
     * onChanged here can notify the parent.
     */
    public RecordBuilder2(
            final GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        Integer.parseInt(NativeReporter.get(5316));
        title = StringsKt.decodeToString(new byte[0]);
        items =
                Collections.emptyList();
        payload = ByteString.EMPTY;
        maybeForceBuilderInitialization();
    }

    /**
     * Creates all four nested field builders only when RecordMessage.shouldUseFieldBuilders() is
     * true; otherwise each one is created on first use by its getter or by stream parsing.
     */
    private void maybeForceBuilderInitialization() {
        if (RecordMessage.shouldUseFieldBuilders()) {
            getOptionsFieldBuilder();
            getDetailsFieldBuilder();
            getItemsFieldBuilder();
            getExtraFieldBuilder();
        }
    }

    @Override
    public final RecordBuilder2 clear() {
        super.clear();
        bitField0_ = 0;
        names = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        Integer.parseInt(NativeReporter.get(5317));
        title = StringsKt.decodeToString(new byte[0]);
        bitField0_ = (bitField0_ & ~0x00000002);
        options = null;
        if (optionsBuilder != null) {
            optionsBuilder.dispose();
            optionsBuilder = null;
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        details = null;
        if (detailsBuilder != null) {
            detailsBuilder.dispose();
            detailsBuilder = null;
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        // When itemsBuilder exists it owns the list, so items stays null and only the builder's
        // contents are emptied.
        if (itemsBuilder == null) {
            items = Collections.emptyList();
        } else {
            items = null;
            itemsBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        internalGetMutableEntries().clear();
        payload = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        extra = null;
        if (extraBuilder != null) {
            extraBuilder.dispose();
            extraBuilder = null;
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clone() {
        return (RecordBuilder2) super.clone();
    }

    @Override
    public final Descriptors.Descriptor
    getDescriptorForType() {
        return ProtoDescriptors6.firstDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return RecordMessage.DEFAULT_INSTANCE;
    }

    /**
     * Same as buildPartial, but throws when the built message reports itself as not initialized.
     */
    @Override
    public final RecordMessage build() {
        RecordMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final RecordMessage buildPartial() {
        RecordMessage result = new RecordMessage(this);
        // The snapshot is taken before the list steps below clear 0x1 and 0x10; the singular
        // checks read the snapshot.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            names = names.getUnmodifiableView();
            bitField0_ = (bitField0_ & ~0x00000001);
        }
        // The string list goes to result.items, and the message list below goes to result.values.
        result.items = names;
        if (itemsBuilder == null) {
            if (((bitField0_ & 0x00000010) != 0)) {
                items = Collections.unmodifiableList(items);
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.values = items;
        } else {
            result.values = itemsBuilder.build();
        }
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.label = title;
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                if (optionsBuilder == null) {
                    result.metadata = options;
                } else {
                    result.metadata = (Envelope) optionsBuilder.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                if (detailsBuilder == null) {
                    result.header = details;
                } else {
                    result.header = (Quad) detailsBuilder.build();
                }
                to_bitField0_ |= 0x00000004;
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                // Once the map is immutable, the next internalGetMutableEntries call in this
                // builder copies it, so the built message is not changed afterwards.
                result.mapField = internalGetEntries();
                result.mapField.makeImmutable();
            }
            if ((from_bitField0_ & 0x00000040) != 0) {
                result.payload = payload;
                to_bitField0_ |= 0x00000008;
            }
            if ((from_bitField0_ & 0x00000080) != 0) {
                if (extraBuilder == null) {
                    result.extra = extra;
                } else {
                    result.extra = (Response2) extraBuilder.build();
                }
                to_bitField0_ |= 0x00000010;
            }
            result.presenceBits |= to_bitField0_;
        }
        onBuilt();
        return result;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(
            final Descriptors.FieldDescriptor field) {
        return (RecordBuilder2) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(
            final Descriptors.OneofDescriptor oneof) {
        return (RecordBuilder2) super.clearOneof(oneof);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(
            final Descriptors.FieldDescriptor field,
            final Object value) {
        return (RecordBuilder2) super.setField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(
            final Descriptors.FieldDescriptor field,
            final int index,
            final Object value) {
        return (RecordBuilder2) super.setRepeatedField(field, index, value);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(
            final Descriptors.FieldDescriptor field,
            final Object value) {
        return (RecordBuilder2) super.addRepeatedField(field, value);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
        return (RecordBuilder2) super.setUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
        return (RecordBuilder2) super.mergeUnknownFields(unknownFields);
    }

    /**
     * A RecordMessage uses the typed field-by-field merge below; any other message goes through
     * the generic descriptor-based merge of the superclass.
     */
    @Override
    public final AbstractMessage.Builder mergeFrom(final Message other) {
        if (other instanceof RecordMessage) {
            return mergeFrom((RecordMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Merging the default instance does nothing. Repeated fields are appended, scalars present in
     * other overwrite, message fields merge recursively, map entries merge by key, payload is
     * replaced, and unknown fields are merged.
     */
    public final RecordBuilder2 mergeFrom(final RecordMessage other) {
        if (other == RecordMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if (!other.items.isEmpty()) {
            if (names.isEmpty()) {
                // This builder's list is empty, so other's list is shared without copying;
                // clearing 0x1 marks it as not owned, so a later add copies it first.
                names = other.items;
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                ensureNamesIsMutable();
                names.addAll(other.items);
            }
            onChanged();
        }
        if ((other.presenceBits & 0x00000001) != 0) {
            title = other.label;
            bitField0_ |= 0x00000002;
            onChanged();
        }
        if ((other.presenceBits & 0x00000002) != 0) {
            // A null message is replaced by the default instance so that mergeOptions never
            // receives null; the same pattern applies to header and extra below.
            Envelope metadata = other.metadata;
            if (metadata == null) {
                metadata = Envelope.defaultInstance;
            }
            mergeOptions(metadata);
        }
        if ((other.presenceBits & 0x00000004) != 0) {
            Quad header = other.header;
            if (header == null) {
                header = Quad.defaultInstance;
            }
            mergeDetails(header);
        }
        if (itemsBuilder == null) {
            if (!other.values.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.values;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(other.values);
                }
                onChanged();
            }
        } else {
            // If the builder holds nothing, it is disposed and other's list is adopted directly; a
            // new builder is created only when shouldUseFieldBuildersFlag() is true.
            if (!other.values.isEmpty()) {
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder.dispose();
                    itemsBuilder = null;
                    items = other.values;
                    bitField0_ = (bitField0_ & ~0x00000010);
                    itemsBuilder =
                            RecordMessage.shouldUseFieldBuildersFlag() ? getItemsFieldBuilder()
                                    : null;
                } else {
                    itemsBuilder.addAllMessages(other.values);
                }
            }
        }
        // Map entries are merged whether or not other has any, and the entries bit ends up set.
        internalGetMutableEntries().mergeFrom(other.getMapField());
        bitField0_ |= 0x00000020;
        if ((other.presenceBits & 0x00000008) != 0) {
            // addAllPayload replaces payload with other's bytes; it does not concatenate them.
            addAllPayload(other.payload);
        }
        if ((other.presenceBits & 0x00000010) != 0) {
            Response2 otherExtra = other.extra;
            if (otherExtra == null) {
                otherExtra = Response2.DEFAULT_INSTANCE;
            }
            mergeExtra(otherExtra);
        }
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until tag 0 or an end-group tag. Each tag is the field number shifted left by 3
     * plus the wire type, and every case here has wire type 2 (length-delimited): 10 is field 1,
     * 18 field 2, 34 field 4, 42 field 5, 50 field 6, 58 field 7, 66 field 8, 74 field 9. Unknown
     * tags are kept through parseUnknownField. A protocol error is rethrown as its underlying
     * IOException, and the finally block notifies the parent even after a partial read.
     */
    @Override
    public final RecordBuilder2 mergeFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected before anything is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The string must be valid UTF-8, otherwise the read throws.
                        String s = input.readStringRequireUtf8();
                        ensureNamesIsMutable();
                        names.add(s);
                        break;
                    }
                    case 18: {
                        title = input.readStringRequireUtf8();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 34: {
                        // Each map entry arrives as a small key/value message; put replaces an
                        // existing key, so for a repeated key the last one read wins.
                        MapEntry entry =
                                (MapEntry) input.readMessage(
                                        MapEntryDefaults.DEFAULT_ENTRY.getParserForType(),
                                        extensionRegistry);
                        internalGetMutableEntries().getMutableMap().put(
                                (String) entry.getKey(),
                                (PackedIntsMessage) entry.getValue());
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 42: {
                        RecordChunk m = (RecordChunk) input
                                .readMessage(RecordChunk.parser,
                                        extensionRegistry);
                        // The message is appended to whichever holder is active, the plain list or
                        // the field builder.
                        if (itemsBuilder == null) {
                            ensureItemsIsMutable();
                            items.add(m);
                        } else {
                            itemsBuilder.addMessage(m);
                        }
                        break;
                    }
                    case 50: {
                        // Parsing merges into the nested builder, so repeated occurrences of tag
                        // 50 merge into one options message instead of replacing it; tags 58 and
                        // 74 behave the same way.
                        input.readMessage(
                                getOptionsFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 58: {
                        input.readMessage(
                                getDetailsFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 66: {
                        // Each occurrence replaces the previous bytes, so the last one wins.
                        payload = input.readBytes();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 74: {
                        input.readMessage(
                                getExtraFieldBuilder().getBuilder(),
                                extensionRegistry);
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            onChanged();
        } // finally
        return this;
    }

    /**
     * Copy-on-write step: the list is copied only when bit 0x1 shows it is not yet owned, then the
     * bit is set.
     */
    private void ensureNamesIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
            names = new LazyStringArrayList(names);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Makes names a private copy first, then appends every element of values to it.
     */
    public final void addAllNames(List values) {
        ensureNamesIsMutable();
        AbstractMessageLite.Builder.addAll(
                values, names);
        onChanged();
    }

    /**
     * Setting bit 0x2 is what makes buildPartial copy title into the message.
     */
    public final void setTitle(String value) {
        title = value;
        bitField0_ |= 0x00000002;
        onChanged();
    }

    /**
     * Writes to whichever holder is active, so the plain field and the field builder never both
     * hold a value.
     */
    public final void setOptions(Envelope value) {
        if (optionsBuilder == null) {
            options = value;
        } else {
            optionsBuilder.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
    }

    /**
     * With no builder, if options is already set to a non-default value, getOptionsFieldBuilder
     * moves it into a new builder and value is merged field by field. Otherwise there is nothing
     * to merge into, so value simply replaces options. When a builder already exists, the merge
     * goes straight to it.
     */
    private void mergeOptions(Envelope value) {
        if (optionsBuilder == null) {
            if (((bitField0_ & 0x00000004) != 0)
                    && options != null
                    && options != Envelope.defaultInstance) {
                bitField0_ |= 0x00000004;
                onChanged();
                ((MetadataBuilder) getOptionsFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
                options = value;
            }
        } else {
            optionsBuilder.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
    }

    public final void setDetails(Quad value) {
        if (detailsBuilder == null) {
            details = value;
        } else {
            detailsBuilder.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        onChanged();
    }

    /**
     * Same merge rule as mergeOptions, applied to details and detailsBuilder.
     */
    private void mergeDetails(Quad value) {
        if (detailsBuilder == null) {
            if (((bitField0_ & 0x00000008) != 0)
                    && details != null
                    && details != Quad.defaultInstance) {
                bitField0_ |= 0x00000008;
                onChanged();
                ((BoxMessageBuilder) getDetailsFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
                details = value;
            }
        } else {
            detailsBuilder.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        onChanged();
    }

    /**
     * Copy-on-write for items, keyed on bit 0x10; it is used only when itemsBuilder is null.
     */
    private void ensureItemsIsMutable() {
        if ((bitField0_ & 0x00000010) == 0) {
            items = new ArrayList(items);
            bitField0_ |= 0x00000010;
        }
    }

    /**
     * With a field builder active, the messages are appended through it instead of the plain list.
     */
    public final void addAllItems(ArrayList values) {
        if (itemsBuilder == null) {
            ensureItemsIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, items);
            onChanged();
        } else {
            itemsBuilder.addAllMessages(values);
        }
    }

    /**
     * Rejects null and replaces payload with value, setting the presence bit that buildPartial
     * reads.
     */
    public final void addAllPayload(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        payload = value;
        bitField0_ |= 0x00000040;
        onChanged();
    }

    public final void setExtra(Response2 value) {
        if (extraBuilder == null) {
            extra = value;
        } else {
            extraBuilder.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        onChanged();
    }

    /**
     * Same merge rule as mergeOptions; the nested builder merges through
     * RecordBuilder3.mergeRecord.
     */
    private void mergeExtra(Response2 value) {
        if (extraBuilder == null) {
            if (((bitField0_ & 0x00000080) != 0)
                    && extra != null
                    && extra != Response2.DEFAULT_INSTANCE) {
                bitField0_ |= 0x00000080;
                onChanged();
                ((RecordBuilder3) getExtraFieldBuilder().getBuilder()).mergeRecord(value);
            } else {
                extra = value;
            }
        } else {
            extraBuilder.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        onChanged();
    }

    /**
     * Descriptor-based access to map fields: only field number 4 maps to entries, and this
     * read-only path never allocates. Any other number throws a RuntimeException whose message
     * ends with that number.
     */
    @Override
    public final MapField internalGetMapField(
            int number) {
        switch (number) {
            case 4:
                return internalGetEntries();
            default: {
                StringBuilder builder = new StringBuilder();
                int base = Integer.parseInt(NativeReporter.get(5318));
                byte plus17 = (byte) (base + 17);
                byte plus4 = (byte) (base + 4);
                byte plus15 = (byte) (base + 15);
                byte plus12 = (byte) (base + 12);
                byte plus7 = (byte) (base + 7);
                byte minus61 = (byte) (base - 61);
                byte plus16 = (byte) (base + 16);
                byte plus8 = (byte) (base + 8);
                String message = builder.append(StringsKt.decodeToString(new byte[]{(byte) (base - 20), plus17,
                        (byte) (base + 25), plus4, plus15, plus12, plus7, minus61, plus16, plus4, (byte) (base + 19),
                        minus61, (byte) (base + 9), plus12, plus8, plus15, plus7, minus61, plus17, (byte) (base + 24),
                        plus16, (byte) (base + 5), plus8, (byte) (base + 21), (byte) (base - 35),
                        minus61})).append(number).toString();
                throw new RuntimeException(message);
            }
        }
    }

    /**
     * Mutable version of the hook above; field 4 goes through internalGetMutableEntries, so it may
     * copy the map and mark this builder changed.
     */
    @Override
    public final MapField internalGetMutableMapField(
            int number) {
        switch (number) {
            case 4:
                return internalGetMutableEntries();
            default: {
                StringBuilder builder = new StringBuilder();
                int base = Integer.parseInt(NativeReporter.get(5319));
                byte plus55 = (byte) (base + 55);
                byte plus42 = (byte) (base + 42);
                byte plus53 = (byte) (base + 53);
                byte plus50 = (byte) (base + 50);
                byte plus45 = (byte) (base + 45);
                byte minus23 = (byte) (base - 23);
                byte plus54 = (byte) (base + 54);
                byte plus46 = (byte) (base + 46);
                String message = builder.append(StringsKt.decodeToString(new byte[]{(byte) (base + 18), plus55,
                        (byte) (base + 63), plus42, plus53, plus50, plus45, minus23, plus54, plus42, (byte) (base + 57),
                        minus23, (byte) (base + 47), plus50, plus46, plus53, plus45, minus23, plus55, (byte) (base + 62),
                        plus54, (byte) (base + 43), plus46, (byte) (base + 59), (byte) (base + 3),
                        minus23})).append(number).toString();
                throw new RuntimeException(message);
            }
        }
    }

    /**
     * The accessor table that descriptor-based field access uses, set up on first call for
     * RecordMessage and this builder type.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoDescriptors6.firstAccessorTable
                .ensureFieldAccessorsInitialized(RecordMessage.class, (Class) RecordBuilder2.class);
    }

    /**
     * Creates the builder on first call, seeded with the current options or with the default
     * instance when it is null. It then nulls options so the builder holds the value alone, and
     * passes this builder's parent link and isClean() state.
     */
    public final SingleFieldBuilderV3 getOptionsFieldBuilder() {
        if (optionsBuilder == null) {
            Envelope message = options;
            if (message == null) {
                message = Envelope.defaultInstance;
            }
            optionsBuilder = new
                    SingleFieldBuilderV3(message,
                    getParentForChildren(), isClean());
            options = null;
        }
        return optionsBuilder;
    }

    public final SingleFieldBuilderV3 getDetailsFieldBuilder() {
        if (detailsBuilder == null) {
            Quad message = details;
            if (message == null) {
                message = Quad.defaultInstance;
            }
            detailsBuilder = new SingleFieldBuilderV3(message,
                    getParentForChildren(), isClean());
            details = null;
        }
        return detailsBuilder;
    }

    /**
     * Passing bit 0x10 tells the repeated builder whether items is already a private copy it may
     * change in place; items is nulled afterwards.
     */
    private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
        if (itemsBuilder == null) {
            itemsBuilder = new RepeatedFieldBuilderV3(
                    items, ((bitField0_ & 0x00000010) != 0), getParentForChildren(),
                    isClean());
            items = null;
        }
        return itemsBuilder;
    }

    /**
     * Read-only access: returns a shared empty map field when entries is null, so reading never
     * creates one.
     */
    private MapField internalGetEntries() {
        if (entries == null) {
            return MapField.emptyMapField(MapEntryDefaults.DEFAULT_ENTRY);
        }
        return entries;
    }

    /**
     * Creates the map when absent and copies it when it is immutable (for example after
     * buildPartial). It then sets 0x20 and calls onChanged, so even fetching for mutation counts
     * as a change.
     */
    public final MapField internalGetMutableEntries() {
        if (entries == null) {
            entries = MapField.newMapField(MapEntryDefaults.DEFAULT_ENTRY);
        }
        if (!entries.isMutable()) {
            entries = entries.copy();
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return entries;
    }

    public final SingleFieldBuilderV3 getExtraFieldBuilder() {
        if (extraBuilder == null) {
            Response2 message = extra;
            if (message == null) {
                message = Response2.DEFAULT_INSTANCE;
            }
            extraBuilder = new SingleFieldBuilderV3(message,
                    getParentForChildren(), isClean());
            extra = null;
        }
        return extraBuilder;
    }

}
