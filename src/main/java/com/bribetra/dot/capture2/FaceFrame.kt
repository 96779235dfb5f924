/*
 * Bundles a BGR raw image, a detected face and accompanying camera image data into one value.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

data class FaceFrame(
    val image: BgrRawImage,
    val face: FaceDetector.Face,
    val options: ImageData
)
