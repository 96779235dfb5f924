/*
 * Parses a BytesMessage3 from a coded input stream by merging fields into a builder started from
 * the default instance, then returns buildPartial() without checking that required fields are set;
 * if parsing fails, the partly filled message is attached to the thrown exception.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser5 extends AbstractParser {

  @Override
  public final Object parsePartialFrom(
      CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistry
  ) throws InvalidProtocolBufferException {
    PayloadBuilder payloadBuilder = BytesMessage3.DEFAULT_INSTANCE.toBuilder();
    try {
      payloadBuilder.mergeFrom(codedInputStream, extensionRegistry);
      return payloadBuilder.buildPartial();
    } catch (InvalidProtocolBufferException e) {
      // Each failure path rethrows as InvalidProtocolBufferException carrying buildPartial(), so
      // callers can still read the fields merged before the error.
      throw e.setUnfinishedMessage(payloadBuilder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(payloadBuilder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(payloadBuilder.buildPartial());
    }
  }
}
