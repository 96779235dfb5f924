/*
 * Carries one geometric measure: eye distance as a ratio of the image's shorter side.
 */
package com.bribetra.dot.face.quality

import strings.E

data class FaceAspects(
    val eyeDistanceToImageShorterSideRatio: Double
) {
    override fun toString(): String {
        return "${E.a(68714)}$eyeDistanceToImageShorterSideRatio${E.a(68715)}"
    }
}
