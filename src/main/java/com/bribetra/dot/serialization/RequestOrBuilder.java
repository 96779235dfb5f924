package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

/**
 * Adds no members of its own to MessageOrBuilder.
 */
public interface RequestOrBuilder extends MessageOrBuilder {
}
