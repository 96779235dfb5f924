/*
 * Declares the native calls used for palm images: conversion, cropping and resizing, plus palm
 * detection with a count, a rectangle and quality readings. It also redeclares the init and
 * terminate calls from SamLibrary.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.image.SamColorImage;

import org.jetbrains.annotations.NotNull;

public interface PalmSamApi extends SamLibrary {
   @Override
   void samConvertImage(@NotNull byte[] data, int width, int height, int stride, int format, int rotation, @NotNull SamColorImage output);

   @Override
   void samCropC(@NotNull SamColorImage source, int left, int top, @NotNull SamColorImage target, double angle, int mode);

   /**
    * All outputs are int arrays that JNA copies back, so palmRect must be created with enough room
    * before the call.
    */
   void samDetectPalmWithImageParameters(@NotNull SamColorImage image, int mode, int width, int height, @NotNull int[] palmCount, @NotNull int[] palmRect, @NotNull int[] brightness, @NotNull int[] contrast, @NotNull int[] sharpness);

   @Override
   void samInit();

   void samResizeC(@NotNull SamColorImage source, @NotNull SamColorImage target);

   @Override
   void samTerminate();
}
