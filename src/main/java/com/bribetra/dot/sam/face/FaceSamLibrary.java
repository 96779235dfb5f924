/*
 * Declares, for JNA, the native functions used on face images: the shared init, terminate,
 * conversion, crop and resize entry points, plus one call that takes a face rectangle and a
 * minimum eye distance and fills arrays with landmark coordinates and image parameters.
 */
package com.bribetra.dot.sam.face;

import com.bribetra.dot.samwrap.NativeSamLibrary;
import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

public interface FaceSamLibrary extends NativeSamLibrary {

    @Override
    int samInit();

    @Override
    int samTerminate();

    @Override
    int samConvertImage(@NotNull byte[] buffer, int width, int height, int stride, int imageType,
                        int options, @NotNull SamColorImage samImage);

    @Override
    int samCropC(@NotNull SamColorImage baseImage, int cropCenterX, int cropCenterY,
                 @NotNull SamColorImage croppedImage, double maxClipRatio, int faceFitValue);

    /**
     * Each landmark coordinate comes back through its own int array, which JNA copies back after
     * the call; the int result is separate from them.
     */
    int samDetectFacePartsWithImageParameters(@NotNull SamColorImage image, int faceX, int faceY,
                                int faceW, int faceH, int minEyeDist,
                                @NotNull int[] leftEyeX, @NotNull int[] leftEyeY, @NotNull int[] rightEyeX, @NotNull int[] rightEyeY,
                                @NotNull int[] noseBaseX, @NotNull int[] noseBaseY, @NotNull int[] mouthLeftX, @NotNull int[] mouthLeftY,
                                @NotNull int[] mouthRightX, @NotNull int[] mouthRightY, @NotNull int[] imageParameters);

    @Override
    int samResizeC(@NotNull SamColorImage inputImage, @NotNull SamColorImage outputImage);
}
