/*
 * Declares no members beyond those inherited from MessageOrBuilder.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface RequestOrBuilder2 extends MessageOrBuilder {}
