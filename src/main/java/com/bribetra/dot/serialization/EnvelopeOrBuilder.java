package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

/**
 * Declares no members beyond those of MessageOrBuilder.
 */
public interface EnvelopeOrBuilder
        extends MessageOrBuilder {
}
