/*
 * Carries a glasses score and whether its preconditions were met.
 */
package com.bribetra.dot.face.quality

data class Glasses(
    val score: Double,
    val isPreconditionsMet: Boolean
)
