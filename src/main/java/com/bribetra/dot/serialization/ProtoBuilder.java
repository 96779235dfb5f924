/*
 * Builds TemplateRecord messages that have four message-typed fields: imageInfo, sourceInfo,
 * header and extras. Each field is held either as a plain message reference or through a
 * SingleFieldBuilderV3 that is created on first use. The builder getter moves the plain value into
 * the new builder and nulls the plain field, so one of the pair holds the value at a time. The
 * presence int tracks which fields were set, and values arrive through the setters,
 * mergeFromTemplate or wire parsing. buildPartial copies the flagged fields into a new
 * TemplateRecord.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class ProtoBuilder
    extends GeneratedMessageV3.Builder<ProtoBuilder> implements ItemMessageOrBuilder {
  /**
   * Set-field bits: 0x1 imageInfo, 0x2 sourceInfo, 0x4 header, 0x8 extras; a cleared bit means
   * buildPartial leaves that field of the result untouched.
   */
  public int presence;

  /**
   * Plain value used until getImageInfoBuilder runs, after which imageInfoBuilder holds it and
   * this is null; the same pairing holds for the three fields below.
   */
  public BytesMessage2 imageInfo;
  public SingleFieldBuilderV3<
      BytesMessage2, DataMessageBuilder, MessageOrBuilder> imageInfoBuilder;

  public BytesMessage2 sourceInfo;
  public SingleFieldBuilderV3<
      BytesMessage2, DataMessageBuilder, MessageOrBuilder> sourceInfoBuilder;

  public BytesMessage header;
  public SingleFieldBuilderV3<
      BytesMessage, BytesMessageBuilder, MessageOrBuilder> headerBuilder;

  public Payload extras;
  public SingleFieldBuilderV3<
      Payload, BundleBuilder, MessageOrBuilder> extrasBuilder;

  public ProtoBuilder(
      GeneratedMessageV3.BuilderParent builder) {
    super(builder);

    // When TemplateRecord.useFieldBuilders() is true, all four field builders are created up
    // front, so later setters and merges take their builder branches.
    if (TemplateRecord.useFieldBuilders()) {
      getImageInfoBuilder();
      getSourceInfoBuilder();
      getHeaderBuilder();
      getExtrasBuilder();
    }
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoDescriptors.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TemplateRecord.class, ProtoBuilder.class);
  }

  /**
   * Parentless builder, with the same eager builder creation as the constructor above.
   */
  public ProtoBuilder() {
    if (TemplateRecord.useFieldBuilders()) {
      getImageInfoBuilder();
      getSourceInfoBuilder();
      getHeaderBuilder();
      getExtrasBuilder();
    }
  }

  @Override
  public ProtoBuilder clear() {
    // Each builder is disposed and dropped, so the next getter starts a fresh builder from the
    // plain field, which is null here, and so seeds it with the default instance.
    super.clear();
    presence = 0;
    imageInfo = null;
    if (imageInfoBuilder != null) {
      imageInfoBuilder.dispose();
      imageInfoBuilder = null;
    }
    sourceInfo = null;
    if (sourceInfoBuilder != null) {
      sourceInfoBuilder.dispose();
      sourceInfoBuilder = null;
    }
    header = null;
    if (headerBuilder != null) {
      headerBuilder.dispose();
      headerBuilder = null;
    }
    extras = null;
    if (extrasBuilder != null) {
      extrasBuilder.dispose();
      extrasBuilder = null;
    }
    return this;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return ProtoDescriptors.messageDescriptor;
  }

  @Override
  public TemplateRecord getDefaultInstanceForType() {
    return TemplateRecord.DEFAULT_INSTANCE;
  }

  @Override
  public TemplateRecord build() {
    // Fails with the library's uninitialized-message exception when the partial result reports
    // itself uninitialized.
    TemplateRecord result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public TemplateRecord buildPartial() {
    TemplateRecord result = new TemplateRecord(this);
    int from_bitField0_ = presence;
    // With presence 0 nothing is copied and the result keeps whatever its constructor set. For
    // presence 0x5, imageInfo and header are copied, and the result's presence becomes 0x1.
    if (from_bitField0_ != 0) {
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 0x00000001) != 0) {
        // A live builder wins over the plain field because getImageInfoBuilder nulls the plain
        // field once the builder exists.
        result.imageInfo = imageInfoBuilder == null
            ? imageInfo
            : imageInfoBuilder.build();
      }
      if ((from_bitField0_ & 0x00000002) != 0) {
        result.sourceInfo = sourceInfoBuilder == null
            ? sourceInfo
            : sourceInfoBuilder.build();
      }
      // Only the header tracks presence in the built message, under its first bit.
      if ((from_bitField0_ & 0x00000004) != 0) {
        result.header = headerBuilder == null
            ? header
            : headerBuilder.build();
        to_bitField0_ |= 0x00000001;
      }
      if ((from_bitField0_ & 0x00000008) != 0) {
        result.extras = extrasBuilder == null
            ? extras
            : extrasBuilder.build();
      }
      // ORed in rather than assigned, so bits the constructor may have set on the result are kept.
      result.presence |= to_bitField0_;
    }
    // Lets the base builder mark this builder as built before the result is returned.
    onBuilt();
    return result;
  }

  @Override
  public ProtoBuilder clone() {
    return super.clone();
  }

  @Override
  public ProtoBuilder setField(
      Descriptors.FieldDescriptor field,
      Object value) {
    return super.setField(field, value);
  }

  @Override
  public ProtoBuilder clearField(
      Descriptors.FieldDescriptor field) {
    return super.clearField(field);
  }

  @Override
  public ProtoBuilder clearOneof(
      Descriptors.OneofDescriptor oneof) {
    return super.clearOneof(oneof);
  }

  @Override
  public ProtoBuilder setRepeatedField(
      Descriptors.FieldDescriptor field,
      int index, Object value) {
    return super.setRepeatedField(field, index, value);
  }

  @Override
  public ProtoBuilder addRepeatedField(
      Descriptors.FieldDescriptor field,
      Object value) {
    return super.addRepeatedField(field, value);
  }

  @Override
  public ProtoBuilder setUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public ProtoBuilder mergeUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  @Override
  public ProtoBuilder mergeFrom(com.bribetra.dot.protobuf.Message other) {
    // A TemplateRecord takes the field-by-field merge below; any other message falls back to the
    // base class's descriptor-driven merge.
    if (other instanceof TemplateRecord) {
      return mergeFromTemplate((TemplateRecord)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public ProtoBuilder mergeFromTemplate(
      TemplateRecord other) {
    // Identity test only: an empty record that is not the shared default instance still runs every
    // step below.
    if (other == TemplateRecord.DEFAULT_INSTANCE) return this;
    if (other.imageInfo != null) {
      if (imageInfoBuilder == null) {
        // Fields are merged into the current value only if it is set and not the default.
        // Otherwise the other record's reference is adopted outright, with no copy.
        if (((presence & 0x00000001) != 0) &&
            imageInfo != null &&
            imageInfo != BytesMessage2.DEFAULT_INSTANCE) {
          presence |= 0x00000001;
          onChanged();
          getImageInfoBuilder().getBuilder().mergeMessage(other.imageInfo);
        } else {
          imageInfo = other.imageInfo;
        }
      } else {
        // With a builder present, merging goes through SingleFieldBuilderV3.mergeFrom whatever the
        // presence bit says.
        imageInfoBuilder.mergeFrom(other.imageInfo);
      }
      presence |= 0x00000001;
      onChanged();
    }
    if (other.sourceInfo != null) {
      if (sourceInfoBuilder == null) {
        if (((presence & 0x00000002) != 0) &&
            sourceInfo != null &&
            sourceInfo != BytesMessage2.DEFAULT_INSTANCE) {
          presence |= 0x00000002;
          onChanged();
          getSourceInfoBuilder().getBuilder().mergeMessage(other.sourceInfo);
        } else {
          sourceInfo = other.sourceInfo;
        }
      } else {
        sourceInfoBuilder.mergeFrom(other.sourceInfo);
      }
      presence |= 0x00000002;
      onChanged();
    }
    // Header is gated on the other record's presence bit 0x1, which maps to this builder's 0x4,
    // rather than on nullness. A null header with that bit set merges as the default instance.
    if ((other.presence & 0x00000001) != 0) {
      BytesMessage otherHeader = other.header;
      if (otherHeader == null) {
        otherHeader = BytesMessage.DEFAULT_INSTANCE;
      }
      if (headerBuilder == null) {
        if (((presence & 0x00000004) != 0) &&
            header != null &&
            header != BytesMessage.DEFAULT_INSTANCE) {
          presence |= 0x00000004;
          onChanged();
          getHeaderBuilder().getBuilder().mergeMessage(otherHeader);
        } else {
          header = otherHeader;
        }
      } else {
        headerBuilder.mergeFrom(otherHeader);
      }
      presence |= 0x00000004;
      onChanged();
    }
    // Like imageInfo, except that merging into a held value goes through mergeFromDetail on the
    // builder.
    if (other.extras != null) {
      if (extrasBuilder == null) {
        if (((presence & 0x00000008) != 0) &&
            extras != null &&
            extras != Payload.defaultInstance) {
          presence |= 0x00000008;
          onChanged();
          getExtrasBuilder().getBuilder().mergeFromDetail(other.extras);
        } else {
          extras = other.extras;
        }
      } else {
        extrasBuilder.mergeFrom(other.extras);
      }
      presence |= 0x00000008;
      onChanged();
    }
    // Unknown fields from the other record are merged too, so they survive into the next build.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public ProtoBuilder mergeFrom(
      com.bribetra.dot.protobuf.CodedInputStream input,
      com.bribetra.dot.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Tags are field number times 8 plus wire type; all four fields are length-delimited (type
        // 2). For example 26 = 3 * 8 + 2 is field 3, and 0 marks end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            input.readMessage(
                getImageInfoBuilder().getBuilder(),
                extensionRegistry);
            presence |= 0x00000001;
            break;
          }
          case 18: {
            input.readMessage(
                getSourceInfoBuilder().getBuilder(),
                extensionRegistry);
            presence |= 0x00000002;
            break;
          }
          // Wire field 3 is extras (bit 0x8) and field 4 is header (bit 0x4), so wire order and
          // presence bit order differ.
          case 26: {
            input.readMessage(
                getExtrasBuilder().getBuilder(),
                extensionRegistry);
            presence |= 0x00000008;
            break;
          }
          case 34: {
            input.readMessage(
                getHeaderBuilder().getBuilder(),
                extensionRegistry);
            presence |= 0x00000004;
            break;
          }
          default: {
            // A false result stops the loop, leaving later input unread by this call.
            if (!parseUnknownField(
                input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows the underlying IOException when the parse error wraps one.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields read before the error are still reported as
      // changed.
      onChanged();
    }
    return this;
  }
  /**
   * Replaces rather than merges. With a builder present the value goes into it, and the plain
   * field stays null.
   */
  public void setImageInfo(BytesMessage2 dataMessage) {
    if (imageInfoBuilder == null) {
      // Called only for its side effect: a null argument throws NullPointerException before
      // anything is stored or flagged.
      dataMessage.getClass();
      imageInfo = dataMessage;
    } else {
      imageInfoBuilder.setMessage(dataMessage);
    }
    presence |= 0x00000001;
    onChanged();
  }

  public void setSourceInfo(BytesMessage2 dataMessage) {
    if (sourceInfoBuilder == null) {
      dataMessage.getClass();
      sourceInfo = dataMessage;
    } else {
      sourceInfoBuilder.setMessage(dataMessage);
    }
    presence |= 0x00000002;
    onChanged();
  }

  public void setHeader(BytesMessage bytesMessage) {
    if (headerBuilder == null) {
      bytesMessage.getClass();
      header = bytesMessage;
    } else {
      headerBuilder.setMessage(bytesMessage);
    }
    presence |= 0x00000004;
    onChanged();
  }

  public void setExtras(Payload extras) {
    if (extrasBuilder == null) {
      extras.getClass();
      this.extras = extras;
    } else {
      extrasBuilder.setMessage(extras);
    }
    presence |= 0x00000008;
    onChanged();
  }

  public SingleFieldBuilderV3<
      BytesMessage2, DataMessageBuilder, MessageOrBuilder>
      getImageInfoBuilder() {
    // The builder is seeded with the current value, or the default instance when unset. isClean()
    // tells it whether the parent needs change notices.
    if (imageInfoBuilder == null) {
      imageInfoBuilder = new SingleFieldBuilderV3<>(
          imageInfo == null ? BytesMessage2.DEFAULT_INSTANCE : imageInfo,
          getParentForChildren(),
          isClean());
      // Nulling the plain field makes the builder the single holder, which buildPartial and the
      // setters rely on when they check the builder first.
      imageInfo = null;
    }
    return imageInfoBuilder;
  }

  public SingleFieldBuilderV3<
      BytesMessage2, DataMessageBuilder, MessageOrBuilder>
      getSourceInfoBuilder() {
    if (sourceInfoBuilder == null) {
      sourceInfoBuilder = new SingleFieldBuilderV3<>(
          sourceInfo == null ? BytesMessage2.DEFAULT_INSTANCE : sourceInfo,
          getParentForChildren(),
          isClean());
      sourceInfo = null;
    }
    return sourceInfoBuilder;
  }

  public SingleFieldBuilderV3<
      BytesMessage, BytesMessageBuilder, MessageOrBuilder>
      getHeaderBuilder() {
    if (headerBuilder == null) {
      headerBuilder = new SingleFieldBuilderV3<>(
          header == null ? BytesMessage.DEFAULT_INSTANCE : header,
          getParentForChildren(),
          isClean());
      header = null;
    }
    return headerBuilder;
  }

  /**
   * Same lazy creation as the other builder getters, seeded with Payload.defaultInstance when
   * extras is unset.
   */
  public SingleFieldBuilderV3<Payload, BundleBuilder, MessageOrBuilder> getExtrasBuilder() {
    if (extrasBuilder == null) {
      extrasBuilder = new SingleFieldBuilderV3<>(
          extras == null ? Payload.defaultInstance : extras, getParentForChildren(), isClean());
      extras = null;
    }
    return extrasBuilder;
  }
}
