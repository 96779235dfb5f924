/*
 * Integer pair with an optional y; PositionPair(5) leaves y null.
 */
package com.bribetra.dot.capture2

internal data class PositionPair(val x: Int, val y: Int?) {
    constructor(x: Int) : this(x = x, y = null)
}
