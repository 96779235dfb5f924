package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;
import com.sun.jna.Library;

import org.jetbrains.annotations.NotNull;

/**
 * The image functions that every native SAM library binds through JNA; each returns 0 on success,
 * else an error code.
 */
public interface NativeSamLibrary extends Library {

    int samInit();

    int samTerminate();

    int samConvertImage(@NotNull byte[] buffer, int width, int height, int stride, int imageType,
                        int options, @NotNull SamColorImage samImage);

    int samCropC(@NotNull SamColorImage baseImage, int cropCenterX, int cropCenterY,
                 @NotNull SamColorImage croppedImage, double maxClipRatio, int faceFitValue);

    int samResizeC(@NotNull SamColorImage inputImage, @NotNull SamColorImage outputImage);
}
