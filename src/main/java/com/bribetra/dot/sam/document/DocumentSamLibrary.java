/*
 * Declares, for JNA, the native functions used on document images. It redeclares the init,
 * terminate, conversion, crop and resize entry points it shares with NativeSamLibrary. It adds
 * calls that take a SamColorImage and report image parameters, detect corners, warp by corners and
 * recognize text.
 */
package com.bribetra.dot.sam.document;

import com.bribetra.dot.samwrap.NativeSamLibrary;
import com.bribetra.dot.sam.image.SamColorImage;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

public interface DocumentSamLibrary extends NativeSamLibrary {

    @Override
    int samInit();

    @Override
    int samTerminate();

    /**
     * samImage is passed by reference: JNA writes the structure's fields to native memory before
     * the call and reads them back after it, so width, height and imageArray can change.
     */
    @Override
    int samConvertImage(@NotNull byte[] buffer, int width, int height, int stride, int imageType,
                        int options, @NotNull SamColorImage samImage);

    @Override
    int samCropC(@NotNull SamColorImage baseImage, int cropCenterX, int cropCenterY,
                 @NotNull SamColorImage croppedImage, double maxClipRatio, int faceFitValue);

    /**
     * JNA passes each Java int array as a native pointer and copies its contents back after the
     * call, so the three flags come back in the arrays rather than in the int result.
     */
    int samGetDocumentImageParameters(@NotNull SamColorImage inputImage, @NotNull int[] isBlurry,
                                        @NotNull int[] isGlared, @NotNull int[] isExposureOptimal, @NotNull Pointer capsList);

    int samDetectDocumentCWithImageParameters(@NotNull SamColorImage inputImage, int imageWidth, int imageHeight, int fieldOfView,
                                          int type, @NotNull int[] cornersX, @NotNull int[] cornersY, @NotNull double[] platform,
                                          @NotNull int[] codeOrientation, @NotNull int[] codeType, @NotNull int[] templateID);

    int samWarpPerspectiveC(@NotNull SamColorImage inputImage, @NotNull int[] corners, @NotNull SamColorImage outputImage, @NotNull int[] options, int interpolation);

    int samRecognizeModelTextC(@NotNull SamColorImage sp, int modelType, @NotNull Pointer modelPointer, @NotNull Pointer optionsPointer,
                              int language, int simpleMethod, @NotNull byte[] ptext, @NotNull int[] eptext,
                              @NotNull int[] pc, @NotNull int[] psc, @NotNull int[] pn, @NotNull int[] pnn);

    @Override
    int samResizeC(@NotNull SamColorImage inputImage, @NotNull SamColorImage outputImage);
}
