package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;

import java.io.IOException;

/**
 * Builds a Header2: width_ and height_ (fields 1 and 2). Bits 0x1 and 0x2 of bitField0_ record
 * which ones were set.
 */
public final class ImageInfoBuilder
    extends
    GeneratedMessageV3.Builder implements
    MessageOrBuilder {

  public int bitField0_;
  public int width_;
  public int height_;

  public ImageInfoBuilder() {
  }

  public ImageInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    bitField0_ = 0;
    width_ = 0;
    height_ = 0;
    return this;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ProtoDescriptors4.descriptor1;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Header2.DEFAULT_INSTANCE;
  }

  @Override
  public final Header2 build() {
    Header2 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Header2 buildPartial() {
    Header2 result = new Header2(this);
    if ((bitField0_ & 0x00000001) != 0) {
      result.width_ = this.width_;
    }
    if ((bitField0_ & 0x00000002) != 0) {
      result.height_ = this.height_;
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors4.accessors1
        .ensureFieldAccessorsInitialized(Header2.class, (Class) ImageInfoBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    if (other instanceof Header2) {
      return mergeHeader((Header2) other);
    }
    super.mergeFrom(other);
    return this;
  }

  public final ImageInfoBuilder mergeHeader(Header2 other) {
    if (other == Header2.DEFAULT_INSTANCE) return this;
    if (other.width_ != 0) {
      setWidth(other.width_);
    }
    if (other.height_ != 0) {
      setHeight(other.height_);
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  // Reads fields 1 and 2 (tags 8 and 16) as int32 until the end of the input.
  @Override
  public final ImageInfoBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    extensionRegistry.getClass();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        if (tag == 0) {
          done = true;
        } else if (tag == 8) {
          width_ = input.readInt32();
          bitField0_ |= 0x00000001;
        } else if (tag == 16) {
          height_ = input.readInt32();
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

  public final void setWidth(int value) {
    width_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
  }

  public final void setHeight(int value) {
    height_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
  }
}
