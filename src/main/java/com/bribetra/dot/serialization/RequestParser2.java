/*
 * Parses an ItemMessage from a protobuf input stream. It merges the input into a builder started
 * from the default instance and returns what was read with buildPartial, so missing required
 * fields do not fail the parse.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class RequestParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ValueMessageBuilder builder = ItemMessage.defaultInstance.toBuilder();
        try {
            // Every failure path attaches the message built so far, so a caller can still see the
            // fields read before the error.
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e2) {
            throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e3) {
            // Any other I/O error is wrapped in an InvalidProtocolBufferException, so callers only
            // ever handle that one checked type.
            throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the required-field check, which is why this method is the "partial"
        // parse.
        return builder.buildPartial();
    }
}
