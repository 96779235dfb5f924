/*
 * Models a mutable axis-aligned rectangle, kept as a Position and a Size in the inherited pair
 * slots a and b, with right and bottom derived from them. Most mutators change this instance in
 * place and return it so calls can be chained, while copy builds an independent instance. The edge
 * setters setRight and setBottom recompute width or height from the current x or y, so callers
 * must set x and y before the opposite edges, as cropTo does.
 */
package com.ralderel.sdk.core.internal.call.model

import strings.E

/**
 * A rectangle described by its top-left [position] and its [size].
 */
internal class Bounds(x: Float, y: Float, width: Float, height: Float) : Vector2DPair(Position(x, y), Size(width, height)) {

    /**
     * Casts the inherited first slot back to Position, and the cast throws ClassCastException if
     * that slot holds anything else.
     */
    val position: Position get() = a as Position
    val size: Size get() = b as Size

    /**
     * Stores the given instance itself, not a copy, so later changes made to it through the caller
     * also move this rectangle.
     */
    fun setPosition(position: Position): Bounds {
        this.a = position
        return this
    }

    fun setSize(size: Size): Bounds {
        this.b = size
        return this
    }

    // deep copy: the new bounds get their own position and size
    override fun copy(): Bounds {
        return Bounds(x, y, width, height)
    }

    fun subtractPosition(position: Position): Bounds {
        this.position.subtractX(position.x)
        this.position.subtractY(position.y)
        return this
    }

    override fun toString(): String {
        val x = this.x
        val y = this.y
        val width = this.width
        val height = this.height
        return E.a(34604) + x + E.a(34605) + y + E.a(34606) + width + E.a(34607) + height
    }

    val bottomRight: Position
        get() {
            // Works on a copy of position so that adding the size does not move this rectangle.
            val result = position.copy()
            result.add(size)
            return result
        }

    /**
     * Checks if this bounds instance (the rectangle perimeter and inside) contain a point
     * @param position A position representing the point to check.
     * @return True if it contains the point, false otherwise.
     */
    fun contains(position: Position): Boolean {
        val positionX = position.x
        val positionY = position.y
        // The min and max calls allow for a negative width or height: with x = 10 and width = -4,
        // right is 6, so x values from 6 to 10 are accepted.
        val minX = kotlin.math.min(x, right)
        val maxX = kotlin.math.max(x, right)
        val minY = kotlin.math.min(y, bottom)
        val maxY = kotlin.math.max(y, bottom)
        return minX <= positionX && positionX <= maxX && positionY >= minY && positionY <= maxY
    }

    /**
     * Crops this bounds instance to other.
     * @param other The other bounds to crop this one to.
     * @return This bounds instance, after cropping.
     */
    fun cropTo(other: Bounds): Bounds {
        val left = this.x
        val right = this.right
        val top = this.y
        val bottom = this.bottom
        // Each edge is clamped into other's span on its axis: with this spanning x 0..50 and other
        // 20..40, left becomes 20 and right 40, while a rectangle spanning 50..60 collapses to
        // zero width at 40.
        val newLeft = kotlin.math.min(kotlin.math.max(left, other.x), other.right)
        val newRight = kotlin.math.min(kotlin.math.max(right, other.x), other.right)
        val newTop = kotlin.math.min(kotlin.math.max(top, other.y), other.bottom)
        val newBottom = kotlin.math.min(kotlin.math.max(bottom, other.y), other.bottom)
        // setX must run before setRight, and setY before setBottom, because the edge setters
        // derive width and height from the already updated x and y.
        setX(newLeft)
        setRight(newRight)
        setY(newTop)
        setBottom(newBottom)
        return this
    }

    /**
     * Bounds (10, 10, 100, 50) with every inset 5 become (5, 5, 110, 60): the origin moves out by
     * left and top, and the size grows by both insets on each axis.
     */
    fun growByInsets(insets: Insets): Bounds {
        setX(x - insets.left)
        setY(y - insets.top)
        setWidth(width + insets.left + insets.right)
        setHeight(height + insets.top + insets.bottom)
        return this
    }

    /**
     * Moves the origin inward by left and top, and reduces the size by the insets' horizontalSum
     * and verticalSum.
     */
    fun shrinkByInsets(insets: Insets): Bounds {
        setX(x + insets.left)
        setY(y + insets.top)
        setWidth(width - insets.horizontalSum)
        setHeight(height - insets.verticalSum)
        return this
    }

    val x: Float
        get() = position.x

    val y: Float
        get() = position.y

    val width: Float
        get() = size.width

    fun setWidth(newWidth: Float): Bounds {
        size.width = newWidth
        return this
    }

    val height: Float get() = size.height

    fun setHeight(newHeight: Float): Bounds {
        size.y = newHeight
        return this
    }

    fun setX(newX: Float): Bounds {
        position.x = newX
        return this
    }

    fun setY(newY: Float): Bounds {
        position.y = newY
        return this
    }

    /**
     * right and bottom are computed on each read, so they follow any change to x, y, width or
     * height.
     */
    val right: Float get() = x + width

    /**
     * Keeps x fixed and changes only width, and unlike the other setters it returns nothing, so it
     * cannot be chained.
     */
    fun setRight(newRight: Float) {
        setWidth(newRight - x)
    }

    val bottom: Float get() = y + height

    fun setBottom(newBottom: Float) {
        setHeight(newBottom - y)
    }

    companion object {

        fun fromPositionAndSize(position: Position, size: Size): Bounds {
            return Bounds(position.x, position.y, size.width, size.height)
        }

        /**
         * Fits the rectangle inside a container of the given size: size 100 x 50 with insets left
         * 10, top 5, right 20, bottom 5 gives x 10, y 5, width 70, height 40. Insets larger than
         * the size give a negative width or height.
         */
        fun fromSizeAndInsets(size: Size, insets: Insets): Bounds {
            return Bounds(insets.left,
                          insets.top,
                          size.width - insets.left - insets.right,
                          size.height - insets.top - insets.bottom)
        }
    }
}
