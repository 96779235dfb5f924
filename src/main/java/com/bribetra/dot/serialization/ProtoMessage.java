/*
 * Implements a protobuf message with three optional submessage fields: header is field 1, payload
 * is field 2 and metadata is field 3. Presence of header and payload is the reference being
 * non-null. Metadata presence is bit 0 of bitField0, so metadata can be present yet null, and is
 * then treated as BytesMessage.DEFAULT_INSTANCE. Size, hash code and initialization results are
 * cached in memo fields, so the fields must not be altered after the first such call. Builders
 * come from MessageBuilder, parsing from ProtoMessageParser, and reflection from
 * ProtoDescriptors2's accessor table.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ProtoMessage extends GeneratedMessageV3 implements PackedIntsOrBuilder {
	/**
	 * Created at class initialization; toBuilder compares against this exact instance to skip
	 * merging.
	 */
	public static final ProtoMessage defaultInstance = new ProtoMessage();
	public static final ProtoMessageParser parser = new ProtoMessageParser();
	/**
	 * Only bit 0 is read, and it marks metadata as present; header and payload do not use this
	 * field.
	 */
	public int bitField0;
	public BytesMessage2 header;
	public BytesMessage metadata;
	public Payload payload;
	/**
	 * -1 means not yet checked, 0 means false and 1 means true.
	 */
	public byte memoizedIsInitialized = -1;
	public ProtoMessage(MessageBuilder builder) {
		super(builder);
	}
	public ProtoMessage() {
	}
	public static boolean isAlwaysUseFieldBuilders() {
		return GeneratedMessageV3.alwaysUseFieldBuilders;
	}
	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ProtoMessage)) {
			// Objects of other types fall back to the inherited equality check rather than
			// returning false directly.
			return super.equals(obj);
		}
		ProtoMessage other = (ProtoMessage) obj;
		// Presence is compared before content, so a message with a header never equals one
		// without, even if everything else matches.
		if ((header != null ? true : false) != (other.header != null ? true : false)) {
			return false;
		}
		if (header != null && !header.equals((other.header == null) ? BytesMessage2.DEFAULT_INSTANCE : other.header)) {
			return false;
		}
		// For example, if this message has bit 0 set with null metadata and the other has bit 0
		// clear, they differ here although neither holds a metadata object.
		if (((bitField0 & 1) != 0 ? true : false) != ((other.bitField0 & 1) != 0 ? true : false)) {
			return false;
		}
		if ((bitField0 & 1) != 0 && !((metadata == null) ? BytesMessage.DEFAULT_INSTANCE : metadata).equals((other.metadata == null) ? BytesMessage.DEFAULT_INSTANCE : other.metadata)) {
			return false;
		}
		if ((payload != null ? true : false) != (other.payload != null ? true : false)) {
			return false;
		}
		if (payload != null && !payload.equals((other.payload == null) ? Payload.defaultInstance : other.payload)) {
			return false;
		}
		// Unknown fields kept from parsing must also match for the messages to be equal.
		if (!unknownFields.equals(other.unknownFields)) {
			return false;
		}
		return true;
	}
	@Override
	public final Message getDefaultInstanceForType() {
		return defaultInstance;
	}
	@Override
	public final Parser getParserForType() {
		return parser;
	}
	@Override
	public final int getSerializedSize() {
		int memoized = memoizedSize;
		// -1 marks a size not yet computed; any other value is returned without recounting.
		if (memoized != -1) {
			return memoized;
		}
		int size = 0;
		if (header != null) {
			// computeMessageSize counts the tag, the length varint and the body: a 5-byte header
			// adds 1 + 1 + 5 = 7.
			size += CodedOutputStream.computeMessageSize(1, header);
		}
		if (payload != null) {
			size += CodedOutputStream.computeMessageSize(2, payload);
		}
		// Bit 0 alone decides presence, so a set bit with null metadata still counts the default
		// instance.
		if ((1 & bitField0) != 0) {
			size += CodedOutputStream.computeMessageSize(3, (metadata == null) ? BytesMessage.DEFAULT_INSTANCE : metadata);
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
	public final int hashCode() {
		int memoized = memoizedHashCode;
		// 0 marks a hash not yet computed, so a hash that happens to be 0 is recomputed on every
		// call.
		if (memoized != 0) {
			return memoized;
		}
		// Fields are mixed in the order header, metadata, payload (numbers 1, 3, 2). Equal
		// messages still hash alike because every call uses this same order.
		int hash = ProtoDescriptors2.descriptor.hashCode() + 779;
		if (header != null) {
			hash = IntMath.multiplyAddScale(hash, 37, 1, 53) + header.hashCode();
		}
		if ((bitField0 & 1) != 0) {
			hash = IntMath.multiplyAddScale(hash, 37, 3, 53) + ((metadata == null) ? BytesMessage.DEFAULT_INSTANCE : metadata).hashCode();
		}
		if (payload != null) {
			hash = IntMath.multiplyAddScale(hash, 37, 2, 53) + payload.hashCode();
		}
		hash = 29 * hash + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}
	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		// Accessors are bound on the first call for the ProtoMessage and MessageBuilder classes,
		// and reused after that.
		return ProtoDescriptors2.fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoMessage.class, MessageBuilder.class);
	}
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		// No field is checked, so the first call stores 1 and returns true.
		memoizedIsInitialized = 1;
		return true;
	}
	@Override
	public final Message.Builder newBuilderForType() {
		return defaultInstance.toBuilder();
	}
	@Override
	public final MessageBuilder toBuilder() {
		// The default instance has nothing to copy, so a fresh builder is returned without calling
		// mergeFrom.
		if (this == defaultInstance) {
			return new MessageBuilder();
		}
		return new MessageBuilder().mergeFrom(this);
	}
	@Override
	public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		// The parent is passed so a nested builder can notify its enclosing builder of changes.
		return new MessageBuilder(parent);
	}
	@Override
	public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
		return new ProtoMessage();
	}
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		// Fields are written in ascending field number, matching what getSerializedSize counts;
		// unknown fields go last.
		if (header != null) {
			output.writeMessage(1, header);
		}
		if (payload != null) {
			output.writeMessage(2, payload);
		}
		if ((bitField0 & 1) != 0) {
			output.writeMessage(3, (metadata == null) ? BytesMessage.DEFAULT_INSTANCE : metadata);
		}
		unknownFields.writeTo(output);
	}
}
