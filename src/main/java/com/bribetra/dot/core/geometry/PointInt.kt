/*
 * Immutable integer point, which RectangleInt.contains tests against its edges.
 */
package com.bribetra.dot.core.geometry

import strings.E

data class PointInt(val x: Int, val y: Int) {
    override fun toString() = E.a(68976) + x + E.a(68977) + y + E.a(68978)
}
