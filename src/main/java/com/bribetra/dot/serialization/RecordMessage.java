package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.LazyStringArrayList;
import com.bribetra.dot.protobuf.LazyStringList;
import com.bribetra.dot.protobuf.MapField;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Fields: repeated strings items (1), label (2), a string-to-PackedIntsMessage map (4) and
 * repeated messages values (5). Then come metadata (6), header (7), payload (8) and extra (9).
 * Presence for 2, 6, 7, 8 and 9 is bits 1, 2, 4, 8 and 16 of presenceBits.
 */
public final class RecordMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    public LazyStringList items;
    /**
     * Volatile because equals and hashCode may replace label with a converted String; other
     * threads must see the new value.
     */
    public volatile String label;
    public int presenceBits;
    /**
     * Null when no map was set; read it through getMapField, never directly.
     */
    public MapField mapField;
    public byte memoizedIsInitialized = -1;
    public Response2 extra;
    public Quad header;
    public ByteString payload = ByteString.EMPTY;
    public List values;
    public Envelope metadata;
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    public static final MessageParser PARSER = new MessageParser();

    /**
     * Sets only label and payload defaults. items and values are read by writeTo, equals and
     * hashCode, so whatever builds through this constructor must assign them.
     */
    public RecordMessage(RecordBuilder2 builder) {
        super(builder);
        Integer.parseInt(NativeReporter.get(7070));
        this.label = StringsKt.decodeToString(new byte[0]);
        this.payload = ByteString.EMPTY;
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(BuilderParent builderParent) {
        return new RecordBuilder2(builderParent);
    }

    /**
     * Used for DEFAULT_INSTANCE: all repeated fields start empty and no presence bit is set.
     */
    public RecordMessage() {
        Integer.parseInt(NativeReporter.get(7068));
        this.label = StringsKt.decodeToString(new byte[0]);
        this.payload = ByteString.EMPTY;
        this.memoizedIsInitialized = -1;
        this.items = LazyStringArrayList.EMPTY;
        Integer.parseInt(NativeReporter.get(7069));
        this.label = StringsKt.decodeToString(new byte[0]);
        this.values = Collections.emptyList();
        this.payload = ByteString.EMPTY;
    }

    @Override
    public final Object newInstance(UnusedPrivateParameter unused) {
        return new RecordMessage();
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors6.firstAccessorTable.ensureFieldAccessorsInitialized(RecordMessage.class, (Class) RecordBuilder2.class);
    }

    @Override
    public final MapField internalGetMapField(int number) {
        if (number == 4) return this.getMapField();
        StringBuilder builder = new StringBuilder();
        int base = Integer.parseInt(NativeReporter.get(7071));
        byte byte151 = (byte) (base + 151);
        byte byte138 = (byte) (base + 138);
        byte byte149 = (byte) (base + 149);
        byte byte146 = (byte) (base + 146);
        byte byte141 = (byte) (base + 141);
        byte byte73 = (byte) (base + 73);
        byte byte150 = (byte) (base + 150);
        byte byte142 = (byte) (base + 142);
        String message = builder.append(StringsKt.decodeToString(new byte[]{(byte) (base + 114), byte151,
                (byte) (base + 159), byte138, byte149, byte146, byte141, byte73, byte150, byte138, (byte) (base + 153),
                byte73, (byte) (base + 143), byte146, byte142, byte149, byte141, byte73, byte151, (byte) (base + 158),
                byte150, (byte) (base + 139), byte142, (byte) (base + 155), (byte) (base + 99), byte73}))
                .append(number).toString();
        throw new RuntimeException(message);
    }

    public final MapField getMapField() {
        // A missing map is replaced by a shared empty one, so callers never get null.
        return this.mapField == null ? MapField.emptyMapField(MapEntryDefaults.DEFAULT_ENTRY) : this.mapField;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order. getSerializedSize must apply the same
        // conditions, or memoizedSize will not match the output.
        for (int index = 0; index < this.items.size(); index++) {
            // getRaw passes the stored element unconverted.
            writeString(output, 1, this.items.getRaw(index));
        }
        // Written whenever bit 1 is set, even if empty: presence is explicit for these fields.
        if ((this.presenceBits & 1) != 0) {
            writeString(output, 2, this.label);
        }
        // Each map pair is written as a nested entry message under field 4.
        serializeStringMapTo(output, this.getMapField(), MapEntryDefaults.DEFAULT_ENTRY, 4);
        for (int index = 0; index < this.values.size(); index++) {
            output.writeMessage(5, (MessageLite) this.values.get(index));
        }
        if ((this.presenceBits & 2) != 0) {
            Envelope meta = this.metadata;
            // Set but null is written as the default instance, so presence alone still emits a tag
            // and a zero length.
            if (meta == null) meta = Envelope.defaultInstance;
            output.writeMessage(6, meta);
        }
        if ((this.presenceBits & 4) != 0) {
            Quad head = this.header;
            if (head == null) head = Quad.defaultInstance;
            output.writeMessage(7, head);
        }
        // Unlike BytesMessage, an empty payload is still written when bit 8 is set.
        if ((this.presenceBits & 8) != 0) {
            output.writeBytes(8, this.payload);
        }
        if ((this.presenceBits & 16) != 0) {
            Response2 rec = this.extra;
            if (rec == null) rec = Response2.DEFAULT_INSTANCE;
            output.writeMessage(9, rec);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final boolean isInitialized() {
        byte isInit = this.memoizedIsInitialized;
        if (isInit == 1) {
            return true;
        } else if (isInit == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int totalSize = 0;
        int index = 0;

        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        for (int i = 0; i < this.items.size(); i++) {
            index += computeStringSizeNoTag(this.items.getRaw(i));
        }
        totalSize = totalSize + index;
        // Field 1's tag (10) fits in one byte, so each item adds one. Example: items "ab" and "c"
        // give (1+2) + (1+1) + 2 tags = 7.
        totalSize = totalSize + 1 * this.items.size();
        if ((this.presenceBits & 1) != 0) {
            totalSize += computeStringSize(2, this.label);
        }
        for (Map.Entry entry : (Set<Map.Entry>) getMapField().getMap().entrySet()) {
            // Each pair is built into an entry message to be measured. Its encoding must match
            // what serializeStringMapTo writes.
            totalSize += CodedOutputStream.computeMessageSize(4,
                    MapEntryDefaults.DEFAULT_ENTRY.newBuilderForType().setKey((String) entry.getKey())
                            .setValue((PackedIntsMessage) entry.getValue()).build());
        }
        for (int i = 0; i < this.values.size(); i++) {
            totalSize += CodedOutputStream.computeMessageSize(5, (MessageLite) this.values.get(i));
        }
        if ((this.presenceBits & 2) != 0) {
            Envelope meta = this.metadata;
            if (meta == null) {
                meta = Envelope.defaultInstance;
            }
            totalSize += CodedOutputStream.computeMessageSize(6, meta);
        }
        if ((this.presenceBits & 4) != 0) {
            Quad head = this.header;
            if (head == null) {
                head = Quad.defaultInstance;
            }
            totalSize += CodedOutputStream.computeMessageSize(7, head);
        }
        if ((this.presenceBits & 8) != 0) {
            totalSize += CodedOutputStream.computeBytesSize(8, this.payload);
        }
        if ((this.presenceBits & 16) != 0) {
            Response2 rec = this.extra;
            if (rec == null) {
                rec = Response2.DEFAULT_INSTANCE;
            }
            totalSize += CodedOutputStream.computeMessageSize(9, rec);
        }
        totalSize = totalSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecordMessage)) {
            return super.equals(obj);
        }
        RecordMessage other = (RecordMessage) obj;
        if (!this.items.equals(other.items)) {
            return false;
        }
        // Presence is compared before values, so a label that is set but empty differs from an
        // unset one.
        if (((this.presenceBits & 1) != 0) != ((other.presenceBits & 1) != 0)) {
            return false;
        }
        if ((this.presenceBits & 1) != 0) {
            String ownLabel = this.label;
            if (ownLabel == null) {
                ownLabel = ((ByteString) (Object) ownLabel).toStringUtf8();
                this.label = ownLabel;
            }
            String otherLabel = other.label;
            if (otherLabel == null) {
                otherLabel = ((ByteString) (Object) otherLabel).toStringUtf8();
                other.label = otherLabel;
            }
            if (!ownLabel.equals(otherLabel)) {
                return false;
            }
        }
        if (((this.presenceBits & 2) != 0) != ((other.presenceBits & 2) != 0)) {
            return false;
        }
        if ((this.presenceBits & 2) != 0) {
            Envelope ownMeta = this.metadata == null ? Envelope.defaultInstance : this.metadata;
            Envelope otherMeta = other.metadata == null ? Envelope.defaultInstance : other.metadata;
            if (!ownMeta.equals(otherMeta)) {
                return false;
            }
        }
        if (((this.presenceBits & 4) != 0) != ((other.presenceBits & 4) != 0)) {
            return false;
        }
        if ((this.presenceBits & 4) != 0) {
            Quad ownHead = this.header == null ? Quad.defaultInstance : this.header;
            Quad otherHead = other.header == null ? Quad.defaultInstance : other.header;
            if (!ownHead.equals(otherHead)) {
                return false;
            }
        }
        // List equality: order and duplicates matter.
        if (!this.values.equals(other.values)) {
            return false;
        }
        if (!this.getMapField().equals(other.getMapField())) {
            return false;
        }
        if (((this.presenceBits & 8) != 0) != ((other.presenceBits & 8) != 0)) {
            return false;
        }
        if (((this.presenceBits & 8) != 0) && !this.payload.equals(other.payload)) {
            return false;
        }
        if (((this.presenceBits & 16) != 0) != ((other.presenceBits & 16) != 0)) {
            return false;
        }
        if ((this.presenceBits & 16) != 0) {
            Response2 ownRec = this.extra == null ? Response2.DEFAULT_INSTANCE : this.extra;
            Response2 otherRec = other.extra == null ? Response2.DEFAULT_INSTANCE : other.extra;
            if (!ownRec.equals(otherRec)) {
                return false;
            }
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        int memHash = this.memoizedHashCode;
        if (memHash != 0) return memHash;

        // Only set or non-empty fields contribute, each mixed with its field number. Equal
        // messages therefore hash equally, whatever order the terms are added in.
        int hash = ProtoDescriptors6.firstDescriptor.hashCode() + 779;
        if (this.items.size() > 0) {
            hash = IntMath.multiplyAddScale(hash, 37, 1, 53) + this.items.hashCode();
        }
        if ((this.presenceBits & 1) != 0) {
            int mixed = IntMath.multiplyAddScale(hash, 37, 2, 53);
            String ownLabel = this.label;
            if (ownLabel == null) {
                ownLabel = ((ByteString) (Object) ownLabel).toStringUtf8();
                this.label = ownLabel;
            }
            hash = mixed + ownLabel.hashCode();
        }
        if ((this.presenceBits & 2) != 0) {
            int mixed = IntMath.multiplyAddScale(hash, 37, 6, 53);
            Envelope meta = this.metadata;
            hash = mixed + (meta == null ? Envelope.defaultInstance : meta).hashCode();
        }
        if ((this.presenceBits & 4) != 0) {
            int mixed = IntMath.multiplyAddScale(hash, 37, 7, 53);
            Quad head = this.header;
            hash = mixed + (head == null ? Quad.defaultInstance : head).hashCode();
        }
        if (this.values.size() > 0) {
            hash = IntMath.multiplyAddScale(hash, 37, 5, 53) + this.values.hashCode();
        }
        // An empty map contributes nothing, matching an unset one.
        if (!this.getMapField().getMap().isEmpty()) {
            hash = IntMath.multiplyAddScale(hash, 37, 4, 53) + this.getMapField().hashCode();
        }
        if ((this.presenceBits & 8) != 0) {
            hash = IntMath.multiplyAddScale(hash, 37, 8, 53) + this.payload.hashCode();
        }
        if ((this.presenceBits & 16) != 0) {
            int mixed = IntMath.multiplyAddScale(hash, 37, 9, 53);
            Response2 rec = this.extra;
            hash = mixed + (rec == null ? Response2.DEFAULT_INSTANCE : rec).hashCode();
        }
        // As in BytesMessage, a hash of 0 is recomputed each time.
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;

        return hash;
    }

    @Override
    public final RecordBuilder2 toBuilder() {
        // The default instance has nothing to merge, so it gets a fresh builder.
        if (this == DEFAULT_INSTANCE) {
            return new RecordBuilder2();
        } else {
            return new RecordBuilder2().mergeFrom(this);
        }
    }

    /**
     * Both return the same global flag; builders read it to decide whether nested field builders
     * are created eagerly.
     */
    public static boolean shouldUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static boolean shouldUseFieldBuildersFlag() {
        return alwaysUseFieldBuilders;
    }
}
