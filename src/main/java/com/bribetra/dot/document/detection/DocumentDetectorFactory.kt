/*
 * Creates a DocumentDetector that wraps the api of the detector held by DetectorSingleton.
 */
package com.bribetra.dot.document.detection

import com.bribetra.dot.autocapture.DetectorSingleton
import com.bribetra.dot.autocapture.LazyDetectorHolder
import com.bribetra.dot.autocapture.SamDocumentDetector

object DocumentDetectorFactory {
  @JvmStatic
  fun create(): DocumentDetector {
    // Reads both lazy values, then casts; the cast throws ClassCastException for any holder other
    // than LazyDetectorHolder.
    val samApi = (DetectorSingleton.lazyValue.value as LazyDetectorHolder).detectorLazy.value.api
    return SamDocumentDetector(samApi)
  }
}
