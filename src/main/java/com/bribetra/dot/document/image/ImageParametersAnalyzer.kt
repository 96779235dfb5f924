package com.bribetra.dot.document.image

import com.bribetra.dot.image.BgraRawImage

/**
 * Measures quality on a whole image, separately from the per-document parameters that
 * DocumentDetector reports.
 */
interface ImageParametersAnalyzer {
  /**
   * Analyzes the provided image and returns its image parameters.
   * @param bgraRawImage image to analyze
   * @return selected image parameters, @see [ImageParameters]
   */
  fun analyze(bgraRawImage: BgraRawImage): ImageParameters
}
