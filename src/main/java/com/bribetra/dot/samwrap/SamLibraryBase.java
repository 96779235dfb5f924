/*
 * Gives each native library wrapper the same error handling: every method forwards its arguments
 * to the native call and throws a SamException holding the status whenever that status is not
 * zero. Subclasses pass their own native library to the constructor, so the shared init,
 * terminate, image conversion, crop and resize calls act on that library.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

public abstract class SamLibraryBase implements SamLibrary {
   public final NativeSamLibrary library;

   @Override
   public final void samTerminate() {
      // Terminate is checked like the other calls, so a failing shutdown surfaces as an exception
      // out of the session's close.
      int result = this.library.samTerminate();
      if(result != 0) {
         throw new SamException(result);
      }
   }

   @Override
   public final void samInit() {
      int result = this.library.samInit();
      if(result != 0) {
         throw new SamException(result);
      }
   }


   @Override
   public final void samConvertImage(@NotNull byte[] source, int sourceWidth, int sourceHeight, int sourceStride, int pixelFormat, int moveImage, @NotNull SamColorImage output) {
      int result = this.library.samConvertImage(source, sourceWidth, sourceHeight, sourceStride, pixelFormat, moveImage, output);
      if(result != 0) {
         throw new SamException(result);
      }
   }

   @Override
   public final void samCropC(@NotNull SamColorImage foregroundImage, int x, int y, @NotNull SamColorImage croppedForegroundImage, double scale, int rotation) {
      int result = this.library.samCropC(foregroundImage, x, y, croppedForegroundImage, scale, rotation);
      if(result != 0) {
         throw new SamException(result);
      }
   }

   public final void samResizeC(@NotNull SamColorImage source, @NotNull SamColorImage resized) {
      int result = this.library.samResizeC(source, resized);
      if(result != 0) {
         throw new SamException(result);
      }
   }


    public SamLibraryBase(NativeSamLibrary library) {
        this.library = library;
    }
}
