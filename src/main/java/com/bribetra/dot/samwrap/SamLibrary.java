package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

/**
 * The shared SAM image functions as the wrappers offer them: each throws SamException when the
 * native call fails.
 */
public interface SamLibrary {

    void samInit();

    void samTerminate();

    void samConvertImage(@NotNull byte[] source, int sourceWidth, int sourceHeight, int sourceStride, int pixelFormat,
                         int moveImage, @NotNull SamColorImage output);

    void samCropC(@NotNull SamColorImage foregroundImage, int x, int y, @NotNull SamColorImage croppedForegroundImage,
                  double scale, int rotation);
}
