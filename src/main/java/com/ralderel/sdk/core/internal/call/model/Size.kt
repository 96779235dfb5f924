/*
 * Two-dimensional size whose width and height read and write the inherited x and y, with
 * subtraction overrides that keep the Size type for chained calls.
 */
package com.ralderel.sdk.core.internal.call.model

import strings.E

/**
 * Defines the size of an object.
 */
class Size(x: Float, y: Float) : Vector2D(x, y) {
    override fun copy() = Size(x, y)

    /**
     * The base methods return this, so the cast succeeds for any Size receiver.
     */
    override fun subtractX(dx: Float) = super.subtractX(dx) as Size
    override fun subtractY(dy: Float) = super.subtractY(dy) as Size

    override fun subtract(dx: Float, dy: Float): Size {
        return super.subtract(dx, dy) as Size
    }

    var width: Float
        get() = x
        set(value) { x = value }

    var height : Float
        get() = y
        set(value) { y = value }

    override fun toString(): String {
        return "$width${E.a(60090)}$height"
    }
}
