/*
 * Builds an ImageCropper2 from a DocumentSession by handing the session's state to ImageCropper,
 * so the cropper works on whatever state the session holds.
 */
package com.bribetra.dot.samwrap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class ImageCropperFactory {
   @NotNull
   public static final ImageCropperFactory INSTANCE = new ImageCropperFactory();

   @NotNull
   public final ImageCropper2 create(@NotNull DocumentSession session) {
      int key = Integer.parseInt(NativeReporter.lookup(27360));
      StringsKt.decodeToString(new byte[]{});
      // Every call builds a new cropper over the same session state.
      ImageCropper2 cropper = new ImageCropper(session.getState());
      return cropper;
   }

   private ImageCropperFactory() {
   }
}
