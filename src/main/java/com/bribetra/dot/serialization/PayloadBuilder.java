/*
 * Builds BytesMessage3 values from four staged fields. Callers fill them through the setters, by
 * merging another BytesMessage3, or by parsing protobuf wire data in mergeFrom, and each write
 * sets a matching presence bit in bitField0_. buildPartial copies into a new message only the
 * fields whose bit is set, and build adds the initialization check on that message. The descriptor
 * and accessor table come from PackedIntsDescriptors, which binds reflective field access to this
 * builder. Several overrides only delegate to the superclass and cast the result back to this
 * builder.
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
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class PayloadBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

  /**
   * Presence bits: 0x1 keyData_, 0x2 valueData_, 0x4 version_, 0x8 signature_. Setters and parsing
   * set them, only clear() resets them, and buildPartial copies a field only when its bit is on.
   */
  public int bitField0_;
  public ByteString keyData_ = ByteString.EMPTY;
  public ByteString valueData_ = ByteString.EMPTY;
  public int version_;
  public ByteString signature_ = ByteString.EMPTY;

  @Override
  public final GeneratedMessageV3.Builder clear() {
    // Superclass state is reset first, then every field and all presence bits, so a buildPartial
    // right after this copies nothing.
    super.clear();
    bitField0_ = 0;
    keyData_ = ByteString.EMPTY;
    valueData_ = ByteString.EMPTY;
    version_ = 0;
    signature_ = ByteString.EMPTY;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return PackedIntsDescriptors.descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective accessors to BytesMessage3 and this builder on first use; generic
    // setField and clearField calls depend on it.
    return PackedIntsDescriptors.fieldAccessorTable
        .ensureFieldAccessorsInitialized(BytesMessage3.class, (Class) PayloadBuilder.class);
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return BytesMessage3.DEFAULT_INSTANCE;
  }

  @Override
  public final BytesMessage3 build() {
    BytesMessage3 result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final BytesMessage3 buildPartial() {
    // Example: after setKeyData(k) and setVersion(3), bitField0_ is 0x5, so nonce_ and
    // payloadVersion_ are assigned while payload_ and checksum_ are left as the constructor set
    // them.
    BytesMessage3 result = new BytesMessage3(this);
    int from_bitField0_ = bitField0_;
    if (from_bitField0_ != 0) {
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.nonce_ = keyData_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.payload_ = valueData_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.payloadVersion_ = version_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.checksum_ = signature_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.Builder clone() {
    return (PayloadBuilder) super.clone();
  }

  @Override
  public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
    return (PayloadBuilder) super.setField(field, value);
  }

  @Override
  public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
    return (PayloadBuilder) super.clearField(field);
  }

  @Override
  public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
    return (PayloadBuilder) super.clearOneof(oneof);
  }

  @Override
  public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
    return (PayloadBuilder) super.setRepeatedField(field, index, value);
  }

  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
    return (PayloadBuilder) super.addRepeatedField(field, value);
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // Another BytesMessage3 is merged field by field through mergeFromPayload; any other message
    // goes to the generic descriptor-driven merge of the superclass.
    if (other instanceof BytesMessage3) {
      return mergeFromPayload((BytesMessage3)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public PayloadBuilder() {
  }

  public PayloadBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final PayloadBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    try {
      // getClass throws NullPointerException when the registry is null, before any input is read.
      extensionRegistry.getClass();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input; any other tag packs field number and wire type as
          // (field << 3) | type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2, length-delimited (1 << 3 | 2); tags 18 and 34
            // follow the same rule for fields 2 and 4.
            case 10: {
              keyData_ = input.readBytes();
              // The bit is set directly rather than through the setter, so onChanged fires once in
              // the finally block instead of once per field.
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              valueData_ = input.readBytes();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 24 is field 3 with wire type 0, a varint read as a signed 32-bit int.
            case 24: {
              version_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              signature_ = input.readBytes();
              bitField0_ |= 0x00000008;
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
        // An IOException wrapped inside the protobuf exception is unwrapped so the caller sees the
        // underlying I/O error.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and failure alike, so fields read before an error stay in the builder
        // and the change is still signalled.
        onChanged();
      } // finally
      return this;
    } catch (Throwable thrown) {
      // Every throwable, IOException included, is rethrown unchanged.
      throw rethrowUnchecked(thrown);
    }
  }

  public final PayloadBuilder mergeFromPayload(BytesMessage3 other) {
    // The shared default instance is recognised by identity, and merging it is a no-op.
    if (other == BytesMessage3.DEFAULT_INSTANCE) {
      return this;
    }
    // Values at their default are skipped, so a merge never resets a value already set here. Bytes
    // are compared by identity with ByteString.EMPTY and the version against 0. For example,
    // other.payloadVersion_ == 0 leaves our version_ as it is.
    if (other.nonce_ != ByteString.EMPTY) {
      setKeyData(other.nonce_);
    }
    if (other.payload_ != ByteString.EMPTY) {
      setValueData(other.payload_);
    }
    if (other.payloadVersion_ != 0) {
      setVersion(other.payloadVersion_);
    }
    if (other.checksum_ != ByteString.EMPTY) {
      setSignature(other.checksum_);
    }
    // Unknown fields from other are merged after the known ones, and a final onChanged covers the
    // merge as a whole.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  /**
   * Each byte setter rejects null before touching state, then stores the value, sets its bit and
   * signals onChanged. Passing ByteString.EMPTY still sets the bit, so buildPartial copies the
   * empty value.
   */
  public final PayloadBuilder setKeyData(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    keyData_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
    return this;
  }

  public final PayloadBuilder setValueData(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    valueData_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
    return this;
  }

  public final PayloadBuilder setVersion(int value) {
    version_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
    return this;
  }

  public final PayloadBuilder setSignature(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    signature_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (PayloadBuilder) super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return (PayloadBuilder) super.mergeUnknownFields(unknownFields);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is.
    throw (T) thrown;
  }

}
