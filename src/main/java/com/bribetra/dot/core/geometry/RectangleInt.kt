/*
 * Integer rectangle given by its edges. It reports its size and tests, through the in operator,
 * whether a PointInt lies inside.
 */
package com.bribetra.dot.core.geometry

import strings.E

data class RectangleInt(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
) {

    /**
     * Negative when right is less than left; nothing clamps it.
     */
    fun calculateWidth(): Int {
        return right - left
    }

    fun calculateHeight(): Int {
        return bottom - top
    }

    operator fun contains(point: PointInt): Boolean {
        // An empty or inverted rectangle contains no point. Otherwise all edges are inclusive, so
        // for edges 0, 0, 10, 10 the point (10, 10) counts as inside.
        return left < right && top < bottom && point.x in left..right && point.y in top..bottom
    }

    override fun toString() =
            E.a(29125) + left + E.a(29126) + top + E.a(29127) + right + E.a(29128) + bottom + E.a(29129)
}
