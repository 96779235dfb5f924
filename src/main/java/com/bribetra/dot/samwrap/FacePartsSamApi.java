/*
 * Declares the native calls used for face images: conversion, cropping and resizing, plus
 * detection of faces with eye, nose and mouth positions and quality readings. It also redeclares
 * the init and terminate calls from SamLibrary. Each detection output is an int array that JNA
 * copies back after the call.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

public interface FacePartsSamApi extends SamLibrary {
   @Override
   void samConvertImage(@NotNull byte[] data, int width, int height, int stride, int format, int rotation, @NotNull SamColorImage output);

   @Override
   void samCropC(@NotNull SamColorImage source, int left, int top, @NotNull SamColorImage target, double angle, int mode);

   /**
    * minFaceSize and maxFaces are passed straight to native code, so every per-face output array
    * must be sized for the maxFaces value passed here.
    */
   void samDetectFacePartsWithImageParameters(@NotNull SamColorImage image, int mode, int width, int height, int minFaceSize, int maxFaces, @NotNull int[] faceCount, @NotNull int[] faceRects, @NotNull int[] leftEyes, @NotNull int[] rightEyes, @NotNull int[] noses, @NotNull int[] mouths, @NotNull int[] brightness, @NotNull int[] contrast, @NotNull int[] sharpness, @NotNull int[] exposure, @NotNull int[] status);

   @Override
   void samInit();

   void samResizeC(@NotNull SamColorImage source, @NotNull SamColorImage target);

   @Override
   void samTerminate();
}
