/*
 * Declares, for JNA, the native functions used on palm images: the shared init, terminate,
 * conversion, crop and resize entry points, plus a detection call that fills arrays with ordered
 * corners, an error count, a center, a size and an angle.
 */
package com.bribetra.dot.sam.palm;

import com.bribetra.dot.samwrap.NativeSamLibrary;
import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

public interface PalmSamLibrary extends NativeSamLibrary {

    @Override
    int samInit();

    @Override
    int samTerminate();

    @Override
    int samConvertImage(@NotNull byte[] buffer, int width, int height, int stride, int imageType,
                        int options, @NotNull SamColorImage samImage);

    @Override
    int samCropC(@NotNull SamColorImage baseImage, int cropCenterX, int cropCenterY,
                 @NotNull SamColorImage croppedImage, double maxClipRatio, int handFitValue);

    @Override
    int samResizeC(@NotNull SamColorImage inputImage, @NotNull SamColorImage outputImage);

    /**
     * imageWidth, imageHeight and fieldOfView go in as plain ints; every result arrives in the
     * arrays, which JNA copies back after the call.
     */
    int samDetectPalmWithImageParameters(@NotNull SamColorImage inputImage, int imageWidth, int imageHeight, int fieldOfView,
                                         @NotNull int[] orderedCorners, @NotNull int[] errorCount, @NotNull int[] centerXy, @NotNull int[] size,
                                         @NotNull int[] angle);
}
