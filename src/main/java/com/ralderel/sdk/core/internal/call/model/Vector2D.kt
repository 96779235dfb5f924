package com.ralderel.sdk.core.internal.call.model

import kotlin.math.max
import kotlin.math.min
import strings.E

/** Defines a two dimensional vector. */
open class Vector2D(x: Float, y : Float) {
    /**
     * A write equal to the current value returns early without calling applyX.
     */
    var x: Float = 0f
        set(value) {
            if (isEqual(field, value))
                return
            field = value
            applyX(x, value)
        }

    var y: Float = 0f
        set(value) {
            if (isEqual(field, value)) return
            field = value
            applyY(y, value)
        }

    /**
     * Assigned through the setters; fields start at 0f, so an initial 0f is a no-op.
     */
    init {
        this.x = x
        this.y = y
    }

    /** Gets applied when the y value of this vector changed */
    protected fun applyY(oldValue: Float?, newValue: Float?) {}

    /** Gets applied when the x value of this vector changed */
    protected fun applyX(oldValue: Float?, newValue: Float?) {}

    /** Subtract position from this size */
    fun subtract(position: Vector2D?): Vector2D {
        // Mutates and returns this for chaining; a null argument throws NullPointerException.
        x -= position!!.x
        y -= position.y
        return this
    }

    /** Subtract dx and dy */
    open fun subtract(dx: Float, dy: Float): Vector2D? {
        x = x - dx
        y = y - dy
        return this
    }

    /** Subtract dy from the y component of this vector */
    open fun subtractY(dy: Float): Vector2D? {
        this.y -= dy
        return this
    }

    open fun subtractX(dx: Float): Vector2D? {
        this.x -= dx
        return this
    }

    /** Adds another vector to this one */
    fun add(position: Vector2D?): Vector2D {
        x += position!!.x
        y += position.y
        return this
    }

    /** Add dx to the x component of this vector */
    fun addX(dx: Float): Vector2D {
        x += dx
        return this
    }

    /** Add dy to the y component of this vector */
    fun addY(dy: Float): Vector2D {
        y += dy
        return this
    }

    /** Multiplies this vector by the given factor */
    fun multiply(factor: Float): Vector2D {
        // For example, (2,3) multiplied by 1.5 gives (3,4.5).
        x *= factor
        y *= factor
        return this
    }

    /** Divides this vector by the given divisor */
    fun divide(divisor: Float): Vector2D {
        // Dividing by 0f yields Infinity or NaN rather than throwing.
        x /= divisor
        y /= divisor
        return this
    }

    /** Build the minimum between this and another vector */
    fun min(size: Vector2D?): Vector2D {
        // A null argument leaves this vector unchanged.
        if (size != null) {
            x = min(x, size.x)
            y = min(y, size.y)
        }
        return this
    }

    /** Build the maximum between this and another vector */
    fun max(size: Vector2D?): Vector2D {
        if (size != null) {
            x = max(x, size.x)
            y = max(y, size.y)
        }
        return this
    }

    /**
     * Truncates x/y into the size supplied. That is this.x = min(x,max.x) and this.y = min(this.y, max.y).
     */
    fun truncateTo(max: Vector2D): Vector2D {
        // Only lowers components: (5,2) truncated to (3,4) becomes (3,2).
        if (x > max.x) {
            x = max.x
        }
        if (y > max.y) {
            y = max.y
        }
        return this
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + x.hashCode()
        result = prime * result + y.hashCode()
        return result
    }

    /**
     * Compares Floats exactly. Different classes never match, so a Size never equals a Position
     * with the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val vector2D = other as Vector2D
        return x == vector2D.x && y == vector2D.y
    }

    override fun toString(): String {
        return E.a(64291) + x + E.a(64292) + y
    }

    /** Creates a copy. Make sure copy is overridden in subclasses! */
    open fun copy(): Vector2D = Vector2D(x, y)

    companion object {
        @JvmField
        val PROPERTY_X: String? = null
        @JvmField
        val PROPERTY_Y: String? = null
        // Null-safe equality on boxed values; Float arguments compare via equals.
        fun isEqual(x1: Any?, x2: Any?): Boolean {
            return x1 === x2 || x1 == null && x2 == null || x1 != null && x1 == x2
        }
    }
}
