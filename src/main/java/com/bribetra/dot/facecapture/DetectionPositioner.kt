/*
 * Contract for turning an input image size, a pair of output points and a scale into a
 * DetectionPosition.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.face.commons.autocapture.DetectionPosition
import com.bribetra.dot.image.ImageSize

interface DetectionPositioner {

    fun computePosition(input: ImageSize, output: PointPair, scale: Double): DetectionPosition

    data class PointPair(val first: PointFloat, val second: PointFloat) {

        override fun toString(): String = ""
    }
}
