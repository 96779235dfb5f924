package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

/**
 * Builder for ItemMessage. Bit 0x1 means kind is set and 0x2 means entry is set. entry lives
 * either in its plain field or in entryBuilder, never both.
 */
public final class ValueMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder { 

   public int bitField0;
   public BytesMessage2 entry;
   public SingleFieldBuilderV3 entryBuilder;
   public int kind = 0;

   public ValueMessageBuilder() {
   }

   @java.lang.Override
   public final ItemMessage build() {
      ItemMessage result = buildPartial();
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
      return ItemMessage.defaultInstance;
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

   public ValueMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   @java.lang.Override
   public final GeneratedMessageV3.Builder clone() {
      return super.clone();
   }

   /**
    * Only the enum's number is stored. Null is rejected before any state changes.
    */
   public final void setKind(ItemType value) {
      if (value == null) {
         throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      kind = value.getNumber();
      onChanged();
   }

   @java.lang.Override
   public final ValueMessageBuilder clear() {
      super.clear();
      bitField0 = 0;
      kind = 0;
      entry = null;
      if (entryBuilder != null) {
         entryBuilder.dispose();
         entryBuilder = null;
      }
      return this;
   }

   @java.lang.Override
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if (other instanceof ItemMessage) {
         return mergeFromValue((ItemMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void setEntry(
         final BytesMessage2 value) {
      if (entryBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         entry = value;
      } else {
         entryBuilder.setMessage(value);
      }
      bitField0 |= 0x00000002;
      onChanged();
   }

   @java.lang.Override
   public final ValueMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      try {
         boolean done = false;
         while (!done) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               // Tag 8 is field 1 as a varint. The raw number is stored without checking it
               // against ItemType, so unknown values pass through.
               case 8: {
                  kind = input.readEnum();
                  bitField0 |= 0x00000001;
                  break;
               } // case 8
               // Tag 18 is field 2, length-delimited. It is read into the entry builder, so
               // repeated occurrences merge.
               case 18: {
                  input.readMessage(
                      getEntryFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0 |= 0x00000002;
                  break;
               } // case 18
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
         // Runs even when parsing throws, so fields read before the error stay and the parent is
         // notified.
         onChanged();
      } // finally
      return this;
   }

   /**
    * A zero type in other never overwrites kind. The payload is merged into a set non-default
    * entry and replaces it otherwise. Unknown fields are appended.
    */
   public final ValueMessageBuilder mergeFromValue(ItemMessage other) {
      if (other == ItemMessage.defaultInstance) {
         return this;
      }
      int type = other.type;
      if (type != 0) {
         kind = type;
         bitField0 |= 0x00000001;
         onChanged();
      }
      BytesMessage2 value = other.payload;
      if (value != null) {
         if (entryBuilder == null) {
            // Merging happens only into an entry that is set, non-null and not the default.
            // Otherwise other's payload instance is stored directly.
            if (
                     ((bitField0 & 0x00000002) != 0) &&
                        entry != null &&
                                    entry != BytesMessage2.DEFAULT_INSTANCE) {
               bitField0 |= 0x00000002;
               onChanged();
               ((DataMessageBuilder) getEntryFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               entry = value;
            }
         } else {
            entryBuilder.mergeFrom(value);
         }
         bitField0 |= 0x00000002;
         onChanged();
      }
      super.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
   }

   @java.lang.Override
   public final ItemMessage buildPartial() {
      ItemMessage result = new ItemMessage(this);
      // With no bits set the result keeps its default type and payload.
      if (bitField0 != 0) { buildPartial0(result);
      }
      onBuilt();
      return result;
   }

   /**
    * Only fields whose bits are set are copied; the rest keep the message defaults.
    */
   private void buildPartial0(ItemMessage result) {
      int from_bitField0_ = bitField0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
         result.type = kind;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
         result.payload = entryBuilder == null ? entry : (BytesMessage2) entryBuilder.build();
      }
   }

   /**
    * Starts the builder from entry, or from BytesMessage2.DEFAULT_INSTANCE when entry is null. entry
    * is then nulled so the builder is the only holder.
    */
   private SingleFieldBuilderV3 getEntryFieldBuilder() {
      if (entryBuilder == null) {
         BytesMessage2 interim = null;
         if (entryBuilder == null) {
            interim = entry == null ? BytesMessage2.DEFAULT_INSTANCE : entry;
         } else {
            interim = (BytesMessage2) entryBuilder.getMessage();
         }
         entryBuilder =
            new SingleFieldBuilderV3<>(
                  interim, getParentForChildren(), isClean());
         entry = null;
      }
      return entryBuilder;
   }

   @java.lang.Override
   public final Descriptors.Descriptor
   getDescriptorForType() {
      return MessageDescriptors.secondMessageDescriptor;
   }

   @java.lang.Override
   public final GeneratedMessageV3.FieldAccessorTable
   internalGetFieldAccessorTable() {
      return MessageDescriptors.secondMessageAccessorTable
               .ensureFieldAccessorsInitialized(
                  ItemMessage.class, (Class) ValueMessageBuilder.class);
   }

   @java.lang.Override
   public final boolean isInitialized() {
      return true;
   }
}
