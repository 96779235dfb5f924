/*
 * Pairs a DocumentSession with the palm native calls that getApi returns.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public interface PalmSamBinding extends DocumentSession {
   @NotNull
   PalmSamApi getApi();
}
