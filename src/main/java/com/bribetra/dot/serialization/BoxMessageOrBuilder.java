/*
 * Read-only view type that adds no methods beyond MessageOrBuilder.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface BoxMessageOrBuilder extends
  MessageOrBuilder {
}
