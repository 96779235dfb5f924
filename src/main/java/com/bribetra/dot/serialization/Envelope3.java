/*
 * Envelope3 is a protobuf message with one optional nested Quad stored as field 1, plus any
 * unknown fields read from the wire. It comes as an immutable message class and a mutable nested
 * Builder. Parsing runs through the shared parser, which fills a fresh Builder. Builder.mergeFrom
 * reads tag 10 into a nested field builder, and buildPartial then hands the value to a new
 * Envelope3 through copyFieldsTo and assignContent. For output, getSerializedSize and writeTo emit
 * field 1 and then the unknown fields under the same null check, and the size and hash code are
 * cached after their first computation. Inside the Builder, presence is bit 0x1 of bitField0_, and
 * the value lives either in content_ or, once created, in contentBuilder_.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UninitializedMessageException;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import strings.E;

public final class Envelope3 extends
        GeneratedMessageV3 implements
        EnvelopeOrBuilder {

    /**
     * This is the wire field number of content. Combined with wire type 2 (length-delimited), it
     * gives the tag (1 << 3) | 2 = 10, which is the case matched in Builder.mergeFrom.
     */
    public static final int
            CONTENT_FIELD_NUMBER = 1;

    static {
        // Static initializers run in textual order, so this call runs before defaultInstance and
        // parser below are created.
        E.a(Envelope3.class, 892);
    }

    /**
     * This is the shared empty message. Its content_ stays null, so hasContent is false, and
     * newBuilder and toBuilder recognise it so they can skip merging.
     */
    private static final Envelope3
            defaultInstance = new Envelope3();

    /**
     * Every parseFrom overload uses this single parser. It fills a fresh Builder and returns
     * buildPartial, so on its own it performs no initialization check.
     */
    private static final Parser<Envelope3>
            parser = new AbstractParser<Envelope3>() {
        @Override
        public Envelope3 parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                // This reads tags until the end of input or an end-group tag, merging field 1 into
                // the builder.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On any failure, the thrown exception carries whatever was parsed so far, so
                // callers can inspect the partial message. UninitializedMessageException and plain
                // IOException are first converted to InvalidProtocolBufferException.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    private static final long serialVersionUID = 0L;

    /**
     * Builder.copyFieldsTo sets a built message's content through this method. Passing null leaves
     * field 1 absent.
     */
    static void assignContent(Envelope3 message, Quad content) {
        message.content_ = content;
    }

    public static Parser<Envelope3> parser() {
        return parser;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors3.descriptor1;
    }


    /**
     * Only Builder.buildPartial calls this constructor. The superclass constructor takes the
     * builder's unknown fields, and copyFieldsTo sets the content afterwards.
     */
    private Envelope3(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static Envelope3 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * defaultInstance.toBuilder() takes its default-instance branch, so this always returns a new,
     * empty Builder.
     */
    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }


    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * This creates an empty message with content_ left null. It is used for defaultInstance and
     * newInstance.
     */
    private Envelope3() {
    }

    /**
     * Each parseFrom overload delegates to the shared parser, whose parseFrom runs
     * parsePartialFrom and then rejects uninitialized results.
     */
    public static Envelope3 parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static Envelope3 parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static Envelope3 parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static Envelope3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    public static Envelope3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parser.parseFrom(data);
    }

    public static Envelope3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parser.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream-based variants go through parseWithIOException, so read errors surface as
     * IOException instead of being wrapped.
     */
    public static Envelope3 parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(parser, input);
    }

    public static Envelope3 parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(parser, input, extensionRegistry);
    }

    /**
     * The delimited variants read a varint length prefix first, which lets several messages be
     * written back to back on one stream.
     */
    public static Envelope3 parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(parser, input);
    }

    public static Envelope3 parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static Envelope3 parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(parser, input);
    }

    public static Envelope3 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(parser, input, extensionRegistry);
    }

    /**
     * This starts from an empty builder and merges prototype into it, so the builder begins with
     * prototype's content and unknown fields.
     */
    public static Builder newBuilder(Envelope3 prototype) {
        return newBuilder().mergeFrom(prototype);
    }


    @Override
    public Envelope3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * The returned builder is tied to a parent builder, so its changes are reported upward when
     * this message is nested inside another.
     */
    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }


    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Envelope3();
    }

    @Override
    public Parser<Envelope3> getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation. Caching is valid because a built
        // message never changes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // An absent field adds nothing, while a present one adds its tag, a length varint and the
        // Quad's own size. For example, content with only left set is 9 bytes, giving 1 + 1 + 9 =
        // 11 plus the unknown fields.
        if (content_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getContent());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Null means field 1 is absent. getSerializedSize, writeTo, equals and hashCode all use this
     * null check for presence, while getContent never returns null.
     */
    private Quad content_;
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public boolean hasContent() {
        return content_ != null;
    }

    /**
     * This returns Quad.defaultInstance when content is absent, so the result cannot tell absence
     * apart from an empty Quad; hasContent makes that distinction.
     */
    public Quad getContent() {
        return content_ == null ? Quad.defaultInstance : content_;
    }

    public BoxMessageOrBuilder getContentOrBuilder() {
        return content_ == null ? Quad.defaultInstance : content_;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are handed to the base class comparison.
        if (!(obj instanceof Envelope3)) {
            return super.equals(obj);
        }
        Envelope3 other = (Envelope3) obj;

        // Presence is compared before values. An envelope whose content is set to
        // Quad.defaultInstance therefore differs from one with content unset, even though
        // getContent returns equal Quads for both.
        if (hasContent() != other.hasContent()) return false;
        if (hasContent()) {
            if (!getContent()
                    .equals(other.getContent())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 marks the hash as not yet computed, so a hash that genuinely comes out as 0
        // is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Only present content is mixed in, which matches equals: equals ignores content when
        // neither side has it.
        if (hasContent()) {
            hash = IntMath.multiplyAddScale(hash, 37, 1, 53) + getContent().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the shared reflection table to Envelope3 and its
        // Builder on first use, and the Builder returns the same table.
        return ProtoDescriptors3
                .accessorTable1
                .ensureFieldAccessorsInitialized(
                        Envelope3.class, Builder.class);
    }


    /**
     * Returns the {@link UnknownFieldSet} for this message.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }


    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {

        // This follows the same order and null check as getSerializedSize. The two must stay in
        // step, because the precomputed size becomes the length prefix when this message is nested
        // in another.
        if (content_ != null) {
            output.writeMessage(1, getContent());
        }

        getUnknownFields().writeTo(output);

    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No required fields are checked, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder; any other
        // message is merged into a fresh one.
        return this == defaultInstance
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Mutable builder for Envelope3. content_ holds the value until getContentFieldBuilder creates
     * contentBuilder_; after that, content_ is null and contentBuilder_ alone holds the value.
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements EnvelopeOrBuilder {
        private SingleFieldBuilderV3<Quad, BoxMessageBuilder, BoxMessageOrBuilder> contentBuilder_;
        /**
         * When bit 0x00000001 is set, content is present, even if content_ is null because the
         * value sits in contentBuilder_.
         */
        private int bitField0_;
        private Quad content_;

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoDescriptors3.descriptor1;
        }

        @Override
        public Envelope3 build() {
            // Envelope3.isInitialized always returns true, so no exception is thrown here.
            Envelope3 result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Envelope3 buildPartial() {
            Envelope3 result = new Envelope3(this);
            // copyFieldsTo runs only when a presence bit is set. With no bit set, the result keeps
            // content_ null and has no field 1.
            if (bitField0_ != 0) {
                copyFieldsTo(result);
            }
            onBuilt();
            return result;
        }

        private Builder() {
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
            // This override and the other one-line overrides only narrow the return type to
            // Builder for call chaining; the behaviour is the base class's.
            return (Builder)
                    super.addRepeatedField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder)
                    super.clearField(field);
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field, Object value) {
            return (Builder)
                    super.setField(field, value);
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        private void copyFieldsTo(Envelope3 result) {
            if ((bitField0_ & 0x00000001) != 0) {
                // The nested builder's built value is used when that builder exists; otherwise
                // content_ is used.
                Envelope3.assignContent(result, contentBuilder_ == null
                        ? content_ : contentBuilder_.build());
            }
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder)
                    super.setRepeatedField(field, index, value);
        }

        public Builder setContent(Quad value) {
            if (contentBuilder_ == null) {
                // Null is rejected only when no nested builder exists. Otherwise the value
                // replaces the nested builder's message. In both cases the presence bit is set and
                // onChanged notifies any parent.
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
            } else {
                contentBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder)
                    super.clearOneof(oneof);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder)
                    super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return (Builder)
                    super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            // Presence is reset and the stored value dropped. dispose detaches the nested builder,
            // so it no longer reports changes to this builder.
            content_ = null;
            if (contentBuilder_ != null) {
                contentBuilder_.dispose();
                contentBuilder_ = null;
            }
            return this;
        }

        @Override
        public Builder clone() {
            return (Builder)
                    super.clone();
        }

        @Override
        public Builder mergeFrom(Message child) {
            // An Envelope3 takes the field-aware merge below, and any other Message falls back to
            // the base class's reflective merge.
            if (child instanceof Envelope3) {
                return mergeFrom((Envelope3) child);
            }
            super.mergeFrom(child);
            return this;
        }

        public Builder mergeFrom(Envelope3 other) {
            // Merging the default instance is a no-op. Present content goes through mergeContent,
            // so it is combined with existing content rather than substituted for it.
            if (other == getDefaultInstance()) return this;
            if (other.hasContent()) {
                mergeContent(other.getContent());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public Builder setContent(BoxMessageBuilder builderForValue) {
            if (contentBuilder_ == null) {
                // builderForValue is built once at call time, so later edits to that builder do
                // not reach this one.
                content_ = ((Quad) builderForValue.build());
            } else {
                contentBuilder_.setMessage((Quad) builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite registry)
                throws java.io.IOException {
            // A null registry is rejected before any input is read.
            if (registry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The bytes are read into the nested builder. If field 1 appears
                            // twice, the two Quads are merged instead of the second replacing the
                            // first.
                            input.readMessage(
                                    getContentFieldBuilder().getBuilder(),
                                    registry);
                            bitField0_ |= 0x00000001;

                            break;
                        }
                        default: {
                            // Unrecognised tags are kept among the unknown fields. False comes
                            // back for an end-group tag, which also stops reading.
                            if (!parseUnknownField(input,
                                    registry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException restores the underlying IOException, so callers see the
                // original read error.
                throw e.unwrapIOException();
            } finally {
                // This runs even when parsing fails, so a parent is notified of any fields merged
                // before the error.
                onChanged();
            }
            return this;
        }

        public Builder mergeContent(Quad value) {
            if (contentBuilder_ == null) {
                // Existing non-default content is merged through a nested builder that
                // getContentBuilder creates; when nothing is set, or only the default instance is,
                // value is stored as is. For example, after setContent(a), mergeContent(b)
                // combines a with b, while on a fresh builder it just stores b.
                if ((bitField0_ & 0x00000001) != 0 &&
                        content_ != null &&
                        content_ != Quad.defaultInstance) {
                    getContentBuilder().mergeFrom(value);
                } else {
                    content_ = value;
                }
            } else {
                contentBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder clearContent() {
            // Only field 1 is cleared; the unknown fields stay.
            bitField0_ = (bitField0_ & ~0x00000001);
            content_ = null;
            if (contentBuilder_ != null) {
                contentBuilder_.dispose();
                contentBuilder_ = null;
            }
            onChanged();
            return this;
        }

        @Override
        public Envelope3 getDefaultInstanceForType() {
            return Envelope3.getDefaultInstance();
        }

        public Quad getContent() {
            // Once the nested builder exists, content_ is null, so the value is read through the
            // builder.
            if (contentBuilder_ == null) {
                return content_ == null ? Quad.defaultInstance : content_;
            } else {
                return contentBuilder_.getMessage();
            }
        }

        public BoxMessageBuilder getContentBuilder() {
            // Content is marked present even if the caller never edits the returned builder. The
            // built envelope then carries a Quad, possibly an empty one, and writes field 1.
            bitField0_ |= 0x00000001;
            onChanged();
            return (BoxMessageBuilder)
                    getContentFieldBuilder().getBuilder();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ProtoDescriptors3.descriptor1;
        }

        public BoxMessageOrBuilder getContentOrBuilder() {
            // When a nested builder exists, its live view is returned, which avoids a build.
            if (contentBuilder_ != null) {
                return contentBuilder_.getMessageOrBuilder();
            } else {
                return content_ == null ? Quad.defaultInstance : content_;
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoDescriptors3
                    .accessorTable1
                    .ensureFieldAccessorsInitialized(
                            Envelope3.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder always counts as complete.
            return true;
        }

        public boolean hasContent() {
            // Presence is read from the bit rather than from content_, because content_ is null
            // once the nested builder takes over.
            return ((bitField0_ & 0x00000001) != 0);
        }

        private SingleFieldBuilderV3<Quad, BoxMessageBuilder, BoxMessageOrBuilder> getContentFieldBuilder() {
            // The nested builder is created lazily, seeded with the current value and attached to
            // this builder's parent-for-children, so nested edits mark this builder as changed.
            // content_ is cleared afterwards, leaving contentBuilder_ as the only holder of the
            // value.
            if (contentBuilder_ == null) {
                contentBuilder_ = new SingleFieldBuilderV3<>(
                        getContent(),
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            return contentBuilder_;
        }
    }
}
