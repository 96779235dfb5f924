/*
 * A mutable builder for Request2. Each of the three submessages lives either in its plain field
 * or, once its get...FieldBuilder method has run, inside a SingleFieldBuilderV3. That method moves
 * the value over and nulls the plain field, so every reader checks the field builder first.
 * bitField0 tracks presence: bit 1 for header, 2 for settings and 4 for options. buildPartial
 * copies the present values into a new Request2 and keeps only the settings bit, as the message's
 * bit 1. Values arrive through the setters, mergeRequest or wire parsing in mergeFrom, and each of
 * these calls onChanged.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class RequestBuilder2 extends GeneratedMessageV3.Builder implements RequestMessageOrBuilder {
    /**
     * Builder-side presence bits are 1 for header, 2 for settings and 4 for options. This differs
     * from Request2, where settings alone has bit 1.
     */
    public int bitField0;
    public BytesMessage2 header;
    public SingleFieldBuilderV3 headerBuilder;
    public BytesMessage settings;
    public SingleFieldBuilderV3 settingsBuilder;
    public Payload options;
    public SingleFieldBuilderV3 optionsBuilder;

    /**
     * When alwaysUseFieldBuilders is true, all three field builders are created up front, so the
     * plain fields stay null from the start.
     */
    public RequestBuilder2() {
        if (Request2.alwaysUseFieldBuilders()) {
            this.getHeaderFieldBuilder();
            this.getSettingsFieldBuilder();
            this.getOptionsFieldBuilder();
        }
    }

    public RequestBuilder2(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        if (Request2.alwaysUseFieldBuilders()) {
            this.getHeaderFieldBuilder();
            this.getSettingsFieldBuilder();
            this.getOptionsFieldBuilder();
        }
    }

    @Override
    public Request2 build() {
        // Request2.isInitialized as shown returns true unless its cached flag is already 0, so the
        // partial result normally comes back unchanged.
        Request2 result = this.buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        // These overrides only cast the inherited result back to RequestBuilder2. All behaviour is
        // the superclass's.
        return (RequestBuilder2) super.addRepeatedField(field, value);
    }

    @Override
    public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
        return (RequestBuilder2) super.clearField(field);
    }

    @Override
    public Message getDefaultInstanceForType() {
        return Request2.DEFAULT_INSTANCE;
    }

    @Override
    public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (RequestBuilder2) super.setField(field, value);
    }

    @Override
    public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return (RequestBuilder2) super.setRepeatedField(field, index, value);
    }

    @Override
    public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet $$unknownFields) {
        return (RequestBuilder2) super.setUnknownFields($$unknownFields);
    }

    @Override
    public GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (RequestBuilder2) super.clearOneof(oneof);
    }

    @Override
    public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet $$unknownFields) {
        return (RequestBuilder2) super.mergeUnknownFields($$unknownFields);
    }

    @Override
    public GeneratedMessageV3.Builder clone() {
        return (RequestBuilder2) super.clone();
    }

    public void setHeader(BytesMessage2 value) {
        // Without a field builder, the value is stored directly and null is rejected here. With a
        // field builder, the value is handed to setMessage.
        if (this.headerBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.header = value;
        } else {
            this.headerBuilder.setMessage(value);
        }

        // Marks header present whether the value sits in the plain field or in the field builder.
        this.bitField0 |= 1;
        this.onChanged();
    }

    public SingleFieldBuilderV3 getHeaderFieldBuilder() {
        if (this.headerBuilder == null) {
            BytesMessage2 message = this.header == null ? BytesMessage2.DEFAULT_INSTANCE : this.header;
            // The field builder is seeded with the current value, or with the default instance
            // when none is set. It is given this builder's parent for change notification and this
            // builder's clean state.
            this.headerBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            // Nulling the plain field leaves the field builder as the only holder of the value.
            this.header = null;
        }

        return this.headerBuilder;
    }

    public void setSettings(BytesMessage value) {
        if (this.settingsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.settings = value;
        } else {
            this.settingsBuilder.setMessage(value);
        }

        // Bit 2 is the builder's settings bit; buildPartial turns it into bit 1 on the message.
        this.bitField0 |= 2;
        this.onChanged();
    }

    public SingleFieldBuilderV3 getSettingsFieldBuilder() {
        if (this.settingsBuilder == null) {
            BytesMessage message = this.settings == null ? BytesMessage.DEFAULT_INSTANCE : this.settings;
            this.settingsBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.settings = null;
        }

        return this.settingsBuilder;
    }

    public void setOptions(Payload value) {
        if (this.optionsBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.options = value;
        } else {
            this.optionsBuilder.setMessage(value);
        }

        // Bit 4 marks options. Request2 has no bit for options and treats a non-null value as
        // present.
        this.bitField0 |= 4;
        this.onChanged();
    }

    public SingleFieldBuilderV3 getOptionsFieldBuilder() {
        if (this.optionsBuilder == null) {
            Payload message = this.options == null ? Payload.defaultInstance : this.options;
            this.optionsBuilder = new SingleFieldBuilderV3(message, this.getParentForChildren(), this.isClean());
            this.options = null;
        }

        return this.optionsBuilder;
    }

    @Override
    public RequestBuilder2 clear() {
        // Resets inherited state, then drops each value and disposes each field builder. A later
        // get...FieldBuilder call therefore starts again from the default instance.
        super.clear();
        this.bitField0 = 0;
        this.header = null;
        if (this.headerBuilder != null) {
            this.headerBuilder.dispose();
            this.headerBuilder = null;
        }

        this.settings = null;
        if (this.settingsBuilder != null) {
            this.settingsBuilder.dispose();
            this.settingsBuilder = null;
        }

        this.options = null;
        if (this.optionsBuilder != null) {
            this.optionsBuilder.dispose();
            this.optionsBuilder = null;
        }

        return this;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DescriptorHolder.fieldAccessorTable.ensureFieldAccessorsInitialized(Request2.class, (Class) RequestBuilder2.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return DescriptorHolder.messageDescriptor;
    }

    @Override
    public AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof Request2) {
            return this.mergeRequest((Request2) message);
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public RequestBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number times 8 plus the wire type. Header is field 1 with
                // length-delimited type 2, giving 1*8+2 = 10, so options is 18 and settings is 26.
                // Tag 0 ends the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // field 1: header
                    case 10:
                        // Reading into the field builder makes repeated occurrences of a field
                        // merge into one value instead of replacing it.
                        input.readMessage(this.getHeaderFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0 |= 1;
                        break;
                    // field 2: options
                    case 18:
                        input.readMessage(this.getOptionsFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0 |= 4;
                        break;
                    // field 3: settings
                    case 26:
                        input.readMessage(this.getSettingsFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0 |= 2;
                        break;
                    default:
                        // Unrecognized tags go to the unknown-field set, and a false return from
                        // parseUnknownField stops the loop.
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // If the exception wraps an IOException, that underlying exception is rethrown, so I/O
            // failures keep their original type.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so change listeners also see the fields read before an
            // error.
            this.onChanged();
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder reports itself initialized unconditionally, matching Request2, which checks
        // no fields.
        return true;
    }

    public RequestBuilder2 mergeRequest(Request2 other) {
        // Merging the default instance leaves this builder untouched.
        if (other == Request2.DEFAULT_INSTANCE) {
            return this;
        } else {
            BytesMessage2 otherHeader = other.header;
            if (otherHeader != null) {
                if (this.headerBuilder == null) {
                    // If this builder already holds a non-default header, the incoming one is
                    // merged into it field by field through the field builder. Otherwise the
                    // incoming header replaces the current value, so with no header set yet,
                    // other's header object is adopted as is.
                    if ((this.bitField0 & 1) != 0 && this.header != null && this.header != BytesMessage2.DEFAULT_INSTANCE) {
                        this.bitField0 |= 1;
                        this.onChanged();
                        ((DataMessageBuilder) this.getHeaderFieldBuilder().getBuilder()).mergeMessage(otherHeader);
                    } else {
                        this.header = otherHeader;
                    }
                } else {
                    this.headerBuilder.mergeFrom(otherHeader);
                }
                this.bitField0 |= 1;
                this.onChanged();
            }

            // Settings is taken from other only when other's bit 1 is set, and a null value there
            // means the default instance. Header and options are taken whenever they are non-null.
            if ((other.bitField0 & 1) != 0) {
                BytesMessage otherSettings = other.settings == null ? BytesMessage.DEFAULT_INSTANCE : other.settings;
                if (this.settingsBuilder == null) {
                    if ((this.bitField0 & 2) != 0 && this.settings != null && this.settings != BytesMessage.DEFAULT_INSTANCE) {
                        this.bitField0 |= 2;
                        this.onChanged();
                        ((BytesMessageBuilder) this.getSettingsFieldBuilder().getBuilder()).mergeMessage(otherSettings);
                    } else {
                        this.settings = otherSettings;
                    }
                } else {
                    this.settingsBuilder.mergeFrom(otherSettings);
                }
                this.bitField0 |= 2;
                this.onChanged();
            }

            Payload otherOptions = other.options;
            if (otherOptions != null) {
                if (this.optionsBuilder == null) {
                    if ((this.bitField0 & 4) != 0 && this.options != null && this.options != Payload.defaultInstance) {
                        this.bitField0 |= 4;
                        this.onChanged();
                        ((BundleBuilder) this.getOptionsFieldBuilder().getBuilder()).mergeFromDetail(otherOptions);
                    } else {
                        this.options = otherOptions;
                    }
                } else {
                    this.optionsBuilder.mergeFrom(otherOptions);
                }
                this.bitField0 |= 4;
                this.onChanged();
            }

            // Unknown fields from other are merged into this builder's set.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
        }
    }

    @Override
    public Request2 buildPartial() {
        Request2 result = new Request2(this);
        // Works on a snapshot of the presence bits. With no bits set, the result keeps all three
        // fields null and bitField0 at 0.
        int from_bitField0 = this.bitField0;
        if (from_bitField0 != 0) {
            if ((from_bitField0 & 1) != 0) {
                // Each present value comes from its field builder when one exists, and otherwise
                // from the plain field.
                result.header = this.headerBuilder == null ? this.header : (BytesMessage2) this.headerBuilder.build();
            }

            int to_bitField0 = 0;
            if ((from_bitField0 & 2) != 0) {
                result.settings = this.settingsBuilder == null ? this.settings : (BytesMessage) this.settingsBuilder.build();
                // For example, builder bits 2|4 = 6 give the result settings and options, with
                // result bitField0 = 1. Options then counts as present on the message only because
                // it is non-null.
                to_bitField0 |= 1;
            }

            if ((from_bitField0 & 4) != 0) {
                result.options = this.optionsBuilder == null ? this.options : (Payload) this.optionsBuilder.build();
            }

            result.bitField0 |= to_bitField0;
        }

        // Notifies the base builder that a message was built from it.
        this.onBuilt();
        return result;
    }
}
