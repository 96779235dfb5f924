/*
 * Crops a BGRA image to a rectangle through the native library, and returns the input untouched
 * when the rectangle is absent or not counted as a crop. The rectangle is first scaled against the
 * image size, then source and target are built as native images, cropped, and the target is copied
 * back to BGRA.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.camera2.RectangleScaler;
import com.bribetra.dot.config.CropDetector;
import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.sam.image.SamColorImage;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageCropper implements ImageCropper2 {
  @NotNull
  private final SamLibrary library;

  private final BgraRawImage cropToRect(BgraRawImage image, RectangleDouble rd) {
    return cropImage(image, RectangleScaler.scale(rd, image.getSize()));
  }

  private final BgraRawImage cropImage(BgraRawImage image,
      RectangleDouble rd) {
    SamColorImage sourceImage = SamImageConverter.toSamImage(image);
    Throwable sourceError = null;

    // Both native images are closed, whether the crop succeeds or fails.
    try {
      SamColorImage targetImage = SamImageConverter.toSamImage(rd);
      Throwable targetError = null;

      try {
        // The scaled left and top edges are rounded to the nearest integer, e.g. 10.6 becomes 11,
        // and the crop runs with scale 1.0 and no rotation.
        library.samCropC(sourceImage, MathKt.roundToInt(rd.getLeft()), MathKt.roundToInt(rd.getTop()),
            targetImage, 1.0, 0);
        return SamImageExtractor.toBgraRawImage(targetImage);
      } catch (Throwable tTargetImage) {
        targetError = tTargetImage;
        throw tTargetImage;
      } finally {
        // closeFinally adds any close failure as a suppressed exception to the error already being
        // thrown, so the crop failure is not hidden.
        AutoCloseableKt.closeFinally(targetImage, targetError);
      }
    } catch (Throwable tSourceImage) {
      sourceError = tSourceImage;
      throw tSourceImage;
    } finally {
      AutoCloseableKt.closeFinally(sourceImage, sourceError);
    }
  }

  @Override
  @NotNull
  public BgraRawImage crop(@NotNull BgraRawImage image, @Nullable RectangleDouble rd) {
    if (!CropDetector.isCropped(rd)) {
      rd = null;
    }

    // Falls back to the original image when there is nothing to crop.
    BgraRawImage cropped;
    return (cropped = rd != null ? this.cropToRect(image, rd) : null) != null ? cropped : image;
  }

  public ImageCropper(@NotNull SamLibrary library) {
    this.library = library;
  }
}
