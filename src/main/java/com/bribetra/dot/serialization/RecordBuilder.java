/*
 * Accumulates a Bundle2 from setters, from another Bundle2 or from the wire, for three nested
 * messages. Each message is held either as a plain value or in a lazily created
 * SingleFieldBuilderV3. The three get...FieldBuilder methods are the only place a plain value
 * moves into a builder; after that the plain field is null and all writes and reads go through the
 * builder. The merge and the stream parser reach the builders through those getters, and
 * buildPartial reads whichever holder is active. Each setter and merge ends with onChanged so a
 * parent builder learns of changes.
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

/**
 * Builder for Bundle2 with three nested messages. Builder bits are 1 templateInfo, 2 qualityInfo, 4
 * extraInfo. Wire numbers differ: extraInfo is field 2 and qualityInfo field 3. Only qualityInfo
 * carries a presence bit into the message (bitField0 bit 1); the other two count as present when
 * non-null.
 */
public final class RecordBuilder extends GeneratedMessageV3.Builder implements BundleOrBuilder {
   public int bitField;
   /**
    * Each value/builder pair holds one nested message, and once a builder exists the plain member
    * of its pair stays null.
    */
   public BytesMessage2 templateInfo;
   public SingleFieldBuilderV3 templateInfoBuilder;
   public BytesMessage qualityInfo;
   public SingleFieldBuilderV3 qualityInfoBuilder;
   public Payload extraInfo;
   public SingleFieldBuilderV3 extraInfoBuilder;

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return FileProto.messageDescriptor;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return FileProto.fieldAccessorTable.ensureFieldAccessorsInitialized(Bundle2.class, (Class) RecordBuilder.class);
   }

   /**
    * Null is rejected only while no field builder exists; otherwise the value goes to the builder,
    * so the plain field is never written once the builder is in use.
    */
   public final void setTemplateInfo(BytesMessage2 value) {
      if (this.templateInfoBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         this.templateInfo = value;
      } else {
         this.templateInfoBuilder.setMessage(value);
      }

      this.bitField |= 1;
      this.onChanged();
   }

   /**
    * Same pattern as setTemplateInfo, but it sets bit 2 even though qualityInfo is wire field 3.
    */
   public final void setQualityInfo(BytesMessage value) {
      if (this.qualityInfoBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         this.qualityInfo = value;
      } else {
         this.qualityInfoBuilder.setMessage(value);
      }

      this.bitField |= 2;
      this.onChanged();
   }

   /**
    * Sets bit 4, while the value is serialized as wire field 2.
    */
   public final void setExtraInfo(Payload value) {
      if (this.extraInfoBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         this.extraInfo = value;
      } else {
         this.extraInfoBuilder.setMessage(value);
      }

      this.bitField |= 4;
      this.onChanged();
   }

   @Override
   public final AbstractMessage.Builder mergeFrom(Message message) {
      if (message instanceof Bundle2) {
         return this.mergeFrom((Bundle2) message);
      }
      super.mergeFrom(message);
      return this;
   }

   public final RecordBuilder mergeFrom(Bundle2 other) {
      // The default instance carries nothing, so merging it returns at once.
      if (other == Bundle2.defaultInstance) {
         return this;
      } else {
         BytesMessage2 otherTemplateInfo = other.data_;
         if (otherTemplateInfo != null) {
            if (this.templateInfoBuilder == null) {
               // A present, non-default templateInfo is merged into a field builder created on
               // demand; otherwise other's value replaces it. Example: after setTemplateInfo(x)
               // with a non-default x, merging y combines x and y, while on a fresh builder y is
               // taken as is.
               if ((this.bitField & 1) != 0 && this.templateInfo != null && this.templateInfo != BytesMessage2.DEFAULT_INSTANCE) {
                  this.bitField |= 1;
                  this.onChanged();
                  ((DataMessageBuilder) this.getTemplateInfoFieldBuilder().getBuilder()).mergeFrom(otherTemplateInfo);
               } else {
                  this.templateInfo = otherTemplateInfo;
               }
            } else {
               this.templateInfoBuilder.mergeFrom(otherTemplateInfo);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         // The quality info is optional and tracked by the message's own presence bit.
         if ((other.bitField_ & 1) != 0) {
            BytesMessage otherQualityInfo = other.metadata_;
            // A set presence bit with a null field falls back to the default instance, so the
            // merge still marks qualityInfo present.
            if (otherQualityInfo == null) {
               otherQualityInfo = BytesMessage.DEFAULT_INSTANCE;
            }

            if (this.qualityInfoBuilder == null) {
               // Same merge-or-replace rule as templateInfo, keyed on bit 2.
               if ((this.bitField & 2) != 0 && this.qualityInfo != null && this.qualityInfo != BytesMessage.DEFAULT_INSTANCE) {
                  this.bitField |= 2;
                  this.onChanged();
                  ((BytesMessageBuilder) this.getQualityInfoFieldBuilder().getBuilder()).mergeFrom(otherQualityInfo);
               } else {
                  this.qualityInfo = otherQualityInfo;
               }
            } else {
               this.qualityInfoBuilder.mergeFrom(otherQualityInfo);
            }

            this.bitField |= 2;
            this.onChanged();
         }

         // extraInfo has no presence bit in Bundle2; being non-null is what marks it as set.
         Payload otherExtraInfo = other.detail_;
         if (otherExtraInfo != null) {
            if (this.extraInfoBuilder == null) {
               // Merge-or-replace as above, keyed on bit 4.
               if ((this.bitField & 4) != 0 && this.extraInfo != null && this.extraInfo != Payload.defaultInstance) {
                  this.bitField |= 4;
                  this.onChanged();
                  ((PayloadBuilder) this.getExtraInfoFieldBuilder().getBuilder()).mergeFrom(otherExtraInfo);
               } else {
                  this.extraInfo = otherExtraInfo;
               }
            } else {
               this.extraInfoBuilder.mergeFrom(otherExtraInfo);
            }

            this.bitField |= 4;
            this.onChanged();
         }

         // Unknown fields of other are added to this builder's own, not dropped.
         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      // There are no required fields, so any state can be built.
      return true;
   }

   @Override
   public final RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      boolean done = false;

      try {
         while (!done) {
            // Tags are field number times 8 plus wire type 2: 10 is field 1 (templateInfo), 18 =
            // 2*8+2 is field 2 (extraInfo) and 26 is field 3 (qualityInfo). The builder bits 1, 4
            // and 2 do not follow this wire order.
            int tag = input.readTag();
            switch (tag) {
            case 0:
               done = true;
               break;
            case 10:
               // Each occurrence merges into the builder, so repeated records of one field combine
               // instead of the last one winning.
               input.readMessage(this.getTemplateInfoFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField |= 1;
               break;
            case 18:
               input.readMessage(this.getExtraInfoFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField |= 4;
               break;
            case 26:
               input.readMessage(this.getQualityInfoFieldBuilder().getBuilder(), extensionRegistry);
               this.bitField |= 2;
               break;
            default:
               // Unknown tags are stored; a false return, as for an end-group tag, stops the loop.
               if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Surfaces the wrapped IOException where there is one, matching the declared throws
         // clause.
         throw e.unwrapIOException();
      } finally {
         // Runs on success and on failure, so a parent learns of whatever was merged before an
         // error.
         this.onChanged();
      }

      return this;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Bundle2.defaultInstance;
   }

   @Override
   public final GeneratedMessageV3.Builder clone() {
      return (RecordBuilder) super.clone();
   }

   @Override
   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (RecordBuilder) super.setField(field, value);
   }

   @Override
   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
      return (RecordBuilder) super.clearField(field);
   }

   @Override
   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (RecordBuilder) super.clearOneof(oneof);
   }

   @Override
   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (RecordBuilder) super.setRepeatedField(field, index, value);
   }

   @Override
   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (RecordBuilder) super.addRepeatedField(field, value);
   }

   @Override
   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (RecordBuilder) super.setUnknownFields(unknownFields);
   }

   @Override
   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RecordBuilder) super.mergeUnknownFields(unknownFields);
   }

   /**
    * Creates the builder at most once. It seeds it from the plain value or the default instance
    * and passes this builder's clean state, then nulls the plain field so later reads must use the
    * builder.
    */
   public final SingleFieldBuilderV3 getTemplateInfoFieldBuilder() {
      if (this.templateInfoBuilder == null) {
         BytesMessage2 value = this.templateInfo;
         if (value == null) {
            value = BytesMessage2.DEFAULT_INSTANCE;
         }

         this.templateInfoBuilder = new SingleFieldBuilderV3<>(value, this.getParentForChildren(), this.isClean());
         this.templateInfo = null;
      }

      return this.templateInfoBuilder;
   }

   /**
    * Same one-time hand-off as getTemplateInfoFieldBuilder, for extraInfo.
    */
   public final SingleFieldBuilderV3 getExtraInfoFieldBuilder() {
      if (this.extraInfoBuilder == null) {
         Payload value = this.extraInfo;
         if (value == null) {
            value = Payload.defaultInstance;
         }

         this.extraInfoBuilder = new SingleFieldBuilderV3<>(value, this.getParentForChildren(), this.isClean());
         this.extraInfo = null;
      }

      return this.extraInfoBuilder;
   }

   /**
    * Same one-time hand-off, for qualityInfo.
    */
   public final SingleFieldBuilderV3 getQualityInfoFieldBuilder() {
      if (this.qualityInfoBuilder == null) {
         BytesMessage value = this.qualityInfo;
         if (value == null) {
            value = BytesMessage.DEFAULT_INSTANCE;
         }

         this.qualityInfoBuilder = new SingleFieldBuilderV3<>(value, this.getParentForChildren(), this.isClean());
         this.qualityInfo = null;
      }

      return this.qualityInfoBuilder;
   }

   @Override
   public final RecordBuilder clear() {
      super.clear();
      // Presence bits go first. Each builder is disposed so it no longer reports to this parent,
      // then dropped, so the next getter call creates a fresh one seeded from the default
      // instance.
      this.bitField = 0;
      this.templateInfo = null;
      if (this.templateInfoBuilder != null) {
         this.templateInfoBuilder.dispose();
         this.templateInfoBuilder = null;
      }

      this.qualityInfo = null;
      if (this.qualityInfoBuilder != null) {
         this.qualityInfoBuilder.dispose();
         this.qualityInfoBuilder = null;
      }

      this.extraInfo = null;
      if (this.extraInfoBuilder != null) {
         this.extraInfoBuilder.dispose();
         this.extraInfoBuilder = null;
      }

      return this;
   }

   @Override
   public final Bundle2 build() {
      Bundle2 result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Only fields whose builder bit is set are copied; the rest keep Bundle2 defaults.
    */
   @Override
   public final Bundle2 buildPartial() {
      Bundle2 result = new Bundle2(this);
      int from_bitField = this.bitField;
      // With no bits set nothing is copied, and the result keeps every Bundle2 default.
      if (from_bitField != 0) {
         if ((from_bitField & 1) != 0) {
            // A field builder is built into a message at this moment; a plain value is passed as
            // is.
            result.data_ = this.templateInfoBuilder == null ? this.templateInfo : (BytesMessage2) this.templateInfoBuilder.build();
         }

         // Builder bit 2 becomes message bit 1 for metadata_, while bits 1 and 4 map to no message
         // bit. Example: bitField 6 copies metadata_ and detail_, leaves data_ at its default and
         // ORs 1 into result.bitField_; bitField 1 copies only data_ and adds no message bit.
         int to_bitField;
         if ((from_bitField & 2) != 0) {
            result.metadata_ = this.qualityInfoBuilder == null ? this.qualityInfo : (BytesMessage) this.qualityInfoBuilder.build();
            to_bitField = 1;
         } else {
            to_bitField = 0;
         }

         if ((from_bitField & 4) != 0) {
            result.detail_ = this.extraInfoBuilder == null ? this.extraInfo : (Payload) this.extraInfoBuilder.build();
         }

         // The presence bit is ORed in only after all three fields are copied.
         result.bitField_ |= to_bitField;
      }

      this.onBuilt();
      return result;
   }

   public RecordBuilder() {
      // When Bundle2 asks for field builders, all three are created up front, so each nested
      // message is held by its builder from the start.
      if (Bundle2.shouldUseFieldBuilders()) {
         this.getTemplateInfoFieldBuilder();
         this.getQualityInfoFieldBuilder();
         this.getExtraInfoFieldBuilder();
      }
   }

   public RecordBuilder(GeneratedMessageV3.BuilderParent parent) {
      // Nested form: the parent passed here is the one onChanged notifies.
      super(parent);
      if (Bundle2.shouldUseFieldBuilders()) {
         this.getTemplateInfoFieldBuilder();
         this.getQualityInfoFieldBuilder();
         this.getExtraInfoFieldBuilder();
      }
   }
}
