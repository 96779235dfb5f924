package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;

import java.io.IOException;

/**
 * Builds a RecordChunk: data_ (bytes, field 1) and count_ (unsigned 64-bit, field 2). Bits 0x1 and
 * 0x2 of bitField0_ record which ones were set.
 */
public final class ChunkBuilder
    extends
    GeneratedMessageV3.Builder implements
    MessageOrBuilder {

  public int bitField0_;
  public ByteString data_ = ByteString.EMPTY;
  public long count_;

  public ChunkBuilder() {
  }

  public ChunkBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    data_ = ByteString.EMPTY;
    count_ = 0L;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.descriptor4;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return RecordChunk.defaultInstance;
  }

  @Override
  public final RecordChunk build() {
    RecordChunk result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final RecordChunk buildPartial() {
    RecordChunk result = new RecordChunk(this);
    if ((bitField0_ & 0x00000001) != 0) {
      result.data = this.data_;
    }
    if ((bitField0_ & 0x00000002) != 0) {
      result.count = this.count_;
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.accessors4
        .ensureFieldAccessorsInitialized(RecordChunk.class, (Class) ChunkBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof RecordChunk) {
      return mergeFrom((RecordChunk) other);
    }
    super.mergeFrom(other);
    return this;
  }

  public final ChunkBuilder mergeFrom(RecordChunk other) {
    if (other == RecordChunk.defaultInstance) return this;
    if (other.data != ByteString.EMPTY) {
      setData(other.data);
    }
    if (other.count != 0L) {
      setCount(other.count);
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  // Reads field 1 (tag 10) as bytes and field 2 (tag 16) as uint64 until the end of the input.
  @Override
  public final ChunkBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        if (tag == 0) {
          done = true;
        } else if (tag == 10) {
          data_ = input.readBytes();
          bitField0_ |= 0x00000001;
        } else if (tag == 16) {
          count_ = input.readUInt64();
          bitField0_ |= 0x00000002;
        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.unwrapIOException();
    } finally {
      onChanged();
    }
    return this;
  }

  public final void setData(ByteString value) {
    value.getClass();
    data_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
  }

  public final void setCount(long value) {
    count_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
  }
}
