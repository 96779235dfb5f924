/*
 * Creates an ImagePerspectiveWarper by layering DefaultImagePerspectiveWarper over a
 * PerspectiveWarper that uses the shared detector's api.
 */
package com.bribetra.dot.document.image

import com.bribetra.dot.autocapture.DefaultImagePerspectiveWarper
import com.bribetra.dot.autocapture.DetectorSingleton
import com.bribetra.dot.autocapture.LazyDetectorHolder
import com.bribetra.dot.autocapture.PerspectiveWarper

object ImagePerspectiveWarperFactory {
  @JvmStatic
  fun create(): ImagePerspectiveWarper {
    val samApi = (DetectorSingleton.lazyValue.value as LazyDetectorHolder).detectorLazy.value.api
    // A fresh PerspectiveWarper is built on each create call.
    val warper = PerspectiveWarper(samApi)
    return DefaultImagePerspectiveWarper(warper)
  }
}
