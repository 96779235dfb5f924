/*
 * Bundles an image size with an integer rotation as one value-compared record.
 */
package com.bribetra.dot.capture

import com.bribetra.dot.image.ImageSize

data class FrameSpec(val size: ImageSize, val rotation: Int)
