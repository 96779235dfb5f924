/*
 * Adapts a DocumentSamWrapper to the DocumentSamBinding contract by handing it to SamProviderBase
 * and exposing it again through getApi.
 */
package com.bribetra.dot.samwrap;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DocumentSamAdapter extends SamProviderBase implements DocumentSamBinding {
   public final DocumentSamWrapper api;

   public DocumentSamAdapter(DocumentSamWrapper api) {
      super(api);
      String key = NativeReporter.lookup(27146);
      int base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 74), (byte)(base + 85), (byte)(base + 73), (byte)(base + 91), (byte)(base + 83), (byte)(base + 75), (byte)(base + 84), (byte)(base + 90), (byte)(base + 57), (byte)(base + 71), (byte)(base + 83), (byte)(base + 50), (byte)(base + 79), (byte)(base + 72), (byte)(base + 88), (byte)(base + 71), (byte)(base + 88), (byte)(base + 95), (byte)(base + 39), (byte)(base + 74), (byte)(base + 71), (byte)(base + 86), (byte)(base + 90), (byte)(base + 75), (byte)(base + 88)});
      // Stored only after the key parse, so a NumberFormatException there means no adapter is
      // built.
      this.api = api;
   }

   @Override
   public DocumentSamApi getApi() {
      return this.api;
   }
}
