/*
 * Double-precision rectangle given by its four edges. PointDouble.rebaseTo divides by the width
 * and height derived here.
 */
package com.bribetra.dot.core.geometry

import strings.E

data class RectangleDouble(val left: Double,
                           val top: Double,
                           val right: Double,
                           val bottom: Double) {
    /**
     * Not clamped, so the width is negative when right is less than left.
     */
    fun calculateWidth() = right - left

    fun calculateHeight() = bottom - top

    override fun toString() =
            E.a(31866) + left + E.a(31867) + top + E.a(31868) + right + E.a(31869) + bottom + E.a(31870)
}
