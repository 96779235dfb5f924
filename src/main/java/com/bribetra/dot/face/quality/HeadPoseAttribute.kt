package com.bribetra.dot.face.quality

import strings.E

/**
 * Preconditions default to met, so giving only an angle marks it evaluable.
 */
data class HeadPoseAttribute(

    val angle: Float,

    /**
     * `true` if it is possible to evaluate the attribute's value correctly.
     */
    val isPreconditionsMet: Boolean = true

) {

    override fun toString(): String {
        return E.a(679) + angle + E.a(680) + isPreconditionsMet + E.a(681)
    }

}
