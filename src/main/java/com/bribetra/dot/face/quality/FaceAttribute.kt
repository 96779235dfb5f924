/*
 * Pairs a score with whether its preconditions held; the flag is true when omitted.
 */
package com.bribetra.dot.face.quality

import strings.E

data class FaceAttribute(
    val score: Double,
    val isPreconditionsMet: Boolean = true
) {
    override fun toString(): String {
        return "${E.a(28280)}$score" +
                "${E.a(28281)}$isPreconditionsMet${E.a(28282)}"
    }
}
