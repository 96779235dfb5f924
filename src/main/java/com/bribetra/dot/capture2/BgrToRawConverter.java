/*
 * Converts a BgrRawImage into a RawBGRImage by passing along its width, height and byte array
 * unchanged, and rejects a null image with an IllegalArgumentException whose message decode builds
 * at run time.
 */
package com.bribetra.dot.capture2;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.dot.image.BgrRawImage;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class BgrToRawConverter {
   public static RawBGRImage toRawBGRImage(BgrRawImage image) {
      // A null image takes the exception branch instead of failing later with a
      // NullPointerException on getSize.
      if(image != null) {
         return new RawBGRImage(image.getSize().getWidth(), image.getSize().getHeight(), image.getBytes());
      } else {
         throw new IllegalArgumentException(decode(64721, 137, 196, 201, 212, 180, 195, 217, 171, 207, 195, 201,
               199, 137, 130, 207, 215, 213, 214, 130, 208, 209, 214, 130, 196, 199, 130, 208, 215, 206, 206));
      }
   }

   // Adds each offset to the number stored under the key and decodes the resulting bytes
   private static String decode(int key, int... offsets) {
      int base = Integer.parseInt(NativeReporter.read(key));
      byte[] bytes = new byte[offsets.length];
      for (int i = 0; i < offsets.length; i++) {
         // The cast keeps only the low 8 bits of the sum, so sums outside the byte range wrap
         // around.
         bytes[i] = (byte) (base + offsets[i]);
      }
      return StringsKt.decodeToString(bytes);
   }
}
