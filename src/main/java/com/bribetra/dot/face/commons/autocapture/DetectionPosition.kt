/*
 * Pairs a detection's center point with its size relative to the image's shorter side.
 */
package com.bribetra.dot.face.commons.autocapture

import com.bribetra.dot.core.geometry.PointDouble
import strings.E

data class DetectionPosition(
    val center: PointDouble,
    val sizeToImageShorterSideRatio: Double
) {
    override fun toString(): String {
        return E.a(53736) + center + E.a(53737) + sizeToImageShorterSideRatio + E.a(53738)
    }
}
