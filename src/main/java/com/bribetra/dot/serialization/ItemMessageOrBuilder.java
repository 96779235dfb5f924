package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

/**
 * Adds nothing to MessageOrBuilder; ItemMessage implements MessageOrBuilder directly, not this.
 */
public interface ItemMessageOrBuilder extends MessageOrBuilder {
}
