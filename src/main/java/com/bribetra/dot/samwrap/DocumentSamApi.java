/*
 * Declares the native call surface used for document images: converting raw bytes into a
 * SamColorImage, cropping, resizing, perspective warping, document corner detection, image quality
 * readings and text recognition, plus the init and terminate calls it redeclares from SamLibrary.
 * Results come back through the Java arrays passed in, because JNA copies primitive arrays back
 * into Java after a native call returns. Callers therefore create every array before the call and
 * read it afterwards.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface DocumentSamApi extends SamLibrary {
   @Override
   void samConvertImage(@NotNull byte[] data, int width, int height, int stride, int format, int rotation, @NotNull SamColorImage output);

   @Override
   void samCropC(@NotNull SamColorImage source, int left, int top, @NotNull SamColorImage target, double angle, int mode);

   void samDetectDocumentCWithImageParameters(@NotNull SamColorImage image, int mode, int width, int height, int flags, @NotNull int[] corners, @NotNull int[] cornerCount, @NotNull double[] confidence, @NotNull int[] brightness, @NotNull int[] contrast, @NotNull int[] sharpness);

   /**
    * details is a raw JNA Pointer rather than an array, so JNA copies nothing back; the caller
    * owns that native memory and must keep it valid for the whole call.
    */
   void samGetDocumentImageParameters(@NotNull SamColorImage image, @NotNull int[] brightness, @NotNull int[] contrast, @NotNull int[] sharpness, @NotNull Pointer details);

   @Override
   void samInit();

   /**
    * modelData and alphabet are raw pointers whose memory the caller owns, while textBuffer is a
    * byte array that comes back as raw bytes for the caller to decode.
    */
   void samRecognizeModelTextC(@NotNull SamColorImage image, int modelId, @NotNull Pointer modelData, @NotNull Pointer alphabet, int maxLength, int flags, @NotNull byte[] textBuffer, @NotNull int[] textLength, @NotNull int[] confidences, @NotNull int[] boxes, @NotNull int[] lineCount, @NotNull int[] status);

   void samResizeC(@NotNull SamColorImage source, @NotNull SamColorImage target);

   @Override
   void samTerminate();

   /**
    * Both corner arrays are plain int arrays, so the caller sets their layout and length to match
    * what the native side reads.
    */
   void samWarpPerspectiveC(@NotNull SamColorImage source, @NotNull int[] sourceCorners, @NotNull SamColorImage target, @NotNull int[] targetCorners, int mode);
}
