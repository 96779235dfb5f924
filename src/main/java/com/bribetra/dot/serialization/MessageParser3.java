/*
 * Parses a Request2 from a coded stream by merging into a builder taken from the default instance
 * and returning buildPartial, so required fields are not enforced here. Each kind of failure is
 * turned into an InvalidProtocolBufferException that carries whatever was parsed before the error.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser3 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      final RequestBuilder2 builder = Request2.DEFAULT_INSTANCE.toBuilder();

      try {
         // mergeFrom declares no checked exceptions; this keeps the catch clauses below legal.
         if (false) {
            throw (InvalidProtocolBufferException) null;
         }
         builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
         // Uninitialized errors are rewrapped so callers handle only one exception type.
         throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
      }

      return builder.buildPartial();
   }
}
