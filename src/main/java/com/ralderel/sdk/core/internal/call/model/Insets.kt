/*
 * Stores four mutable float edges and extends Vector2DPair with both base points null. It
 * overrides copy, equality, hashing and max to work on the edges instead of those points. max
 * changes the receiver in place and returns it, and the two sums add opposite edges.
 */
package com.ralderel.sdk.core.internal.call.model

import strings.E

class Insets(
    var top: Float,
    var left: Float,
    var right: Float,
    var bottom: Float,
) : Vector2DPair(null, null) {

    companion object {
        init {
            E.a(Insets::class.java, 1115)
        }
    }

    override fun copy() = Insets(top, left, right, bottom)

    override fun equals(other: Any?): Boolean =
        other is Insets && listOf(top, left, right, bottom) == listOf(other.top, other.left, other.right, other.bottom)

    override fun hashCode(): Int = listOf(top, left, right, bottom).hashCode()

    /**
     * The base points are null, so each side is compared here instead.
     */
    override fun max(pair: Vector2DPair): Insets {
        // The cast throws ClassCastException for any pair that is not Insets; otherwise each edge
        // keeps the larger value, such as top 4 against 10 giving 10.
        val other = pair as Insets
        top = kotlin.math.max(top, other.top)
        left = kotlin.math.max(left, other.left)
        right = kotlin.math.max(right, other.right)
        bottom = kotlin.math.max(bottom, other.bottom)
        return this
    }

    val TL get() = a
    val BR get() = b

    val horizontalSum: Float get() = left + right
    val verticalSum: Float get() = top + bottom

    override fun toString() = E.a(15305) + top + E.a(15306) + left + E.a(15307) + right + E.a(15308) + bottom

}
