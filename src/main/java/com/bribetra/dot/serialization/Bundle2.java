/*
 * Holds a protobuf message with three optional sub-messages, and writes its equality, hashing,
 * size and wire output by hand. The sub-messages are data as field 1, detail as field 2 and
 * metadata as field 3. Data and detail count as present when their references are non-null, while
 * metadata is present when bit 1 of bitField_ is set, and a flagged but null metadata stands in as
 * BytesMessage.DEFAULT_INSTANCE. getSerializedSize and hashCode cache their results in the
 * inherited memo fields on first use, and writeTo must emit exactly the bytes getSerializedSize
 * counts. RecordBuilder supplies builders, either detached or attached to a parent.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Bundle2 extends GeneratedMessageV3
        implements BundleOrBuilder {
    /**
     * Shared empty message; toBuilder checks identity against it to skip a needless merge.
     */
    public static final Bundle2 defaultInstance = new Bundle2();
    public static final ResponseParser parser = new ResponseParser();
    /**
     * Bit 1 marks metadata_ as present; no other bit is read in this class.
     */
    public int bitField_;
    public BytesMessage2 data_;
    /**
     * Cached isInitialized answer: -1 not yet computed, 1 true, 0 false.
     */
    public byte initState;
    public Payload detail_;
    public BytesMessage metadata_;

    public Bundle2() {
        this.initState = -1;
    }

    public Bundle2(RecordBuilder builder) {
        super(builder);
        this.initState = -1;
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Bundle2();
    }

    public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RecordBuilder(parent);
    }

    public Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    public Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    public RecordBuilder toBuilder() {
        // The default instance has no fields to copy, so it gets a fresh builder; any other
        // instance is merged into a new one.
        return this == defaultInstance ? new RecordBuilder() : new RecordBuilder().mergeFrom(this);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another type are left to the superclass comparison rather than answered false
        // here.
        if (!(obj instanceof Bundle2)) {
            return super.equals(obj);
        }
        Bundle2 bundle2 = (Bundle2) obj;
        BytesMessage2 bytesMessage2 = this.data_;
        boolean hasData = bytesMessage2 != null;
        BytesMessage2 bytesMessage22 = bundle2.data_;
        // Data is set when non-null; a presence mismatch, or two set values that differ, makes the
        // messages unequal.
        if (hasData != (bytesMessage22 != null) || (bytesMessage2 != null && !bytesMessage2.equals(bytesMessage22 == null ? BytesMessage2.DEFAULT_INSTANCE : bundle2.data_))) {
            return false;
        }
        // Metadata presence comes from the bit, not from nullness, so a flagged but null metadata
        // compares as the default instance.
        boolean hasMetadata = (this.bitField_ & 1) != 0;
        if (hasMetadata != ((bundle2.bitField_ & 1) != 0)) {
            return false;
        }
        if (hasMetadata) {
            BytesMessage bytesMessage = this.metadata_;
            if (bytesMessage == null) {
                bytesMessage = BytesMessage.DEFAULT_INSTANCE;
            }
            BytesMessage bytesMessage3 = bundle2.metadata_;
            if (bytesMessage3 == null) {
                bytesMessage3 = BytesMessage.DEFAULT_INSTANCE;
            }
            if (!bytesMessage.equals(bytesMessage3)) {
                return false;
            }
        }
        Payload payload = this.detail_;
        boolean hasDetail = payload != null;
        Payload payload2 = bundle2.detail_;
        // Detail is compared like data, and unknown fields must match too, so messages differing
        // only in unrecognized wire data are unequal.
        return hasDetail == (payload2 != null) && (payload == null || payload.equals(payload2 == null ? Payload.defaultInstance : bundle2.detail_)) && this.unknownFields.equals(bundle2.unknownFields);
    }

    public Parser getParserForType() {
        return parser;
    }

    public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        // -1 means no size has been computed yet; once stored, the size is returned as is, so
        // fields must not change after the first call.
        if (memoizedSize != -1) {
            return memoizedSize;
        }

        BytesMessage2 data = this.data_;
        int size = 0;
        if (data != null) {
            // Each present field adds its tag plus its length-prefixed body; fields are counted in
            // the order 1, 2, 3 to match writeTo.
            size = CodedOutputStream.computeMessageSize(1, data);
        }
        Payload payload = this.detail_;
        if (payload != null) {
            size += CodedOutputStream.computeMessageSize(2, payload);
        }
        if ((this.bitField_ & 1) != 0) {
            BytesMessage bytesMessage = this.metadata_;
            if (bytesMessage == null) {
                bytesMessage = BytesMessage.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(3, bytesMessage);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public int hashCode() {
        int cachedHash = this.memoizedHashCode;
        // 0 doubles as "not computed", so a message whose hash works out to 0 recomputes it on
        // every call.
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Each present field mixes in as (h * 37 + field number) * 53 + field hash; with no fields
        // set the result is (descriptor hash + 779) * 29 + unknown-field hash. Metadata (3) is
        // mixed in before detail (2), so reordering these blocks changes every hash value.
        int hashCode2 = FileProto.messageDescriptor.hashCode() + 779;
        BytesMessage2 bytesMessage2 = this.data_;
        if (bytesMessage2 != null) {
            hashCode2 = (((hashCode2 * 37) + 1) * 53) + bytesMessage2.hashCode();
        }
        if ((this.bitField_ & 1) != 0) {
            int tagHash = (hashCode2 * 37) + 3;
            BytesMessage bytesMessage = this.metadata_;
            if (bytesMessage == null) {
                bytesMessage = BytesMessage.DEFAULT_INSTANCE;
            }
            hashCode2 = (tagHash * 53) + bytesMessage.hashCode();
        }
        if (this.detail_ != null) {
            hashCode2 = (((hashCode2 * 37) + 2) * 53) + this.detail_.hashCode();
        }
        int hashCode3 = (hashCode2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        return FileProto.fieldAccessorTable.ensureFieldAccessorsInitialized(Bundle2.class, (Class) RecordBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.initState;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // No field is checked, so the first call records true.
        this.initState = 1;
        return true;
    }

    /**
     * Writes fields in ascending field number, then unknown fields, byte for byte what
     * getSerializedSize counted.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        BytesMessage2 data = this.data_;
        if (data != null) {
            codedOutputStream.writeMessage(1, data);
        }
        Payload payload = this.detail_;
        if (payload != null) {
            codedOutputStream.writeMessage(2, payload);
        }
        if ((this.bitField_ & 1) != 0) {
            BytesMessage bytesMessage = this.metadata_;
            if (bytesMessage == null) {
                bytesMessage = BytesMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(3, bytesMessage);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    public static boolean shouldUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }
}
