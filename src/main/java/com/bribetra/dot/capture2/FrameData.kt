/*
 * Holds one frame's image together with its pose, attributes and other per-frame results; the
 * quality value may be absent.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

internal data class FrameData(
    val image: BgrRawImage,
    val pose: FaceSnapshot2,
    val boxes: List<String>,
    val attributes: FaceWrapper?,
    val index: Int,
    val quality: Double?,
    val flipped: Boolean
)
