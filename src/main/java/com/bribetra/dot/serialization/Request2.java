/*
 * A message with three submessage fields: header is field 1, options is field 2 and settings is
 * field 3. Header and options count as present when they are non-null. Settings counts as present
 * only when bit 1 of bitField0 is set, and a null settings value then stands for
 * BytesMessage.DEFAULT_INSTANCE. RequestBuilder2 fills these fields through buildPartial, and
 * toBuilder copies them back through mergeRequest. writeTo and getSerializedSize visit the fields
 * in the same order and under the same conditions, and the size and hash are cached in inherited
 * memo fields.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Request2 extends GeneratedMessageV3 implements RequestMessageOrBuilder {
    public static final Request2 DEFAULT_INSTANCE = new Request2();
    public static final MessageParser3 PARSER = new MessageParser3();
    /**
     * Only bit 1 is read here, and it marks settings as present. RequestBuilder2.buildPartial sets
     * it from the builder's own bit 2.
     */
    public int bitField0;
    public BytesMessage2 header;
    public BytesMessage settings;
    public Payload options;
    /**
     * Three-state cache for isInitialized: -1 means not yet computed, 1 means true and 0 means
     * false.
     */
    public byte memoizedIsInitialized = (byte) -1;

    /**
     * Used by RequestBuilder2.buildPartial, which assigns the fields directly after construction.
     */
    public Request2(RequestBuilder2 builder) {
        super(builder);
    }

    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public Request2() {
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DescriptorHolder.fieldAccessorTable
                .ensureFieldAccessorsInitialized(Request2.class, (Class) RequestBuilder2.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field of this message is checked. The first call caches 1 and returns true, and false
        // comes back only if 0 was already stored.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }

        if (this.options != null) {
            output.writeMessage(2, this.options);
        }

        // Settings is written whenever its bit is set, even when the value is the default
        // instance. Header and options depend only on being non-null.
        if ((this.bitField0 & 1) != 0) {
            output.writeMessage(3, this.settings == null ? BytesMessage.DEFAULT_INSTANCE : this.settings);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A size of -1 means not yet computed. The sum must count the same fields under the same
        // conditions as writeTo, unknown fields included. For example, a 5-byte header costs one
        // tag byte, one length byte and 5 bytes, so 7 in total.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.header != null) {
                size += CodedOutputStream.computeMessageSize(1, this.header);
            }

            if (this.options != null) {
                size += CodedOutputStream.computeMessageSize(2, this.options);
            }

            if ((this.bitField0 & 1) != 0) {
                size += CodedOutputStream.computeMessageSize(3, this.settings == null ? BytesMessage.DEFAULT_INSTANCE : this.settings);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Request2)) {
            return super.equals(obj);
        } else {
            Request2 other = (Request2) obj;
            // Presence must match first. When both messages have a header, other.header is
            // non-null, so the default-instance fallback is not reached.
            if ((this.header != null) != (other.header != null)) {
                return false;
            } else {
                if (this.header != null) {
                    if (!this.header.equals(other.header == null ? BytesMessage2.DEFAULT_INSTANCE : other.header)) {
                        return false;
                    }
                }

                // Settings presence is compared by its bit rather than by null, matching writeTo.
                boolean hasSettings = (this.bitField0 & 1) != 0;
                if (hasSettings != ((other.bitField0 & 1) != 0)) {
                    return false;
                } else {
                    if (hasSettings) {
                        BytesMessage ownSettings = this.settings == null ? BytesMessage.DEFAULT_INSTANCE : this.settings;
                        if (!ownSettings.equals(other.settings == null ? BytesMessage.DEFAULT_INSTANCE : other.settings)) {
                            return false;
                        }
                    }

                    if ((this.options != null) != (other.options != null)) {
                        return false;
                    } else {
                        if (this.options != null) {
                            if (!this.options.equals(other.options == null ? Payload.defaultInstance : other.options)) {
                                return false;
                            }
                        }

                        if (!this.unknownFields.equals(other.unknownFields)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // A cached hash of 0 means not yet computed. The hash is seeded with the descriptor's
            // hash. For each present field, it takes 37 times the running hash plus the field
            // number, then 53 times that plus the value's hash. Fields are mixed in the order 1,
            // 3, 2, and unknown fields are added last with factor 29.
            int hash = 779 + DescriptorHolder.messageDescriptor.hashCode();
            if (this.header != null) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.header.hashCode();
            }

            if ((this.bitField0 & 1) != 0) {
                hash = 37 * hash + 3;
                hash = 53 * hash + (this.settings == null ? BytesMessage.DEFAULT_INSTANCE : this.settings).hashCode();
            }

            if (this.options != null) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.options.hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public RequestBuilder2 toBuilder() {
        // The default instance gets an empty builder. Any other message is copied in through
        // mergeRequest, which takes only the fields present in it.
        return this == DEFAULT_INSTANCE ? (new RequestBuilder2()) : (new RequestBuilder2()).mergeRequest(this);
    }

    @Override
    public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RequestBuilder2(parent);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Request2();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }
}
