/*
 * Creates an ImageParametersAnalyzer that wraps the api of the shared detector.
 */
package com.bribetra.dot.document.image

import com.bribetra.dot.autocapture.DetectorSingleton
import com.bribetra.dot.autocapture.LazyDetectorHolder
import com.bribetra.dot.autocapture.SamImageParametersAnalyzer

object ImageParametersAnalyzerFactory {
  @JvmStatic
  fun create(): ImageParametersAnalyzer {
    // The cast throws ClassCastException when the holder is not a LazyDetectorHolder.
    val samApi = (DetectorSingleton.lazyValue.value as LazyDetectorHolder).detectorLazy.value.api
    return SamImageParametersAnalyzer(samApi)
  }
}
