/*
 * Pairs a BgrRawImage with a FaceDetector.Face in one data-class value.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

internal data class ImageFace(
    val image: BgrRawImage,
    val face: FaceDetector.Face,
)
