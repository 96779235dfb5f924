/*
 * Protobuf message carrying an enum kind (field 1), an optional RecordMessage in a one-of slot
 * (field 3), a title with explicit presence (field 5) and notes (field 6), plus unknown fields.
 * Values enter through BundleBuilder or the parser and leave through writeTo. The skip rules in
 * writeTo match those in getSerializedSize, so the computed length equals the bytes written. Size,
 * hash code and the initialization check are memoized in fields, which stays correct only while
 * the message is not changed after the first call. Reflection goes through the accessor table in
 * ProtoDescriptors5, bound to this class and BundleBuilder.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

import strings.NativeReporter;

public final class Payload extends GeneratedMessageV3 implements EmptyMessageOrBuilder {
    public final static Payload defaultInstance = new Payload();
    public final static ExtraInfoParser parser = new ExtraInfoParser();

    /**
     * Both strings start as the empty string; title counts only while bit 0 of presenceBits is
     * set, while notes is treated as absent whenever it is empty.
     */
    public volatile String title;
    public volatile String notes;
    // 3 while payload holds a RecordMessage, 0 while unset
    public int payloadCase = 0;

    /**
     * Read by casting to RecordMessage wherever payloadCase is 3; with any other case it is
     * ignored.
     */
    public AbstractMessage payload;
    /**
     * -1 means not yet checked, 1 initialized, 0 not initialized; see isInitialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Enum number for field 1; it is left out of the encoding and the size when it equals
     * Code.DEFAULT's number.
     */
    public int kind;
    // bit 0 marks title as set
    public int presenceBits;

    /**
     * Constructs from a builder; presenceBits stays 0 and payloadCase stays 0 from their field
     * initializers.
     */
    public Payload(BundleBuilder builder) {
        super(builder);
        Integer.parseInt(NativeReporter.get(36365));
        title = "";
        Integer.parseInt(NativeReporter.get(36366));
        notes = "";
        memoizedIsInitialized = -1;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Message.Builder newBuilderForType() {
        // Goes through toBuilder, which for the default instance returns a fresh empty
        // BundleBuilder without merging.
        return defaultInstance.toBuilder();
    }

    @Override
    public Message.Builder newBuilderForType(BuilderParent builderParent) {
        // The parent lets a nested builder notify its enclosing builder of changes.
        return new BundleBuilder(builderParent);
    }

    /**
     * Used for defaultInstance and newInstance, so each such instance starts with kind 0, empty
     * strings, no presence bits and no payload.
     */
    public Payload() {
        Integer.parseInt(NativeReporter.get(36361));
        title = "";
        Integer.parseInt(NativeReporter.get(36362));
        notes = "";
        memoizedIsInitialized = -1;
        kind = 0;
        Integer.parseInt(NativeReporter.get(36363));
        title = "";
        Integer.parseInt(NativeReporter.get(36364));
        notes = "";
    }

    @Override
    public BundleBuilder toBuilder() {
        // Skipping the merge for the shared default instance avoids copying fields that are all at
        // their defaults anyway.
        return this == defaultInstance ? new BundleBuilder() : (new BundleBuilder()).mergeFromDetail(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Payload)) {
            return super.equals(obj);
        } else {
            Payload other = (Payload) obj;
            if (this.kind != other.kind) {
                return false;
            } else if ((0x1 & this.presenceBits) != (0x1 & other.presenceBits)) {
                return false;
            } else {
                if ((0x1 & this.presenceBits) != 0) {
                    String thisTitle = this.title;
                    if (thisTitle == null) {
                        thisTitle = ((ByteString) (Object) thisTitle).toStringUtf8();
                        this.title = thisTitle;
                    }

                    String otherTitle = other.title;
                    if (otherTitle == null) {
                        otherTitle = ((ByteString) (Object) otherTitle).toStringUtf8();
                        other.title = otherTitle;
                    }

                    if (!thisTitle.equals(otherTitle)) {
                        return false;
                    }
                }

                String thisNote = this.notes;
                if (thisNote == null) {
                    thisNote = ((ByteString) (Object) thisNote).toStringUtf8();
                    this.notes = thisNote;
                }

                String otherNote = other.notes;
                if (otherNote == null) {
                    otherNote = ((ByteString) (Object) otherNote).toStringUtf8();
                    other.notes = otherNote;
                }

                if (!thisNote.equals(otherNote)) {
                    return false;
                }

                // Payload cases are turned into Kind values so the cases can be compared before
                // the payloads themselves.
                Kind thisPayload;
                switch (this.payloadCase) {
                    case 0:
                        thisPayload = Kind.NOT_SET;
                        break;
                    case 3:
                        thisPayload = Kind.MESSAGE;
                        break;
                    default:
                        thisPayload = null;
                }

                Kind otherPayload;
                switch (other.payloadCase) {
                    case 0:
                        otherPayload = Kind.NOT_SET;
                        break;
                    case 3:
                        otherPayload = Kind.MESSAGE;
                        break;
                    default:
                        otherPayload = null;
                }

                // The RecordMessage comparison runs only for case 3, and by then the Kind check
                // has shown both sides hold case 3, so both casts read the stored payloads.
                return thisPayload.equals(otherPayload) && (this.payloadCase != 3 || (this.payloadCase == 3 ? (RecordMessage) this.payload : RecordMessage.DEFAULT_INSTANCE).equals(other.payloadCase == 3 ? (RecordMessage) other.payload : RecordMessage.DEFAULT_INSTANCE)) && this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public Parser getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed. Example: with only notes set to "ab", the
        // size is 1 tag byte (field 6, length-delimited) + 1 length byte + 2 data bytes = 4, plus
        // any unknown fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.kind != Code.DEFAULT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.kind);
            }

            if (this.payloadCase == 3) {
                size += CodedOutputStream.computeMessageSize(3, (RecordMessage) this.payload);
            }

            if ((0x1 & this.presenceBits) != 0) {
                size += GeneratedMessageV3.computeStringSize(5, this.title);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.notes)) {
                size += GeneratedMessageV3.computeStringSize(6, this.notes);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }


    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not computed, so a message whose hash happens to be 0 is recomputed on
        // every call. Each included field mixes in its number times 37 and its value times 53.
        // Title and payload join only under the same conditions equals uses, so equal messages
        // hash equally.
        int code = this.memoizedHashCode;
        if (code != 0) {
            return code;
        } else {
            code = 779 + ProtoDescriptors5.messageDescriptor.hashCode();
            code = (53 * ((37 * code) + 1) + this.kind);
            if ((0x1 & this.presenceBits) != 0) {
                code = 53 * ((37 * code) + 5) + this.title.hashCode();
            }

            code = 53 * ((37 * code) + 6) + this.notes.hashCode();
            if (this.payloadCase == 3) {
                code = 53 * ((37 * code) + 3) + (this.payloadCase == 3 ? (RecordMessage) this.payload : RecordMessage.DEFAULT_INSTANCE).hashCode();
            }

            code = 29 * code + this.unknownFields.hashCode();
            this.memoizedHashCode = code;
            return code;
        }
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared table to this class and BundleBuilder on the first call; later calls
        // return the already bound table.
        return ProtoDescriptors5.fieldAccessorTable.ensureFieldAccessorsInitialized(Payload.class, (Class) BundleBuilder.class);
    }

    @Override
    public boolean isInitialized() {
        // No field is checked, so the unknown state -1 resolves to 1, and the method returns true
        // unless the memo already holds 0.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new Payload();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.kind != Code.DEFAULT.getNumber()) {
            output.writeEnum(1, this.kind);
        }

        if (this.payloadCase == 3) {
            output.writeMessage(3, (RecordMessage) this.payload);
        }

        if ((0x1 & this.presenceBits) != 0) {
            GeneratedMessageV3.writeString(output, 5, this.title);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.notes)) {
            GeneratedMessageV3.writeString(output, 6, this.notes);
        }

        this.unknownFields.writeTo(output);
    }
}
