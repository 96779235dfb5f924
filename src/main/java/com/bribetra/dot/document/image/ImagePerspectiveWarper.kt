package com.bribetra.dot.document.image

import com.bribetra.dot.document.autocapture.DetectionPosition
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize

/**
 * The output always has the requested size, so the caller chooses the aspect ratio; the position
 * also sets the rotation.
 */
interface ImagePerspectiveWarper {

  /**
   * Grabs a part of the raw image given by the position argument, warps perspective, resizes
   * to exact given size and rotates based on this position orientation.
   * @param position specifies the part of raw image to be warped, @see [DetectionPosition]
   * @return warped raw image
   */
  fun warp(
    image: BgraRawImage,
    position: DetectionPosition,
    size: ImageSize,
  ): BgraRawImage
}
