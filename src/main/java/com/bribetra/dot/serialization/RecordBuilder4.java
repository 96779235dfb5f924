/*
 * Builds RecordBundle messages that carry a header, a repeated list of items, a body and a footer.
 * Each singular field is held either as a plain value (header_, body_, footer_) or, once its
 * get...FieldBuilder method has run, inside a SingleFieldBuilderV3, with the plain value nulled at
 * that moment. Items are held in items_ or in itemsBuilder_ in the same way. Setters,
 * mergeFromRecord and the wire parser in mergeFrom check which form is active before writing and
 * set presence bits in bitField0_. buildPartial reads whichever form is active and translates
 * these bits into the message's own bit layout.
 */
package com.bribetra.dot.serialization;

import java.io.IOException;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.RepeatedFieldBuilderV3;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder4 extends GeneratedMessageV3.Builder implements QuadOrBuilder {
  /**
   * Builder bits: 0x1 header set, 0x2 items_ is a mutable ArrayList owned by this builder, 0x4
   * body set, 0x8 footer set. The built message uses header 0x1 and body 0x2 instead.
   */
  public int bitField0_;
  public BytesMessage2 header_;
  public SingleFieldBuilderV3 headerBuilder_;
  /**
   * Starts as the shared immutable empty list. The parser, mergeFromRecord and addAllItems each
   * copy it into a new ArrayList before adding unless bit 0x2 is set, so those paths never modify
   * the empty list or a list adopted from another message in place.
   */
  public List<ItemMessage> items_ =
      Collections.emptyList();
  /**
   * While this is non-null it holds the items, items_ is kept null, and item writes go through it
   * instead.
   */
  public RepeatedFieldBuilderV3 itemsBuilder_;
  public BytesMessage body_;
  public SingleFieldBuilderV3 bodyBuilder_;
  public Payload footer_;
  public SingleFieldBuilderV3 footerBuilder_;

  @Override
  public final RecordBuilder4 clear() {
    super.clear();
    bitField0_ = 0;
    header_ = null;
    // dispose detaches each nested builder from this one before it is dropped.
    if (headerBuilder_ != null) {
      headerBuilder_.dispose();
      headerBuilder_ = null;
    }
    // An existing repeated builder is emptied in place rather than disposed, and the list form
    // stays null.
    if (itemsBuilder_ == null) {
      items_ = Collections.emptyList();
    } else {
      items_ = null;
      itemsBuilder_.clear();
    }
    bitField0_ = (bitField0_ & ~0x00000002);
    body_ = null;
    if (bodyBuilder_ != null) {
      bodyBuilder_.dispose();
      bodyBuilder_ = null;
    }
    footer_ = null;
    if (footerBuilder_ != null) {
      footerBuilder_.dispose();
      footerBuilder_ = null;
    }
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return MessageDescriptors.firstMessageDescriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MessageDescriptors.firstMessageAccessorTable
        .ensureFieldAccessorsInitialized(RecordBundle.class, (Class) RecordBuilder4.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RecordBundle.DEFAULT_INSTANCE;
  }

  @Override
  public final RecordBundle build() {
    RecordBundle result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RecordBundle buildPartial() {
    RecordBundle result = new RecordBundle(this);
    int from_bitField0_ = bitField0_;
    // Items are resolved first. An owned list is wrapped with unmodifiableList and loses bit 0x2,
    // so a later add through this builder copies it instead of changing the list the message now
    // holds.
    if (itemsBuilder_ == null) {
      if (((bitField0_ & 0x00000002) != 0)) {
        items_ = Collections.unmodifiableList(items_);
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.items = items_;
    } else {
      result.items = itemsBuilder_.build();
    }
    // from_bitField0_ holds the bits as they were on entry. Example: 0x5 (header and body) gives
    // to_bitField0_ 0x3 on the message, since body moves from builder bit 0x4 to message bit 0x2.
    if (from_bitField0_ != 0) {
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The active form is read: a nested builder is built when it exists, otherwise the stored
        // value is used as is.
        result.header = headerBuilder_ == null
            ? header_
            : (BytesMessage2) headerBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.body = bodyBuilder_ == null
            ? body_
            : (BytesMessage) bodyBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.footer = footerBuilder_ == null
            ? footer_
            : (Payload) footerBuilder_.build();
      }
      result.bitField0_ |= to_bitField0_;
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder clone() {
    return (RecordBuilder4) super.clone();
  }

  @Override
  public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
    return (RecordBuilder4) super.setField(field, value);
  }

  @Override
  public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
    return (RecordBuilder4) super.clearField(field);
  }

  @Override
  public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
    return (RecordBuilder4) super.clearOneof(oneof);
  }

  @Override
  public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
    return (RecordBuilder4) super.setRepeatedField(field, index, value);
  }

  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
    return (RecordBuilder4) super.addRepeatedField(field, value);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Another RecordBundle goes through mergeFromRecord; other messages use the generic superclass
    // merge.
    if (other instanceof RecordBundle) {
      return mergeFromRecord((RecordBundle)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public RecordBuilder4() {
    // When useFieldBuilders() is true every nested builder is created at once, so items_ is null
    // from the start and writes go through the builders.
    if (RecordBundle.useFieldBuilders()) {
      getHeaderFieldBuilder();
      if (itemsBuilder_ == null) {
        // Bit 0x2 tells the repeated builder whether the list it receives is owned and mutable;
        // here it is still the shared empty list, so it is not.
        itemsBuilder_ = new RepeatedFieldBuilderV3(
                items_,
                (bitField0_ & 0x00000002) != 0,
                getParentForChildren(),
                isClean());
        items_ = null;
      }
      getBodyFieldBuilder();
      getFooterFieldBuilder();
    }
  }

  public RecordBuilder4(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
    // Same eager setup as the no-argument constructor, with the given parent attached through the
    // superclass.
    if (RecordBundle.useFieldBuilders()) {
      getHeaderFieldBuilder();
      if (itemsBuilder_ == null) {
        itemsBuilder_ = new RepeatedFieldBuilderV3(
                items_,
                (bitField0_ & 0x00000002) != 0,
                getParentForChildren(),
                isClean());
        items_ = null;
      }
      getBodyFieldBuilder();
      getFooterFieldBuilder();
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final RecordBuilder4 mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    try {
      // getClass throws NullPointerException on a null registry before any input is read.
      extensionRegistry.getClass();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1, length-delimited. Each occurrence appends one parsed ItemMessage,
            // so items keep wire order.
            case 10: {
              ItemMessage m =
                  (ItemMessage) input.readMessage(
                      ItemMessage.parser,
                      extensionRegistry);
              if (itemsBuilder_ == null) {
                // Unless bit 0x2 is set, the list is copied before the first add.
                if ((bitField0_ & 0x00000002) == 0) {
                  items_ = new ArrayList(items_);
                  bitField0_ |= 0x00000002;
                }
                items_.add(m);
              } else {
                itemsBuilder_.addMessage(m);
              }
              break;
            } // case 10
            // Tags 18, 26 and 34 are fields 2, 3 and 4 (footer, header, body). Each parses into
            // the nested builder, creating it if needed, so a field seen twice on the wire merges
            // into the earlier value.
            case 18: {
              input.readMessage(
                  getFooterFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 18
            case 26: {
              input.readMessage(
                  getHeaderFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getBodyFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 34
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // A wrapped IOException is unwrapped so the caller sees the I/O error itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so items and fields parsed before the error remain in the builder.
        onChanged();
      } // finally
      return this;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public final RecordBuilder4 mergeFromRecord(RecordBundle other) {
    if (other == RecordBundle.DEFAULT_INSTANCE) {
      return this;
    }
    // other's bits use the message layout: 0x1 for the header here and 0x2 for the body further
    // down, mapped back to builder bits 0x1 and 0x4.
    if ((other.bitField0_ & 0x00000001) != 0) {
      BytesMessage2 header = other.header;
      // A set bit with a null value is merged as the default instance.
      if (header == null) {
        header = BytesMessage2.DEFAULT_INSTANCE;
      }
      if (headerBuilder_ == null) {
        // An already set, non-default header is merged with the incoming one through the nested
        // builder; otherwise the incoming header is stored as is and shares the instance.
        if (((bitField0_ & 0x00000001) != 0) &&
          header_ != null &&
          header_ != BytesMessage2.DEFAULT_INSTANCE) {
            bitField0_ |= 0x00000001;
          onChanged();
          ((DataMessageBuilder) getHeaderFieldBuilder().getBuilder()).mergeMessage(header);
        } else {
          header_ = header;
        }
      } else {
        headerBuilder_.mergeFrom(header);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Items from other are appended. An empty local list adopts other's list without copying and
    // clears bit 0x2, so the next add copies it; a non-empty local list is made owned first, then
    // extended.
    if (itemsBuilder_ == null) {
      if (!other.items.isEmpty()) {
        if (items_.isEmpty()) {
          items_ = other.items;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          if ((bitField0_ & 0x00000002) == 0) {
            items_ = new ArrayList(items_);
            bitField0_ |= 0x00000002;
          }
          items_.addAll(other.items);
        }
        onChanged();
      }
    } else {
      if (!other.items.isEmpty()) {
        // A repeated builder holding nothing is disposed and replaced by other's list. A new
        // builder is wrapped around that list only when useFieldBuilders() is true; otherwise the
        // plain list form is used from then on.
        if (itemsBuilder_.isEmpty()) {
          itemsBuilder_.dispose();
          RepeatedFieldBuilderV3 newItemsBuilder = null;
          itemsBuilder_ = null;
          items_ = other.items;
          bitField0_ = (bitField0_ & ~0x00000002);
          if (RecordBundle.useFieldBuilders()) {
            if (itemsBuilder_ == null) {
              itemsBuilder_ = new RepeatedFieldBuilderV3(
                      items_,
                      (bitField0_ & 0x00000002) != 0,
                      getParentForChildren(),
                      isClean());
              items_ = null;
            }
            newItemsBuilder = itemsBuilder_;
          }
          itemsBuilder_ = newItemsBuilder;
        } else {
          itemsBuilder_.addAllMessages(other.items);
        }
      }
    }
    if ((other.bitField0_ & 0x00000002) != 0) {
      BytesMessage body = other.body;
      if (body == null) {
        body = BytesMessage.DEFAULT_INSTANCE;
      }
      if (bodyBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          body_ != null &&
          body_ != BytesMessage.DEFAULT_INSTANCE) {
            bitField0_ |= 0x00000004;
          onChanged();
          ((BytesMessageBuilder) getBodyFieldBuilder().getBuilder()).mergeMessage(body);
        } else {
          body_ = body;
        }
      } else {
        bodyBuilder_.mergeFrom(body);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    // The footer is merged whenever other's value is non-null, without testing a presence bit.
    Payload footer = other.footer;
    if (footer != null) {
      if (footerBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          footer_ != null &&
          footer_ != Payload.defaultInstance) {
            bitField0_ |= 0x00000008;
          onChanged();
          ((BundleBuilder) getFooterFieldBuilder().getBuilder()).mergeFromDetail(footer);
        } else {
          footer_ = footer;
        }
      } else {
        footerBuilder_.mergeFrom(footer);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /**
   * Null is rejected only in the plain-value form; with a nested builder the value is handed to
   * setMessage instead. The bit is set either way.
   */
  public final void setHeader(BytesMessage2 value) {
    if (headerBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      header_ = value;
    } else {
      headerBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000001;
    onChanged();
  }

  /**
   * Creates the nested builder once, seeded with the current header or with the default instance
   * when none is set, then nulls header_ so the builder becomes the only holder of the value.
   */
  public final SingleFieldBuilderV3
      getHeaderFieldBuilder() {
    if (headerBuilder_ == null) {
      BytesMessage2 header;
      if (headerBuilder_ == null) {
        header = header_ == null ? BytesMessage2.DEFAULT_INSTANCE : header_;
      } else {
        header = (BytesMessage2) headerBuilder_.getMessage();
      }
      headerBuilder_ = new SingleFieldBuilderV3(
              header,
              getParentForChildren(),
              isClean());
      header_ = null;
    }
    return headerBuilder_;
  }

  public final void addAllItems(ArrayList values) {
    if (itemsBuilder_ == null) {
      // The list is made owned before AbstractMessageLite.Builder.addAll appends the values.
      if ((bitField0_ & 0x00000002) == 0) {
        items_ = new ArrayList(items_);
        bitField0_ |= 0x00000002;
      }
      AbstractMessageLite.Builder.addAll(
          values, items_);
      onChanged();
    } else {
      itemsBuilder_.addAllMessages(values);
    }
  }

  /**
   * Same two-form write as setHeader, for the footer and bit 0x8; setBody below does the same for
   * bit 0x4.
   */
  public final void setFooter(Payload value) {
    if (footerBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      footer_ = value;
    } else {
      footerBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000008;
    onChanged();
  }

  public final void setBody(BytesMessage value) {
    if (bodyBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      body_ = value;
    } else {
      bodyBuilder_.setMessage(value);
    }
    bitField0_ |= 0x00000004;
    onChanged();
  }

  /**
   * Same lazy creation as getHeaderFieldBuilder; a missing footer is seeded with
   * Payload.defaultInstance.
   */
  public final SingleFieldBuilderV3
      getFooterFieldBuilder() {
    if (footerBuilder_ == null) {
      Payload footer;
      if (footerBuilder_ == null) {
        footer = footer_ == null ? Payload.defaultInstance : footer_;
      } else {
        footer = (Payload) footerBuilder_.getMessage();
      }
      footerBuilder_ = new SingleFieldBuilderV3(
              footer,
              getParentForChildren(),
              isClean());
      footer_ = null;
    }
    return footerBuilder_;
  }

  /**
   * Same lazy creation for the body, seeded with BytesMessage.DEFAULT_INSTANCE when none is set.
   */
  public final SingleFieldBuilderV3
      getBodyFieldBuilder() {
    if (bodyBuilder_ == null) {
      BytesMessage body;
      if (bodyBuilder_ == null) {
        body = body_ == null ? BytesMessage.DEFAULT_INSTANCE : body_;
      } else {
        body = (BytesMessage) bodyBuilder_.getMessage();
      }
      bodyBuilder_ = new SingleFieldBuilderV3(
              body,
              getParentForChildren(),
              isClean());
      body_ = null;
    }
    return bodyBuilder_;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (RecordBuilder4) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (RecordBuilder4) super.mergeUnknownFields(unknownFields);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
