/*
 * Pairs a PointFloat position with a float scale, and prints as empty.
 */
package com.bribetra.dot.config

import com.bribetra.dot.core.geometry.PointFloat

data class PointScale(
    val pointValue: PointFloat,
    val scaleValue: Float
) {
    override fun toString(): String = ""
}
