/*
 * Immutable protobuf message combining a repeated list of item messages (field 1) with an optional
 * footer, header and body (fields 2, 3 and 4). Presence is tracked two ways. The footer counts as
 * present when non-null. The header and body count only when bits 0x1 and 0x2 of bitField0_ are
 * set, and a set bit with a null reference stands for that type's default instance. writeTo,
 * getSerializedSize, equals and hashCode all apply these rules, and size and hash are cached once
 * computed.
 */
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

public final class RecordBundle extends
        GeneratedMessageV3 implements
        QuadOrBuilder {

    public static final RecordBundle DEFAULT_INSTANCE = new RecordBundle();

    /**
     * This is a raw list; each element is cast to MessageLite when written or sized, so a
     * non-message element fails with ClassCastException.
     */
    public List items;
    public Payload footer;
    public BytesMessage2 header;
    public BytesMessage body;

    /**
     * This constructor leaves items, footer, header and body null and bitField0_ at 0; writeTo and
     * getSerializedSize dereference items, so it must be assigned before either runs.
     */
    public RecordBundle(RecordBuilder4 builder) {
        super(builder);
    }

    public RecordBundle() {
        items = Collections.emptyList();
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new RecordBuilder4(parent);
    }

    /**
     * Both static methods return the same global flag.
     */
    public static boolean useFieldBuilders(){
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static boolean shouldUseFieldBuilders(){
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final RecordBuilder4 toBuilder() {
        // The default instance yields an empty builder directly; any other instance is copied in
        // through mergeFromRecord.
        return this == DEFAULT_INSTANCE
                ? new RecordBuilder4()
                : new RecordBuilder4().mergeFromRecord(this);
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return MessageDescriptors.firstMessageAccessorTable
                .ensureFieldAccessorsInitialized(RecordBundle.class, (Class) RecordBuilder4.class);
    }

    public static final MessageParser4 PARSER =
            new MessageParser4();

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        else if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {

        // Each item is written as its own field 1 entry, so an empty list writes nothing.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (MessageLite) items.get(i));
        }

        if (footer != null) {
            output.writeMessage(2, footer);
        }

        if (((bitField0_ & 0x00000001) != 0)) {
            // With the bit set but header null, an empty BytesMessage2 default is still written,
            // so presence survives a round trip.
            output.writeMessage(3, header == null ? BytesMessage2.DEFAULT_INSTANCE : header);
        }

        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(4, body == null ? BytesMessage.DEFAULT_INSTANCE : body);
        }

        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        // -1 means the size is not yet computed; the cached result assumes the fields no longer
        // change.
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, (MessageLite) items.get(i));
        }

        if (footer != null) {
            size += CodedOutputStream.computeMessageSize(2, footer);
        }

        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(3, header == null ? BytesMessage2.DEFAULT_INSTANCE : header);
        }

        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, body == null ? BytesMessage.DEFAULT_INSTANCE : body);
        }

        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecordBundle)) {
            return super.equals(obj);
        }
        RecordBundle other = (RecordBundle) obj;

        // Presence must match before values are compared; a header absent on both sides counts as
        // equal whatever reference is stored.
        if (((bitField0_ & 0x00000001) != 0) != ((other.bitField0_ & 0x00000001) != 0)) return false;
        if (((bitField0_ & 0x00000001) != 0)) {
            if (!(header == null ? BytesMessage2.DEFAULT_INSTANCE : header).equals(other.header == null ? BytesMessage2.DEFAULT_INSTANCE : other.header)) return false;
        }
        if (!items.equals(other.items)) return false;
        if (((bitField0_ & 0x00000002) != 0) != ((other.bitField0_ & 0x00000002) != 0)) return false;
        if (((bitField0_ & 0x00000002) != 0)) {
            if (!(body == null ? BytesMessage.DEFAULT_INSTANCE : body).equals(other.body == null ? BytesMessage.DEFAULT_INSTANCE : other.body)) return false;
        }
        if ((footer != null) != (other.footer != null)) return false;
        // The check above guarantees both footers are null or both non-null, so a non-null footer
        // here means both are present.
        if (footer != null && !footer.equals(other.footer == null ? Payload.defaultInstance : other.footer)) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        }

        hash = 779 + MessageDescriptors.firstMessageDescriptor.hashCode();

        if (((bitField0_ & 0x00000001) != 0)) {
            // Only present fields and a non-empty items list contribute, in the order header,
            // items, body, footer; each passes its field number (3, 1, 4 or 2) to
            // IntMath.multiplyAddScale with factors 37 and 53.
            hash = IntMath.multiplyAddScale(hash, 37, 3, 53) + (header == null ? BytesMessage2.DEFAULT_INSTANCE : header).hashCode();
        }

        if (items.size() > 0) {
            hash = IntMath.multiplyAddScale(hash, 37, 1, 53) + items.hashCode();
        }

        if (((bitField0_ & 0x00000002) != 0)) {
            hash = IntMath.multiplyAddScale(hash, 37, 4, 53) + (body == null ? BytesMessage.DEFAULT_INSTANCE : body).hashCode();
        }

        if (footer != null) hash = IntMath.multiplyAddScale(hash, 37, 2, 53) + java.util.Objects.hashCode(footer);

        // Unknown fields are mixed in last; a final hash of 0 is indistinguishable from the
        // uncomputed state.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public int bitField0_;

    /**
     * This stays -1 until isInitialized first runs, and that method only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final Object newInstance(
            UnusedPrivateParameter unused) {
        return new RecordBundle();
    }
}
