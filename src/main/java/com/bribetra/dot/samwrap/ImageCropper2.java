/*
 * A single crop operation on a BGRA image, where region may be null and the result is never null.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.BgraRawImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageCropper2 {
   @NotNull
   BgraRawImage crop(@NotNull BgraRawImage image, @Nullable RectangleDouble region);
}
