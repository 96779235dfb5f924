package com.bribetra.dot.document.detection

import com.bribetra.dot.document.autocapture.DetectionPosition
import com.bribetra.dot.document.image.ImageParameters
import com.bribetra.dot.image.BgraRawImage

/**
 * Detection contract: the result holds at most count entries, each pairing a position with its
 * confidence, real-world aspect ratio and image parameters.
 */
interface DocumentDetector {
  /**
   * Runs document detection algorithm on provided image & returns all documents recognized with their low-level data
   * @param image to detect documents on
   * @param count upper limit for number of documents to detect
   * @return see [Document]
   */
  fun detect(image: BgraRawImage, count: Int = 1): List<Document>

  /**
   * Low-level [DocumentDetector] algorithm result data
   *
   * @param position low-level document position data, see [DetectionPosition]
   * @param confidence detection confidence
   * @param imageParameters low-level parameters extracted directly from the image
   * @param widthToHeightRatio ratio of real document width to real document height
   */
  data class Document(
    val position: DetectionPosition,
    val confidence: Double,
    val widthToHeightRatio: Double,
    val imageParameters: ImageParameters,
  )
}
