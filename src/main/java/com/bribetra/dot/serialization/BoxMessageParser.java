/*
 * Parses a Quad from a protobuf stream by merging it into a fresh builder taken from the default
 * instance, then returning the partial build.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class BoxMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        final Quad defaultInstance = Quad.defaultInstance;
        final BoxMessageBuilder builder = defaultInstance.toBuilder();
        try {
            //noinspection ConstantIfStatement,ConstantConditions
            if (false) throw (InvalidProtocolBufferException) null;
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Each failure path attaches whatever was parsed so far as the unfinished message, so
            // callers can inspect partial data.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                    .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check before returning.
        return builder.buildPartial();
    }
}
