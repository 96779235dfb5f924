/*
 * Mutable builder for Response2 messages, holding a nested Header2 and three bytes fields that map
 * to wire fields 1 through 4. Values arrive through the setters, through mergeRecord when copying
 * another Response2, or through mergeFrom when decoding a stream, and each path records which
 * fields are present in bitField. buildPartial copies only the fields whose bit is set into a new
 * Response2, and build adds an isInitialized check. The header is held either as a plain Header2
 * or, once nested merging or parsing needs it, inside a SingleFieldBuilderV3 that is created
 * lazily.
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
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class RecordBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Presence bits: 1 header, 2 bytesOne, 4 bytesTwo, 8 bytesThree; clear resets it to 0.
    */
   public int bitField;
   /**
    * At most one of header and headerBuilder holds the header: whenever headerBuilder is created,
    * header is set to null.
    */
   public Header2 header;
   public SingleFieldBuilderV3 headerBuilder;
   public ByteString bytesOne;
   public ByteString bytesTwo;
   public ByteString bytesThree;

   public RecordBuilder3() {
      this.bytesOne = ByteString.EMPTY;
      this.bytesTwo = ByteString.EMPTY;
      this.bytesThree = ByteString.EMPTY;
   }

   public RecordBuilder3(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.bytesOne = ByteString.EMPTY;
      this.bytesTwo = ByteString.EMPTY;
      this.bytesThree = ByteString.EMPTY;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors6.thirdDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors6.thirdAccessorTable.ensureFieldAccessorsInitialized(Response2.class, (Class) RecordBuilder3.class);
   }

   public final RecordBuilder3 mergeRecord(Response2 record) {
      // The default instance contributes nothing, so merging it returns immediately.
      if (record == Response2.DEFAULT_INSTANCE) {
         return this;
      } else {
         if (record.metadata != null) {
            SingleFieldBuilderV3 builder = this.headerBuilder;
            // With no header builder yet, an existing non-default header is wrapped in a
            // SingleFieldBuilderV3 so the incoming header is merged into it field by field; if no
            // header was set, or it was the default, the incoming one replaces it.
            if (builder == null) {
               if ((this.bitField & 1) != 0) {
                  Header2 current = this.header;
                  if (current != null && current != Header2.DEFAULT_INSTANCE) {
                     this.bitField |= 1;
                     this.onChanged();
                     if (this.headerBuilder == null) {
                        Header2 headerMessage = this.header;
                        if (headerMessage == null) {
                           headerMessage = Header2.DEFAULT_INSTANCE;
                        }

                        GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
                        boolean clean = this.isClean();
                        this.headerBuilder = new SingleFieldBuilderV3(headerMessage, parent, clean);
                        this.header = null;
                     }

                     ((ImageInfoBuilder)this.headerBuilder.getBuilder()).mergeHeader(record.metadata);
                  } else {
                     this.header = record.metadata;
                  }
               } else {
                  this.header = record.metadata;
               }
            } else {
               builder.mergeFrom(record.metadata);
            }

            this.bitField |= 1;
            this.onChanged();
         }

         // These checks compare against the shared EMPTY instance by reference, so only that
         // instance counts as unset; any other value overwrites the field and sets its bit.
         if (record.data != ByteString.EMPTY) {
            this.setBytesOne(record.data);
         }

         if (record.checksum != ByteString.EMPTY) {
            this.setBytesTwo(record.checksum);
         }

         if (record.nonce != ByteString.EMPTY) {
            this.setBytesThree(record.nonce);
         }

         super.mergeUnknownFields(record.getUnknownFields());
         this.onChanged();
         return this;
      }
   }

   /**
    * Sends the value to whichever holder is active, which keeps header and headerBuilder from both
    * holding a value.
    */
   public final void setHeader(Header2 value) {
      SingleFieldBuilderV3 builder = this.headerBuilder;
      if (builder == null) {
         this.header = value;
      } else {
         builder.setMessage(value);
      }

      this.bitField |= 1;
      this.onChanged();
   }

   public final void setBytesOne(ByteString value) {
      // getClass() throws NullPointerException for a null value before any state changes.
      value.getClass();
      this.bytesOne = value;
      this.bitField |= 2;
      this.onChanged();
   }

   public final void setBytesTwo(ByteString value) {
      value.getClass();
      this.bytesTwo = value;
      this.bitField |= 4;
      this.onChanged();
   }

   public final void setBytesThree(ByteString value) {
      value.getClass();
      this.bytesThree = value;
      this.bitField |= 8;
      this.onChanged();
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * Reads tags until end of input (tag 0) or until parseUnknownField declines a tag; each tag is
    * the field number shifted left by three plus wire type 2, e.g. 18 = (2 << 3) | 2 for field 2.
    */
   public final RecordBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Throwable failure;
      parsing: {
         extensionRegistry.getClass();
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     continue;
                  case 18:
                     this.bytesOne = input.readBytes();
                     this.bitField |= 2;
                     continue;
                  case 10:
                     // The header builder is created on first use from any plain header, so
                     // repeated field-1 entries merge into the same nested message instead of
                     // replacing it.
                     if (this.headerBuilder == null) {
                        Header2 headerMessage = this.header;
                        if (this.headerBuilder == null) {
                           if (headerMessage == null) {
                              headerMessage = Header2.DEFAULT_INSTANCE;
                           }
                        } else {
                           headerMessage = (Header2)this.headerBuilder.getMessage();
                        }

                        GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
                        boolean clean = this.isClean();
                        this.headerBuilder = new SingleFieldBuilderV3(headerMessage, parent, clean);
                        this.header = null;
                     }

                     input.readMessage(this.headerBuilder.getBuilder(), extensionRegistry);
                     this.bitField |= 1;
                     continue;
                  case 26:
                     this.bytesTwo = input.readBytes();
                     this.bitField |= 4;
                     continue;
                  case 34:
                     this.bytesThree = input.readBytes();
                     this.bitField |= 8;
                     continue;
                  default:
                     // Unrecognized fields go to the unknown-field set; a false return ends the
                     // loop.
                     boolean handled = this.parseUnknownField(input, extensionRegistry, tag);
                     if (handled) {
                        continue;
                     }

                     done = true;
                     continue;
               }
            } catch (InvalidProtocolBufferException e) {
               // unwrapIOException hands back the underlying IOException when the parse error came
               // from one, so callers see the original I/O failure.
               failure = e.unwrapIOException();
               break parsing;
            } catch (Throwable e) {
               failure = e;
               break parsing;
            }
         }

         this.onChanged();
         return this;
      }

      // Listeners are notified even on failure, because fields read before the error stay in the
      // builder.
      this.onChanged();
      throw sneakyThrow(failure);
   }

   public final Message getDefaultInstanceForType() {
      return Response2.DEFAULT_INSTANCE;
   }

   public final Response2 build() {
      Response2 result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw newUninitializedMessageException((Message)result);
      }
   }

   /**
    * Fields whose bit is unset are not copied and keep what the Response2 constructor set; e.g.
    * bitField 6 copies data and checksum but leaves metadata and nonce alone.
    */
   public final Response2 buildPartial() {
      Response2 result = new Response2(this);
      int bits = this.bitField;
      if (bits != 0) {
         if ((bits & 1) != 0) {
            SingleFieldBuilderV3 builder = this.headerBuilder;
            result.metadata = builder == null ? this.header : (Header2)builder.build();
         }

         if ((bits & 2) != 0) {
            result.data = this.bytesOne;
         }

         if ((bits & 4) != 0) {
            result.checksum = this.bytesTwo;
         }

         if ((bits & 8) != 0) {
            result.nonce = this.bytesThree;
         }
      }

      this.onBuilt();
      return result;
   }

   /**
    * Disposes the nested header builder before dropping it, and puts every field back to its empty
    * value.
    */
   public final RecordBuilder3 clear() {
      super.clear();
      this.bitField = 0;
      this.header = null;
      if (this.headerBuilder != null) {
         this.headerBuilder.dispose();
         this.headerBuilder = null;
      }

      this.bytesOne = ByteString.EMPTY;
      this.bytesTwo = ByteString.EMPTY;
      this.bytesThree = ByteString.EMPTY;
      return this;
   }

   /**
    * This and the following overrides call the base Builder and cast the result to this type.
    */
   public final GeneratedMessageV3.Builder clone() {
      return (RecordBuilder3)super.clone();
   }

   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (RecordBuilder3)super.setField(field, value);
   }

   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
      return (RecordBuilder3)super.clearField(field);
   }

   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (RecordBuilder3)super.clearOneof(oneof);
   }

   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (RecordBuilder3)super.setRepeatedField(field, index, value);
   }

   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (RecordBuilder3)super.addRepeatedField(field, value);
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (RecordBuilder3)super.setUnknownFields(unknownFields);
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (RecordBuilder3)super.mergeUnknownFields(unknownFields);
   }

   public final AbstractMessage.Builder mergeFrom(Message other) {
      // Response2 inputs take the direct field copy in mergeRecord; other messages go through the
      // base class's descriptor-driven merge.
      return other instanceof Response2 ? this.mergeRecord((Response2)other) : (RecordBuilder3)super.mergeFrom(other);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the exception propagates unchanged whether
      // checked or not; the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
