/*
 * Adapts a library to a session: open runs the library's init and close runs its terminate, so a
 * failing status from either propagates out as a thrown exception.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public abstract class SamProviderBase implements DocumentSession {
   public final SamLibrary library;

   @Override
   public final void close() {
      this.library.samTerminate();
   }

   @Override
   public final void open() {
      this.library.samInit();
   }

   @Override
   @NotNull
   public final SamLibrary getState() {
        return this.library;
    }


    public SamProviderBase(SamLibrary library) {
        this.library = library;
    }
}
