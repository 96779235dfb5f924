/*
 * Maps each ImageRotation ordinal to a case number from 1 to 4, so a switch over ImageRotation can
 * look up its branch here; slots that are not set stay 0.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.image.ImageRotation;

public abstract class RotationSwitchMap {
   public static final int[] $SwitchMap$com$bribetra$dot$image$ImageRotation;

   static {
      // The array is sized from values() so that every ordinal has a slot.
      int[] mapping = new int[ImageRotation.values().length];
      try {
         // Catching NoSuchFieldError means a constant missing at run time leaves its slot at 0
         // instead of stopping class initialization.
         mapping[ImageRotation.NO_ROTATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ImageRotation.CLOCKWISE_90.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ImageRotation.CLOCKWISE_180.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ImageRotation.CLOCKWISE_270.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$bribetra$dot$image$ImageRotation = mapping;
   }
}
