/*
 * Converts program images into SamColorImage structures for the native calls. One overload copies
 * the pixels of a BGRA image into newly allocated native memory. The other sizes a blank image
 * from a rectangle by rounding its width and height, then leaves the allocation to
 * createBlankSamImage.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;
import com.bribetra.dot.sam.image.SamColorImage;
import com.sun.jna.Memory;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public final class SamImageConverter {
   @NotNull
   public static final SamColorImage toSamImage(@NotNull BgraRawImage image) {
      int key = Integer.parseInt(NativeReporter.lookup(25426));

      byte[] encoded = new byte[]{(byte) (key + 105), (byte) (key + 110), (byte) (key + 121), (byte) (key + 104),
            (byte) (key + 89), (byte) (key + 104), (byte) (key + 126), (byte) (key + 80), (byte) (key + 116),
            (byte) (key + 104), (byte) (key + 110), (byte) (key + 108)};
      StringsKt.decodeToString(encoded);
      SamColorImage samImage = new SamColorImage();
      // Only width and height are set here; the buffer size below comes from the byte array
      // length, not from these dimensions.
      samImage.width = image.getSize().getWidth();
      samImage.height = image.getSize().getHeight();
      // Copy the BGRA bytes into native memory for the SAM library.
      Memory memory = new Memory((long) image.getBytes().length);
      // The Memory object owns the native buffer and frees it once it is garbage collected, so the
      // returned image must stay reachable while native code uses it.
      memory.write(0L, image.getBytes(), 0, image.getBytes().length);
      samImage.imageArray = memory;
      return samImage;
   }

   @NotNull
   public static final SamColorImage toSamImage(@NotNull RectangleDouble rectangle) {
      int key = Integer.parseInt(NativeReporter.lookup(25425));

      byte[] encoded = new byte[]{(byte) (key + 181), (byte) (key + 168), (byte) (key + 166), (byte) (key + 183),
            (byte) (key + 164), (byte) (key + 177), (byte) (key + 170), (byte) (key + 175), (byte) (key + 168),
            (byte) (key + 147), (byte) (key + 172), (byte) (key + 187), (byte) (key + 168), (byte) (key + 175),
            (byte) (key + 182)};
      StringsKt.decodeToString(encoded);
      // roundToInt rounds ties upward, so a width of 99.5 becomes 100, and a NaN width throws
      // IllegalArgumentException.
      int width = MathKt.roundToInt(rectangle.calculateWidth());
      int height = MathKt.roundToInt(rectangle.calculateHeight());
      ImageSize size = new ImageSize(width, height);
      return createBlankSamImage(size);
   }

   @NotNull
   public static final SamColorImage createBlankSamImage(@NotNull ImageSize size) {
      int key = Integer.parseInt(NativeReporter.lookup(25427));
      StringsKt.decodeToString(new byte[]{});
      SamColorImage samImage = new SamColorImage();
      samImage.width = size.getWidth();
      samImage.height = size.getHeight();
      // Four bytes per pixel.
      samImage.imageArray = new Memory(ImageSizeExtKt.calculatePixelCount(size) * 4L);
      return samImage;
   }
}
