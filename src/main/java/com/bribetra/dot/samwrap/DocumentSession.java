/*
 * Contract for a session that exposes a non-null SamLibrary state and is opened and closed
 * explicitly.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public interface DocumentSession {
   @NotNull
   SamLibrary getState();

   void open();

   void close();
}
