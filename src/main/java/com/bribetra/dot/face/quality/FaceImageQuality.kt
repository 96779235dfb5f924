/*
 * Groups seven image-quality attribute results, each nullable and defaulting to null, so a caller
 * sets only the attributes that were measured.
 */
package com.bribetra.dot.face.quality

import strings.E

data class FaceImageQuality(
    val sharpness: FaceAttribute? = null,

    val brightness: FaceAttribute? = null,

    val contrast: FaceAttribute? = null,

    val uniqueIntensityLevels: FaceAttribute? = null,

    val shadow: FaceAttribute? = null,

    val specularity: FaceAttribute? = null,

    val backgroundUniformity: FaceAttribute? = null
) {
    override fun toString(): String {

        // Builds the text by interleaving E.a lookups with each field, and a null field prints as
        // null.
        return "${E.a(4371)}$sharpness" +
                "${E.a(4372)}$brightness" +
                "${E.a(4373)}$contrast" +
                "${E.a(4374)}$uniqueIntensityLevels" +
                "${E.a(4375)}$shadow" +
                "${E.a(4376)}$specularity" +
                "${E.a(4377)}$backgroundUniformity${E.a(4378)}"
    }
}
