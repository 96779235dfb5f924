/*
 * Builds Payload messages from a kind number, two text fields and a one-of payload whose only
 * handled case, 3, is a RecordMessage. bitField0_ records which scalar fields were set (1 kind, 2
 * primary text, 4 label). buildPartial turns those bits into Payload fields, carrying only the
 * primary-text bit over as explicit presence. The payload lives either in payload_ or, once
 * getPayloadBuilder has run, inside payloadBuilder_, and buildPartial reads whichever holds it.
 * Values arrive through setters, through mergeFromDetail for an existing Payload, or through
 * mergeFrom for wire input, and most paths call onChanged so an attached parent sees the edit.
 */
package com.bribetra.dot.serialization;

import java.io.IOException;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class BundleBuilder extends GeneratedMessageV3.Builder implements EmptyMessageOrBuilder {
    /**
     * Presence bits for builder fields: 1 kindValue, 2 primaryText_, 4 label_.
     */
    public int bitField0_;
    public int kindValue;
    public String primaryText_;
    public String label_;
    /**
     * One-of selector: 0 means no payload, 3 means a RecordMessage payload.
     */
    public int payloadCase_;
    public RecordMessage payload_;
    /**
     * Created lazily by getPayloadBuilder; while non-null it, not payload_, holds the payload.
     */
    public SingleFieldBuilderV3 payloadBuilder_;

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors5.messageDescriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors5.fieldAccessorTable.ensureFieldAccessorsInitialized(Payload.class, (Class) BundleBuilder.class);
    }

    public Message getDefaultInstanceForType() {
        return Payload.defaultInstance;
    }

    /**
     * Like the overrides below, delegates to the superclass and casts the returned builder back to
     * BundleBuilder.
     */
    public GeneratedMessageV3.Builder clone() {
        return (BundleBuilder) super.clone();
    }

    /**
     * A Payload goes through the typed field-by-field merge; any other message uses the
     * superclass's descriptor-driven merge.
     */
    public AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Payload) {
            return mergeFromDetail((Payload) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public Payload build() {
        // Only the isInitialized check separates this from buildPartial; a failing message is
        // reported through newUninitializedMessageException.
        Payload detail = buildPartial();
        if (detail.isInitialized()) {
            return detail;
        }
        throw newUninitializedMessageException(detail);
    }

    public Payload buildPartial() {
        Payload detail = new Payload(this);
        int fromBits = this.bitField0_;
        // Example: bitField0_ = 6 copies the primary text into title and the label into notes,
        // sets presence bit 1 on the Payload, and leaves kind as the new Payload holds it.
        if (fromBits != 0) {
            if ((fromBits & 1) != 0) {
                detail.kind = this.kindValue;
            }
            // Only title gets an explicit presence bit on the built message; kind and notes rely
            // on non-default values instead.
            int toBits = 0;
            if ((fromBits & 2) != 0) {
                detail.title = this.primaryText_;
                toBits = 1;
            }
            if ((fromBits & 4) != 0) {
                detail.notes = this.label_;
            }
            detail.presenceBits |= toBits;
        }
        detail.payloadCase = this.payloadCase_;
        // payload_ is copied first, but when a nested builder exists payload_ was nulled by
        // getPayloadBuilder, so case 3 takes the builder's built value instead.
        detail.payload = this.payload_;
        int payloadCase = detail.payloadCase;
        if (payloadCase == 3) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.payloadBuilder_;
            if (singleFieldBuilderV3 != null) {
                detail.payload = singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return detail;
    }

    public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (BundleBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    public GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (BundleBuilder) super.clearOneof(oneofDescriptor);
    }

    public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (BundleBuilder) super.setField(fieldDescriptor, obj);
    }

    public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (BundleBuilder) super.clearField(fieldDescriptor);
    }

    public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
        return (BundleBuilder) super.setRepeatedField(fieldDescriptor, index, obj);
    }

    public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (BundleBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (BundleBuilder) super.setUnknownFields(unknownFieldSet);
    }

    public BundleBuilder mergeFromDetail(Payload detail) {
        // Merging the default instance would change nothing, so it returns at once.
        if (detail == Payload.defaultInstance) {
            return this;
        }

        int kind = detail.kind;
        // Kind 0 is treated as unset and never overwrites a value already held here.
        if (kind != 0) {
            this.kindValue = kind;
            this.bitField0_ |= 1;
            onChanged();
        }

        // Title is copied only when the source's presence bit says it was set, so an explicitly
        // set empty title still merges.
        if ((detail.presenceBits & 1) != 0) {
            this.primaryText_ = detail.title;
            this.bitField0_ |= 2;
            onChanged();
        }

        Object noteMessage = detail.notes;
        // Notes may be held as a String or a ByteString; it is decoded only for the emptiness
        // test, and an empty value leaves the current label untouched.
        if (!((String) ((noteMessage instanceof String) ? noteMessage : ((ByteString) noteMessage).toStringUtf8())).isEmpty()) {
            this.label_ = detail.notes;
            this.bitField0_ |= 4;
            onChanged();
        }

        Kind payloadType;
        int payloadCase = detail.payloadCase;

        // Maps the source's case to a Kind: 0 to NOT_SET, 3 to MESSAGE, any other number to null.
        if (payloadCase == 0) {
            payloadType = Kind.NOT_SET;
        } else {
            if (payloadCase != 3) {
                payloadType = null;
            } else {
                payloadType = Kind.MESSAGE;
            }
        }

        // The merge runs only for the Kind constant with ordinal 0; inside, a source whose case is
        // not 3 supplies RecordMessage.DEFAULT_INSTANCE.
        if (payloadType.ordinal() == 0) {
            RecordMessage payload;
            if (detail.payloadCase == 3) {
                payload = (RecordMessage) detail.payload;
            } else {
                payload = RecordMessage.DEFAULT_INSTANCE;
            }
            if (this.payloadBuilder_ == null) {
                // With an existing non-default RecordMessage payload, the incoming one is merged
                // on top of it through a builder; otherwise the incoming payload simply replaces
                // it.
                if (this.payloadCase_ == 3) {
                    RecordMessage payload1 = this.payload_;
                    RecordMessage payload2 = RecordMessage.DEFAULT_INSTANCE;
                    if (payload1 != payload2) {
                        this.payload_ = payload2.toBuilder().mergeFrom(this.payload_).mergeFrom(payload).buildPartial();
                    } else {
                        this.payload_ = payload;
                    }
                    onChanged();
                } else {
                    this.payload_ = payload;
                    onChanged();
                }
            } else {
                // With a nested builder live, the same merge-or-replace choice is made on that
                // builder instead of on payload_.
                if (this.payloadCase_ == 3) {
                    this.payloadBuilder_.mergeFrom(payload);
                } else {
                    this.payloadBuilder_.setMessage(payload);
                }
            }
            this.payloadCase_ = 3;
        }

        // The source's unknown fields are merged in, then onChanged runs even if nothing else was
        // merged.
        UnknownFieldSet payload = detail.getUnknownFields();
        super.mergeUnknownFields(payload);
        onChanged();
        return this;
    }

    public final boolean isInitialized() {
        // No required fields are checked, so the builder always reports itself complete.
        return true;
    }

    public BundleBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        try {
            // getClass() acts as a null check, failing with NullPointerException on a null
            // registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tags are field number << 3 | wire type: 8 is field 1 as a varint, 26 is
                        // field 3, 42 is field 5 and 50 is field 6, the last three
                        // length-delimited; 0 means end of input.
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Stores the raw enum number, so values with no matching constant are
                            // kept.
                            this.kindValue = codedInputStream.readEnum();
                            this.bitField0_ |= 1;
                        } else if (tag != 26) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    // Other tags are kept as unknown fields; a false return, as
                                    // for an end-group tag, stops the loop.
                                    if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // readStringRequireUtf8 rejects malformed UTF-8 with an
                                    // InvalidProtocolBufferException.
                                    this.label_ = codedInputStream.readStringRequireUtf8();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.primaryText_ = codedInputStream.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Switches to the nested builder and merges the submessage into any
                            // payload already present, so repeated occurrences of field 3 combine
                            // rather than replace.
                            codedInputStream.readMessage(getPayloadBuilder().getBuilder(), extensionRegistryLite);
                            this.payloadCase_ = 3;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // An InvalidProtocolBufferException that wraps an IOException is rethrown
                        // as that IOException.
                        throw e2.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs before any failure propagates, so a parent still sees the
                    // fields read so far.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(th);
        }
    }

    public BundleBuilder clear() {
        super.clear();
        // Resets presence bits and kind; an existing nested builder is cleared in place rather
        // than dropped.
        this.bitField0_ = 0;
        this.kindValue = 0;
        Integer.parseInt(NativeReporter.lookup(37962));
        this.primaryText_ = StringsKt.decodeToString(new byte[0]);
        Integer.parseInt(NativeReporter.lookup(37963));
        this.label_ = StringsKt.decodeToString(new byte[0]);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.payloadBuilder_;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.clear();
        }
        this.payloadCase_ = 0;
        this.payload_ = null;
        return this;
    }

    public BundleBuilder() {
        this.payloadCase_ = 0;
        this.kindValue = 0;
        Integer.parseInt(NativeReporter.lookup(37958));
        this.primaryText_ = StringsKt.decodeToString(new byte[0]);
        Integer.parseInt(NativeReporter.lookup(37959));
        this.label_ = StringsKt.decodeToString(new byte[0]);
    }

    public BundleBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.payloadCase_ = 0;
        this.kindValue = 0;
        Integer.parseInt(NativeReporter.lookup(37960));
        this.primaryText_ = StringsKt.decodeToString(new byte[0]);
        Integer.parseInt(NativeReporter.lookup(37961));
        this.label_ = StringsKt.decodeToString(new byte[0]);
    }

    public void setKind(Code code) {
        // getClass() serves as a null check, failing with NullPointerException on null.
        code.getClass();
        this.bitField0_ |= 1;
        // Stores the numeric value, the same form that mergeFrom reads off the wire.
        this.kindValue = code.getNumber();
        onChanged();
    }

    public void setLabel(String v) {
        v.getClass();
        this.label_ = v;
        this.bitField0_ |= 4;
        onChanged();
    }

    public void setPayload(RecordMessage v) {
        // Without a nested builder the message goes to payload_; with one, it replaces the
        // builder's message so payload_ stays null.
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.payloadBuilder_;
        if (singleFieldBuilderV3 == null) {
            this.payload_ = v;
            onChanged();
        } else {
            singleFieldBuilderV3.setMessage(v);
        }
        this.payloadCase_ = 3;
    }

    public SingleFieldBuilderV3 getPayloadBuilder() {
        if (this.payloadBuilder_ == null) {
            // Seeds the builder with the current payload only when case 3 is active; otherwise it
            // starts from the default RecordMessage.
            if (this.payloadCase_ != 3) {
                this.payload_ = RecordMessage.DEFAULT_INSTANCE;
            }

            this.payloadBuilder_ = new SingleFieldBuilderV3(
                    (RecordMessage) this.payload_,
                    getParentForChildren(),
                    isClean());

            // From here on the builder alone owns the payload, which buildPartial relies on.
            this.payload_ = null;
        }

        // Calling this always selects case 3, even if no payload was set before.
        this.payloadCase_ = 3;
        onChanged();
        return this.payloadBuilder_;
    }

    public void setPrimaryText(String value) {
        this.primaryText_ = value;
        this.bitField0_ |= 2;
        onChanged();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes as is; the declared return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
