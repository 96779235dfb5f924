package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Message with the size of an image: width and height as int32 fields 1 and 2. A zero field is
 * left out of the encoding.
 */
public final class Header2 extends GeneratedMessageV3
        implements MessageOrBuilder {

    public static final Header2 DEFAULT_INSTANCE;
    public static final RequestParser parser;

    static {
        DEFAULT_INSTANCE = new Header2();
        parser = new RequestParser();
    }

    public int width_;
    public int height_;
    public byte memoizedIsInitialized = -1;

    public Header2(ImageInfoBuilder builder) {
        super(builder);
    }

    public Header2() {
        width_ = 0;
        height_ = 0;
    }

    public final int getWidth() {
        return width_;
    }

    public final int getHeight() {
        return height_;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Header2)) {
            return super.equals(obj);
        }
        Header2 other = (Header2) obj;
        if (width_ != other.width_) return false;
        if (height_ != other.height_) return false;
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public final Parser getParserForType() {
        return parser;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (width_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, width_);
        }
        if (height_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, height_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new ImageInfoBuilder(parent);
    }

    @Override
    public final int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + ProtoDescriptors4.descriptor1.hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + width_;
        hash = (37 * hash) + 2;
        hash = (53 * hash) + height_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.accessors1
                .ensureFieldAccessorsInitialized(Header2.class, (Class) ImageInfoBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Header2();
    }

    @Override
    public final ImageInfoBuilder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new ImageInfoBuilder() : new ImageInfoBuilder().mergeHeader(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (width_ != 0) {
            output.writeInt32(1, width_);
        }
        if (height_ != 0) {
            output.writeInt32(2, height_);
        }
        unknownFields.writeTo(output);
    }
}
