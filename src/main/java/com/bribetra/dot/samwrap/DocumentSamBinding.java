/*
 * Pairs a DocumentSession with the document native calls that getApi returns.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public interface DocumentSamBinding extends DocumentSession {
   @NotNull
   DocumentSamApi getApi();
}
