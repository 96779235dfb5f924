package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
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

/**
 * Builder for PayloadMessage. In bitField0, bit 0x1 means items is a private mutable list, 0x2
 * means metadata is set and 0x4 means footer is set. Each field lives either in its plain field or
 * in its field builder, never in both at once.
 */
public final class SessionMessageBuilder extends GeneratedMessageV3.Builder implements RequestOrBuilder { 
   public int bitField0;
   public BytesMessage metadata;
   public SingleFieldBuilderV3 metadataBuilder;
   public Payload footer;
   public SingleFieldBuilderV3 footerBuilder;
   public List<BytesMessage2> items =
     Collections.emptyList();
   public RepeatedFieldBuilderV3 itemsBuilder;

   public SessionMessageBuilder() { 
      maybeForceBuilderInitialization(); 
   } 

   public SessionMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
   }

   /**
    * When PayloadMessage.isAlwaysUseFieldBuilders() is true, all three field builders are created
    * up front, so every later call takes the builder branch.
    */
   private void maybeForceBuilderInitialization() { 
      if (PayloadMessage.isAlwaysUseFieldBuilders()) { 
         getItemsFieldBuilder(); 
         getMetadataFieldBuilder(); 
         getFooterFieldBuilder(); 
      } 
   } 

   @java.lang.Override
   public final PayloadMessage build() {
      PayloadMessage result = buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      }
      return result;
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder addRepeatedField(
      Descriptors.FieldDescriptor field,
      java.lang.Object value) {
      return super.addRepeatedField(field, value);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder clearField(
      Descriptors.FieldDescriptor field) {
      return super.clearField(field);
   }

   @java.lang.Override
   public final Message getDefaultInstanceForType() {
      return PayloadMessage.defaultInstance;
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder setField(
      Descriptors.FieldDescriptor field,
      java.lang.Object value) {
      return super.setField(field, value);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder setRepeatedField(
      Descriptors.FieldDescriptor field,
      int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields
   ) {
      return super.setUnknownFields(unknownFields);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder clearOneof(
      Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields
   ) {
      return super.mergeUnknownFields(unknownFields);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder clone() {
      return super.clone();
   }

   /**
    * Null is rejected here only on the plain-list path. With itemsBuilder present, the value goes
    * to addMessage unchecked.
    */
   public final void addItems(BytesMessage2 value) {
      if (itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         ensureItemsIsMutable();
         items.add(value);
         onChanged();
      } else {
         itemsBuilder.addMessage(value);
      }
   }

   /**
    * Single-field builders are disposed and dropped so they stop reporting to this builder. The
    * items builder is kept and only emptied.
    */
   @java.lang.Override
   public final SessionMessageBuilder clear() {
      super.clear();
      bitField0 = 0;
      if (itemsBuilder == null) {
         items = Collections.emptyList();
      } else {
         items = null;
         itemsBuilder.clear();
      }
      bitField0 = (bitField0 & ~0x00000001);
      metadata = null;
      if (metadataBuilder != null) {
         metadataBuilder.dispose();
         metadataBuilder = null;
      }
      footer = null;
      if (footerBuilder != null) {
         footerBuilder.dispose();
         footerBuilder = null;
      }
      return this;
   }

   @java.lang.Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof PayloadMessage) {
         return mergeFrom((PayloadMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   @java.lang.Override
   public final SessionMessageBuilder mergeFrom(
      CodedInputStream   input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      try {
         boolean done = false;
         while (!done) {
            // A tag is the field number shifted left 3 ORed with the wire type: 10 is field 1
            // (items), 18 is field 2 (footer), 26 is field 3 (metadata), all length-delimited. Tag
            // 0 marks end of input.
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               // Each occurrence appends one item, so duplicates are kept in order.
               case 10: {
                  BytesMessage2 m = 
                     (BytesMessage2) input.readMessage(
                        BytesMessage2.PARSER,
                        extensionRegistry);
                  if (itemsBuilder == null) {
                     ensureItemsIsMutable();
                     items.add(m);
                  } else {
                     itemsBuilder.addMessage(m);
                  }
                  break;
               } // case 10
               // Reading into the existing builder merges repeated occurrences instead of
               // replacing the earlier one.
               case 18: {
                  input.readMessage(
                      getFooterFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0 |= 0x00000004;
                  break;
               } // case 18
               case 26: {
                  input.readMessage(
                      getMetadataFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0 |= 0x00000002;
                  break;
               } // case 26
               // Unrecognised fields are kept as unknown fields. A false return means an end-group
               // tag, which stops the loop.
               default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true; // was an endgroup tag
                  }
                  break;
               } // default:
            } // switch (tag)
         } // while (!done)
      } catch (InvalidProtocolBufferException e) {
         throw e.unwrapIOException();
      } finally {
         // This runs even when parsing throws, so the parent is notified of fields read before the
         // error. Those fields stay in the builder.
         onChanged();
      } // finally
      return this;
   }

   public final void setMetadata(BytesMessage value) {
      if (metadataBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         metadata = value;
      } else {
         metadataBuilder.setMessage(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
   }

   public final void setFooter(Payload value) {
      if (footerBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         footer = value;
      } else {
         footerBuilder.setMessage(value);
      }
      bitField0 |= 0x00000004;
      onChanged();
   }

   /**
    * Items from other are appended. Envelope and footer are merged field by field when this
    * builder already holds a non-default value, and replaced otherwise. The default instance adds
    * nothing, so it returns at once.
    */
   public final SessionMessageBuilder mergeFrom(PayloadMessage other) {
      if (other == PayloadMessage.defaultInstance) return this;
      if (itemsBuilder == null) {
         if (!other.items.isEmpty()) {
            // An empty own list is replaced by other's list without copying. Clearing 0x1 makes
            // the next write copy it first.
            if (items.isEmpty()) {
               items = other.items;
               bitField0 = (bitField0 & ~0x00000001);
            } else {
               ensureItemsIsMutable();
               items.addAll(other.items);
            }
            onChanged();
         }
      } else {
         if (!other.items.isEmpty()) {
            // An empty builder is dropped and other's list is shared. A builder is recreated only
            // if isFieldBuilderAlwaysUsedForMessage() says so.
            if (itemsBuilder.isEmpty()) {
               itemsBuilder.dispose();
               itemsBuilder = null;
               items = other.items;
               bitField0 = (bitField0 & ~0x00000001);
               itemsBuilder = 
                 PayloadMessage.isAlwaysUseNestedFieldBuilders()
                    ? getItemsFieldBuilder() : null;
            } else {
               itemsBuilder.addAllMessages(other.items);
            }
         }
      }
      // The message's header, tracked by its bit 0x1, maps to this builder's metadata, tracked by
      // bit 0x2. A null header is taken as BytesMessage.DEFAULT_INSTANCE.
      if ((other.bitField & 0x00000001) != 0) {
         BytesMessage value = other.header == null
               ? BytesMessage.DEFAULT_INSTANCE
               : other.header;
         if (metadataBuilder == null) {
            // Merging happens only into a value that is set, non-null and not the default.
            // Otherwise other's instance is stored as is.
            if (((bitField0 & 0x00000002) != 0) &&
                  metadata != null &&
                  metadata != BytesMessage.DEFAULT_INSTANCE) {
               bitField0 |= 0x00000002;
               onChanged();
               ((BytesMessageBuilder) getMetadataFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               metadata = value;
            }
         } else {
            metadataBuilder.mergeFrom(value);
         }
         bitField0 |= 0x00000002;
         onChanged();
      }
      // Footer presence on the message is judged by summary being non-null, not by a bit.
      Payload summary = other.summary;
      if (summary != null) {
         if (footerBuilder == null) {
            if (((bitField0 & 0x00000004) != 0) &&
                  footer != null &&
                  footer != Payload.defaultInstance) {
               bitField0 |= 0x00000004;
               onChanged();
               ((PayloadBuilder) getFooterFieldBuilder().getBuilder()).mergeFrom(summary);
            } else {
               footer = summary;
            }
         } else {
            footerBuilder.mergeFrom(summary);
         }
         bitField0 |= 0x00000004;
         onChanged();
      }
      super.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
   }

   @java.lang.Override
   public final PayloadMessage buildPartial() {
      PayloadMessage result = new PayloadMessage(this);
      buildPartialRepeatedFields(result);
      if (bitField0 != 0) { buildPartial0(result);
      }
      onBuilt();
      return result;
   }

   /**
    * The plain list is frozen and bit 0x1 cleared. The message and builder then share it, and a
    * later add copies it first.
    */
   private void buildPartialRepeatedFields(PayloadMessage result) {
      if (itemsBuilder == null) {
         if (((bitField0 & 0x00000001) != 0)) {
            items = Collections.unmodifiableList(items);
            bitField0 = (bitField0 & ~0x00000001);
         }
         result.items = items;
      } else {
         result.items = itemsBuilder.build();
      }
   }

   /**
    * Builder bit 0x2 becomes message bit 0x1. The footer sets no bit in the message; a non-null
    * summary marks it.
    */
   private void buildPartial0(PayloadMessage result) {
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
         result.header = metadataBuilder == null
                     ? metadata
                     : (BytesMessage) metadataBuilder.build();
         to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
         result.summary = footerBuilder == null
                     ? footer
                     : (Payload) footerBuilder.build();
      }
      result.bitField |= to_bitField0_;
   }

   /**
    * Copy-on-write: the list is copied once, then owned until it is shared again.
    */
   private void ensureItemsIsMutable() {
      if (!((bitField0 & 0x00000001) != 0)) {
         items = new ArrayList<BytesMessage2>(items);
         bitField0 |= 0x00000001;
      }
   }

   /**
    * The current list and its ownership flag go to the new builder. items is nulled so the builder
    * is the only holder.
    */
   private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
      if (itemsBuilder == null) {
         itemsBuilder = new RepeatedFieldBuilderV3<>(
                  items,
                  ((bitField0 & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
         items = null;
      }
      return itemsBuilder;
   }

   /**
    * Starts the builder from footer, or from Payload.defaultInstance when footer is null. footer
    * is then nulled.
    */
   public final SingleFieldBuilderV3 getFooterFieldBuilder() {
      if (footerBuilder == null) {
         Payload interim;
         if (footerBuilder == null) {
            interim = footer == null ? Payload.defaultInstance : footer;
         } else {
            interim = (Payload) footerBuilder.getMessage();
         }
         footerBuilder =
            new SingleFieldBuilderV3<>(
                  interim, getParentForChildren(), isClean());
         footer = null;
      }
      return footerBuilder;
   }

   /**
    * Same as the footer builder, starting from metadata or BytesMessage.DEFAULT_INSTANCE.
    */
   public final SingleFieldBuilderV3 getMetadataFieldBuilder() {
      if (metadataBuilder == null) {
         BytesMessage interim;
         if (metadataBuilder == null) {
            interim = metadata == null ? BytesMessage.DEFAULT_INSTANCE : metadata;
         } else {
            interim = (BytesMessage) metadataBuilder.getMessage();
         }
         metadataBuilder =
            new SingleFieldBuilderV3<>(
                  interim, getParentForChildren(), isClean());
         metadata = null;
      }
      return metadataBuilder;
   }

   @java.lang.Override
   public final Descriptors.Descriptor
   getDescriptorForType() {
      return ProtoDescriptors2.descriptor;
   }

   @java.lang.Override
   public final GeneratedMessageV3.FieldAccessorTable
   internalGetFieldAccessorTable() {
      return ProtoDescriptors2.fieldAccessorTable
               .ensureFieldAccessorsInitialized(
                  PayloadMessage.class, (Class) SessionMessageBuilder.class);
   }

   /**
    * No required fields are checked, so build() never throws for missing fields.
    */
   @java.lang.Override
   public final boolean isInitialized() {
      return true;
   }
}
