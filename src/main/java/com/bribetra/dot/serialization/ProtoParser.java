/*
 * Parses a PackedIntsMessage from a coded input stream without checking required fields. Data is
 * merged into a builder taken from the default instance. Any failure is rethrown as
 * InvalidProtocolBufferException carrying whatever was read before it.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser extends AbstractParser {
	
	@Override
	public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		PackedIntsBuilder builder = PackedIntsMessage.DEFAULT_INSTANCE.toBuilder();
		try {
			builder.mergeFrom(input, extensionRegistry);
		}
		catch (InvalidProtocolBufferException e) {
			// buildPartial keeps the fields merged before the error, so callers can inspect the
			// partial message.
			throw e.setUnfinishedMessage(builder.buildPartial());
		}
		catch (UninitializedMessageException e) {
			throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
		}
		catch (IOException e) {
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
		}
		// A partial build; checking initialization, if needed, is left to whoever calls
		// parsePartialFrom.
		return builder.buildPartial();
	}
}
