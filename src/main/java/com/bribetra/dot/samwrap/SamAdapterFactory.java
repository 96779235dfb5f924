/*
 * Builds a SensorSampleRequest from a DocumentSession by passing the session's state to
 * CloudLogLevel, so the request shares that session's state.
 */
package com.bribetra.dot.samwrap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class SamAdapterFactory {
   @NotNull
   public static final SamAdapterFactory INSTANCE = new SamAdapterFactory();

   @NotNull
   public final SensorSampleRequest create(@NotNull DocumentSession session) {
      int key = Integer.parseInt(NativeReporter.lookup(27346));
      StringsKt.decodeToString(new byte[]{});
      // Every call makes a new CloudLogLevel over the same session state.
      SensorSampleRequest request = new CloudLogLevel(session.getState());
      return request;
   }

   private SamAdapterFactory() {
   }
}
