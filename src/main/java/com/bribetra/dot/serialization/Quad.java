/*
 * Quad is a protobuf message with four public double fields, left, top, right and bottom, numbered
 * 1 to 4 and defaulting to 0.0. getSerializedSize and writeTo skip any field whose raw bits are
 * zero, so +0.0 is omitted while -0.0 and NaN are written. equals compares doubleToLongBits
 * values, and hashCode mixes each field number with the same bits; the size and hash are cached in
 * base-class fields. Builders are BoxMessageBuilder instances, parsing uses BoxMessageParser, and
 * defaultInstance is the shared empty starting point.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Internal;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Quad extends GeneratedMessageV3
        implements BoxMessageOrBuilder {

    /**
     * This is the value returned for absent content and the starting point for new builders.
     */
    public static final Quad defaultInstance;
    public static final BoxMessageParser parser;

    static {
        defaultInstance = new Quad();
        parser = new BoxMessageParser();
    }

    public double left_;
    public double top_;
    /**
     * -1 means not yet checked; see isInitialized.
     */
    public byte memoizedIsInitialized = -1;

    public Quad(BoxMessageBuilder builder) {
        super(builder);
    }

    public Quad() {
        // Zeros match the protobuf default, so a new Quad writes no fields.
        left_ = 0D;
        top_ = 0D;
        right_ = 0D;
        bottom_ = 0D;
    }

    public double right_;
    public double bottom_;

    @Override
    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Quad)) {
            return super.equals(obj);
        }
        Quad other = (Quad) obj;

        // Comparing bits makes NaN equal to NaN, while 0.0 and -0.0 compare unequal, unlike ==.
        if (Double.doubleToLongBits(left_)
                != Double.doubleToLongBits(other.left_)) return false;
        if (Double.doubleToLongBits(top_)
                != Double.doubleToLongBits(other.top_)) return false;
        if (Double.doubleToLongBits(right_)
                != Double.doubleToLongBits(other.right_)) return false;
        if (Double.doubleToLongBits(bottom_)
                != Double.doubleToLongBits(other.bottom_)) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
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
        // Each set field costs 9 bytes: a one-byte tag for field numbers 1 to 4 plus an 8-byte
        // fixed64 value. Because raw bits are tested, -0.0 counts as set; for example, left = -0.0
        // with the other fields zero gives a size of 9.
        if (Double.doubleToRawLongBits(left_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(1, left_);
        }
        if (Double.doubleToRawLongBits(top_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(2, top_);
        }
        if (Double.doubleToRawLongBits(right_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(3, right_);
        }
        if (Double.doubleToRawLongBits(bottom_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(4, bottom_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new BoxMessageBuilder(parent);
    }

    @Override
    public final int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + ProtoDescriptors4.descriptor3.hashCode();
        // Every field is mixed in with its number whether it is zero or not. Using
        // doubleToLongBits keeps the hash consistent with equals.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(left_));
        hash = (37 * hash) + 2;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(top_));
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(right_));
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(bottom_));
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // This binds the reflection accessor table to Quad and BoxMessageBuilder on first use.
        return ProtoDescriptors4.accessors3
                .ensureFieldAccessorsInitialized(
                        Quad.class, (Class) BoxMessageBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No fields are checked, so the first call stores 1 and returns true; a stored 0 would
        // make it return false.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Quad();
    }

    @Override
    public final BoxMessageBuilder toBuilder() {
        // The default instance needs no merge, and any other value is copied into a fresh builder
        // through mergeBox.
        return this == defaultInstance
                ? new BoxMessageBuilder() : new BoxMessageBuilder().mergeBox(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written under the same test as in getSerializedSize, so the written bytes
        // match the precomputed size.
        if (Double.doubleToRawLongBits(left_) != 0) {
            output.writeDouble(1, left_);
        }
        if (Double.doubleToRawLongBits(top_) != 0) {
            output.writeDouble(2, top_);
        }
        if (Double.doubleToRawLongBits(right_) != 0) {
            output.writeDouble(3, right_);
        }
        if (Double.doubleToRawLongBits(bottom_) != 0) {
            output.writeDouble(4, bottom_);
        }
        unknownFields.writeTo(output);
    }
}
