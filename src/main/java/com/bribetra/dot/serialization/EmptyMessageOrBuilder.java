package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

/**
 * Declares nothing beyond MessageOrBuilder.
 */
public interface EmptyMessageOrBuilder extends MessageOrBuilder {
}
