/*
 * Pairs a rectangle with a scale; equality and hashing come from the data class.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.RectangleDouble

internal data class ScaledRectangle constructor(
        val rectangle: RectangleDouble,
        val scale: Double) {

    override fun toString(): String = ""
}
