/*
 * Protobuf message with a single bytes field, number 1, which starts as the empty ByteString.
 * writeTo and getSerializedSize both leave the field out when it is empty and then add any unknown
 * fields, so an empty message serializes to just its unknown fields. Size, hash code and
 * initialization status are stored in fields after the first computation and are not recomputed
 * later. New builders come from DataMessageBuilder through toBuilder or newBuilderForType, and
 * parsing goes to the shared RecordMessageParser.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class BytesMessage2 extends GeneratedMessageV3 implements MessageOrBuilder {
   public static final BytesMessage2 DEFAULT_INSTANCE;
   public static final RecordMessageParser PARSER;
   public ByteString data;
   /**
    * Three states: -1 not yet checked, 1 initialized, 0 not initialized; both constructors start
    * it at -1.
    */
   public byte memoizedIsInitialized;

   public BytesMessage2(DataMessageBuilder builder) {
      super(builder);
      this.data = ByteString.EMPTY;
      this.memoizedIsInitialized = -1;
   }

   public BytesMessage2() {
      this.memoizedIsInitialized = -1;
      this.data = ByteString.EMPTY;
   }

   public final Object newInstance(UnusedPrivateParameter unused) {
      return new BytesMessage2();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public final FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors4.accessors0.ensureFieldAccessorsInitialized(BytesMessage2.class, (Class) DataMessageBuilder.class);
   }

   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // No required fields are checked, so the first call stores 1 and later calls take the
         // cached branch.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public final void writeTo(CodedOutputStream output) throws IOException {
      if (!this.data.isEmpty()) {
         output.writeBytes(1, this.data);
      }

      this.unknownFields.writeTo(output);
   }

   public final int getSerializedSize() {
      // -1 marks a size not yet computed; e.g. data of 3 bytes and no unknown fields caches 5: one
      // tag byte, one length byte and three data bytes.
      int memoized = this.memoizedSize;
      if (memoized != -1) {
         return memoized;
      } else {
         int size = 0;
         if (!this.data.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(1, this.data);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof BytesMessage2)) {
         return super.equals(obj);
      } else {
         BytesMessage2 other = (BytesMessage2)obj;
         if (!this.data.equals(other.data)) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   public final int hashCode() {
      // Zero means not yet computed, so a hash that works out to zero is recomputed on every call.
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + ProtoDescriptors4.descriptor0.hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.data.hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public final DataMessageBuilder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge and returns an empty
      // builder.
      return this == DEFAULT_INSTANCE ? new DataMessageBuilder() : (new DataMessageBuilder()).mergeMessage(this);
   }

   public final Message.Builder newBuilderForType(BuilderParent parent) {
      return new DataMessageBuilder(parent);
   }

   public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public final Parser getParserForType() {
      return PARSER;
   }

   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static {
      DEFAULT_INSTANCE = new BytesMessage2();
      PARSER = new RecordMessageParser();
   }
}
