/*
 * Collects the four double coordinates of a Quad and builds an immutable Quad from them. Values
 * arrive by direct setters, by merging another Quad, or by reading a protobuf stream. Each write
 * stores the value and raises one bit in bitField0_. buildPartial copies only values whose bits
 * are set, mapping x, y, width and height onto the Quad's left, top, right and bottom. Every
 * change calls onChanged, so a parent builder given at construction can be notified.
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
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class BoxMessageBuilder
    extends
    GeneratedMessageV3.Builder implements
    MessageOrBuilder {

  /**
   * Presence bits are 0x1 x_, 0x2 y_, 0x4 width_ and 0x8 height_; a bit stays set even when the
   * stored value is 0.0.
   */
  public int bitField0_;
  public double x_;
  public double y_;
  public double width_;
  public double height_;

  public BoxMessageBuilder() {
  }

  public BoxMessageBuilder(
      GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @Override
  public final GeneratedMessageV3.Builder clear() {
    super.clear();
    // The bits are reset along with the values, so the next buildPartial copies nothing and the
    // Quad keeps its own defaults.
    bitField0_ = 0;
    x_ = 0D;
    y_ = 0D;
    width_ = 0D;
    height_ = 0D;
    return this;
  }

  @Override
  public final Descriptors.Descriptor
          getDescriptorForType() {
    return ProtoDescriptors4.descriptor3;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Quad.defaultInstance;
  }

  @Override
  public final Quad build() {
    Quad result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Quad buildPartial() {
    Quad result = new Quad(this);
    // This local copy shadows the field; with no bits set, the copy block is skipped entirely.
    int bitField0_ = this.bitField0_;
    if (bitField0_ != 0) {
      if (((bitField0_ & 0x00000001) != 0)) {
        result.left_ = this.x_;
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        result.top_ = this.y_;
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        result.right_ = this.width_;
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        result.bottom_ = this.height_;
      }
    }
    onBuilt();
    return result;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // The accessor table is resolved lazily on first use, binding Quad as the message class and
    // this class as its builder.
    return ProtoDescriptors4.accessors3
        .ensureFieldAccessorsInitialized(Quad.class, (Class) BoxMessageBuilder.class);
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final GeneratedMessageV3.Builder setField(
      Descriptors.FieldDescriptor field,
      Object value) {
    return super.setField(field, value);
  }
  @Override
  public final GeneratedMessageV3.Builder clearField(
      Descriptors.FieldDescriptor field) {
    return super.clearField(field);
  }
  @Override
  public final GeneratedMessageV3.Builder clearOneof(
      Descriptors.OneofDescriptor oneof) {
    return super.clearOneof(oneof);
  }
  @Override
  public final GeneratedMessageV3.Builder setRepeatedField(
      Descriptors.FieldDescriptor field,
      int index, Object value) {
    return super.setRepeatedField(field, index, value);
  }
  @Override
  public final GeneratedMessageV3.Builder addRepeatedField(
      Descriptors.FieldDescriptor field,
      Object value) {
    return super.addRepeatedField(field, value);
  }
  @Override
  public final GeneratedMessageV3.Builder clone() {
    return super.clone();
  }
  @Override
  public final AbstractMessage.Builder mergeFrom(Message other) {
    // A Quad takes the field-by-field merge below; any other Message uses the generic
    // descriptor-based merge.
    if (other instanceof Quad) {
      return mergeBox((Quad)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public final BoxMessageBuilder mergeBox(Quad other) {
    // This is an identity check only: a distinct Quad whose fields are all zero sets nothing and
    // still merges its unknown fields.
    if (other == Quad.defaultInstance) return this;
    // Zero counts as unset, so a merge never overwrites a value with 0.0; since -0.0 != 0D is
    // false, -0.0 is skipped too, while NaN is copied.
    if (other.left_ != 0D) {
      setX(other.left_);
    }
    if (other.top_ != 0D) {
      setY(other.top_);
    }
    if (other.right_ != 0D) {
      setWidth(other.right_);
    }
    if (other.bottom_ != 0D) {
      setHeight(other.bottom_);
    }
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  // Reads fields 1-4 (tags 9, 17, 25, 33) as doubles until the end of the input.
  @Override
  public final BoxMessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {

      // Calling getClass throws NullPointerException for a null registry before any input is read.
      extensionRegistry.getClass();
      try {
        boolean done = false;
        while (true) {
          if (done) break;

          int tag = input.readTag();
          if (tag != 0) {
            // Each tag is the field number shifted left three bits, plus wire type 1 for 64-bit
            // values; field 3, for example, gives 3<<3|1 = 25.
            if (tag == 9) {
              x_ = input.readDouble();
              bitField0_ |= 0x00000001;
            } else if (tag == 17) {
              y_ = input.readDouble();
              bitField0_ |= 0x00000002;
            } else if (tag == 25) {
              width_ = input.readDouble();
              bitField0_ |= 0x00000004;
            } else if (tag == 33) {
              height_ = input.readDouble();
              bitField0_ |= 0x00000008;
            } else

            if (!parseUnknownField(input, extensionRegistry, tag)) {
              // A false return from parseUnknownField, as on an end-group tag, ends parsing the
              // same way tag 0 does.
              done = true;
            }
          } else {
            done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.unwrapIOException();
      } finally {
        // This runs on failure as well, so listeners see any values stored before the exception.
        onChanged();
      }
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder setUnknownFields(
      UnknownFieldSet unknownFields) {
    return super.setUnknownFields(unknownFields);
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

  /**
   * Each setter marks its field present even for 0.0, so buildPartial copies it, unlike mergeBox,
   * which skips zeros.
   */
  public final void setX(double value) {

    x_ = value;
    bitField0_ |= 0x00000001;
    onChanged();
  }

  public final void setY(double value) {

    y_ = value;
    bitField0_ |= 0x00000002;
    onChanged();
  }

  public final void setWidth(double value) {

    width_ = value;
    bitField0_ |= 0x00000004;
    onChanged();
  }

  public final void setHeight(double value) {

    height_ = value;
    bitField0_ |= 0x00000008;
    onChanged();
  }


}
