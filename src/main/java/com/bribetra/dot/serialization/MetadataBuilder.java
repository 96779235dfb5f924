/*
 * Accumulates an Envelope's nested Header2 and int count from setters, from another Envelope or
 * from the wire, and buildPartial turns that state into an Envelope. The nested message lives
 * either as a plain value or inside a SingleFieldBuilderV3, which then owns it. Every path checks
 * imageInfoBuilder first to choose the holder. Each setter and merge in this class ends with
 * onChanged, so a parent builder learns of the change.
 */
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

import java.io.IOException;

/**
 * Builder for Envelope. Bit 1 of bitField marks imageInfo as set and bit 2 marks count, and
 * buildPartial copies only fields whose bit is set. imageInfo is held either in the plain field
 * or, once one exists, in imageInfoBuilder.
 */
public final class MetadataBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public int bitField;
   public Header2 imageInfo;
   /**
    * Once non-null, this is the only holder of imageInfo and the plain field stays null until
    * clear disposes and drops it.
    */
   public SingleFieldBuilderV3 imageInfoBuilder;
   /**
    * Set by setCount, by a merge or by a wire read of field 2, and reaches the message only when
    * bit 2 is set.
    */
   public int count;

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors6.secondDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors6.secondAccessorTable.ensureFieldAccessorsInitialized(Envelope.class, (Class) MetadataBuilder.class);
   }

   /**
    * Writes to whichever holder is active, so the value is never split between the two. With no
    * builder, a null argument is stored as is and bit 1 is still set.
    */
   public final void setImageInfo(Header2 value) {
      if (this.imageInfoBuilder == null) {
         this.imageInfo = value;
      } else {
         this.imageInfoBuilder.setMessage(value);
      }

      this.bitField |= 1;
      this.onChanged();
   }

   public final void setCount(int value) {
      this.count = value;
      this.bitField |= 2;
      this.onChanged();
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if (message instanceof Envelope) {
         return this.mergeFrom((Envelope) message);
      }
      super.mergeFrom(message);
      return this;
   }

   public final MetadataBuilder mergeFrom(Envelope other) {
      // The shared default instance carries nothing, so the method returns before any onChanged.
      if (other == Envelope.defaultInstance) {
         return this;
      } else {
         Header2 otherImageInfo = other.header;
         if (otherImageInfo != null) {
            if (this.imageInfoBuilder == null) {
               // Only a value already marked present and not the default is merged field by field.
               // Otherwise the incoming header replaces it. Example: with bit 1 set and a
               // populated imageInfo the two headers combine, while an unset or default imageInfo
               // is simply overwritten by other.header.
               if ((this.bitField & 1) != 0 && this.imageInfo != null && this.imageInfo != Header2.DEFAULT_INSTANCE) {
                  this.bitField |= 1;
                  this.onChanged();
                  // Move the current value into a field builder and merge the other value into it.
                  this.imageInfoBuilder = new SingleFieldBuilderV3<>(this.imageInfo, this.getParentForChildren(), this.isClean());
                  this.imageInfo = null;
                  ((ImageInfoBuilder) this.imageInfoBuilder.getBuilder()).mergeFrom(otherImageInfo);
               } else {
                  this.imageInfo = otherImageInfo;
               }
            } else {
               // With a builder already active, the incoming header is merged into it rather than
               // replacing it.
               this.imageInfoBuilder.mergeFrom(otherImageInfo);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         // Zero counts as absent, so a merge cannot reset the count: this.count 5 merged with
         // other.count 0 stays 5, while other.count 7 gives 7 and sets bit 2.
         if (other.count != 0) {
            this.setCount(other.count);
         }

         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final MetadataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      boolean done = false;

      try {
         while (!done) {
            // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited
            // (imageInfo), 16 is field 2 varint (count), and 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
            case 0:
               done = true;
               break;
            case 10:
               // Wire reads always go through a field builder, so the current plain value, or the
               // default, is moved into one first. Two field-1 records on the wire therefore
               // combine rather than the last replacing the first.
               if (this.imageInfoBuilder == null) {
                  Header2 value = this.imageInfo;
                  if (value == null) {
                     value = Header2.DEFAULT_INSTANCE;
                  }
                  this.imageInfoBuilder = new SingleFieldBuilderV3<>(value, this.getParentForChildren(), this.isClean());
                  this.imageInfo = null;
               }
               input.readMessage(this.imageInfoBuilder.getBuilder(), extensionRegistry);
               this.bitField |= 1;
               break;
            case 16:
               // A repeated field 2 overwrites, so the last count on the wire wins.
               this.count = input.readInt32();
               this.bitField |= 2;
               break;
            default:
               // Unknown tags are kept; a false return, as for an end-group tag, stops the loop.
               if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Rethrows the underlying IOException when the protobuf exception wraps one.
         throw e.unwrapIOException();
      } finally {
         // Runs even when parsing fails, so a parent hears about fields merged before the error.
         this.onChanged();
      }

      return this;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Envelope.defaultInstance;
   }

   @Override
   public final GeneratedMessageV3.Builder clone() {
      return (MetadataBuilder) super.clone();
   }

   @Override
   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (MetadataBuilder) super.setField(field, value);
   }

   @Override
   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
      return (MetadataBuilder) super.clearField(field);
   }

   @Override
   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (MetadataBuilder) super.clearOneof(oneof);
   }

   @Override
   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (MetadataBuilder) super.setRepeatedField(field, index, value);
   }

   @Override
   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (MetadataBuilder) super.addRepeatedField(field, value);
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (MetadataBuilder) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (MetadataBuilder) super.mergeUnknownFields(unknownFields);
   }

   @Override
   public final MetadataBuilder clear() {
      super.clear();
      // Presence bits are reset so a later buildPartial copies nothing; dispose detaches the field
      // builder from this parent before it is dropped.
      this.bitField = 0;
      this.imageInfo = null;
      if (this.imageInfoBuilder != null) {
         this.imageInfoBuilder.dispose();
         this.imageInfoBuilder = null;
      }

      this.count = 0;
      return this;
   }

   @Override
   public final Envelope build() {
      Envelope result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Envelope buildPartial() {
      // Fields whose bit is clear keep the message defaults; with no bits set the result is an
      // empty Envelope.
      Envelope result = new Envelope(this);
      int from_bitField = this.bitField;
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            // Reads the active holder; with a builder, the nested Header2 is built at this point,
            // so later builder edits do not alter this result.
            result.header = this.imageInfoBuilder == null ? this.imageInfo : (Header2) this.imageInfoBuilder.build();
         }

         if ((from_bitField & 2) != 0) {
            result.count = this.count;
         }
      }

      this.onBuilt();
      return result;
   }

   public MetadataBuilder() {
   }

   /**
    * Used when this builder is nested in a parent, which onChanged then notifies.
    */
   public MetadataBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }
}
