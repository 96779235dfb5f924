/*
 * Groups expression results for eyes, mouth and neutral; mouth and neutral default to null, and
 * eyes default to an empty EyesExpression.
 */
package com.bribetra.dot.face.quality

import strings.E

data class Expression(

    val eyes: EyesExpression = EyesExpression(),

    val mouth: FaceAttribute? = null,

    @JvmField internal val neutral: FaceAttribute? = null
) {
    override fun toString(): String {
        return "${E.a(39024)}$eyes" +
                "${E.a(39025)}$mouth" +
                "${E.a(39026)}$neutral${E.a(39027)}"
    }
}
