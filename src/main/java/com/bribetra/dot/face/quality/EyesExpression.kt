/*
 * Holds per-eye expression results, where a null eye means that eye has no result.
 */
package com.bribetra.dot.face.quality

import strings.E

data class EyesExpression(

    val rightEye: FaceAttribute? = null,

    val leftEye: FaceAttribute? = null
) {
    override fun toString(): String {
        return "${E.a(22096)}$rightEye" +
                "${E.a(22097)}$leftEye${E.a(22098)}"
    }
}
