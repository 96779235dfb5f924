/*
 * Declares an empty interface extending MessageOrBuilder, adding no members.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface PackedIntsOrBuilder extends MessageOrBuilder {
}
