/*
 * Pairs a DocumentSession with the face-parts native calls that getApi returns.
 */
package com.bribetra.dot.samwrap;

import org.jetbrains.annotations.NotNull;

public interface FacePartsSamBinding extends DocumentSession {
   @NotNull
   FacePartsSamApi getApi();
}
