/*
 * Converts frames to BGRA raw images. NV21 frames go through a SAM adapter built from the shared
 * detector. The ImageProxy overload only forwards to the camera module's factory, and calling it
 * is a compile error.
 */
package com.bribetra.dot.document.image

import androidx.camera.core.ImageProxy
import com.bribetra.dot.autocapture.DetectorSingleton
import com.bribetra.dot.autocapture.LazyDetectorHolder
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.Nv21Image
import com.bribetra.dot.samwrap.SamAdapterFactory

object BgraRawImageFactory {
  /**
   * Builds a new adapter from the lazily obtained detector on every call, then converts the NV21
   * frame with it.
   */
  @JvmStatic
  fun create(image: Nv21Image): BgraRawImage = DetectorSingleton.lazyValue.value
    .let { it as LazyDetectorHolder }
    .detectorLazy.value
    .let { SamAdapterFactory.INSTANCE.create(it) }
    .convert(image)

  @JvmStatic
  @Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Use com.bribetra.dot.camera.image.BgraRawImageFactory",
    replaceWith = ReplaceWith(
      expression = "BgraRawImageFactory.create(image)",
      imports = ["com.bribetra.dot.camera.image.BgraRawImageFactory"],
    ),
  )
  fun create(proxy: ImageProxy): BgraRawImage =
    com.bribetra.dot.camera.image.BgraRawImageFactory.create(proxy)
}
