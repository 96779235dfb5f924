/*
 * Holds two mutable vectors and applies arithmetic to both in place, returning itself so calls
 * chain. Each operation pairs a with the other pair's a and b with its b, and changes the held
 * vector objects themselves.
 */
package com.ralderel.sdk.core.internal.call.model

open class Vector2DPair (a: Vector2D?, b: Vector2D?) {
    var a: Vector2D? = null
        set(value) {
            val equal = Vector2D.isEqual(field, value)
            field = value
            if (equal)
                applyA(a, value)
        }

    var b: Vector2D? = null
        set(value) {
            if (Vector2D.isEqual(field, value))
                return
            field = value
            applyB(b, value)
        }

    protected fun applyA(oldValue: Vector2D?, newValue: Vector2D?) {}

    protected fun applyB(oldValue: Vector2D?, newValue: Vector2D?) {}

    init {
        this.a = a
        this.b = b
    }

    /**
     * Throws if either pair lacks a or b, since every side is unwrapped with !!.
     */
    fun subtract (pair: Vector2DPair): Vector2DPair {
        a!!.subtract(pair.a)
        b!!.subtract(pair.b)
        return this
    }

    fun add (pair: Vector2DPair): Vector2DPair {
        a!!.add(pair.a)
        b!!.add(pair.b)
        return this
    }

    fun multiply (factor: Float): Vector2DPair {
        a!!.multiply(factor)
        b!!.multiply(factor)
        return this
    }


    /**
     * A null vector in the other pair leaves the matching vector unchanged, because Vector2D.min
     * skips null.
     */
    fun min (pair: Vector2DPair): Vector2DPair {
        a!!.min(pair.a)
        b!!.min(pair.b)
        return this
    }

    open fun max (pair: Vector2DPair): Vector2DPair? {
        a!!.max(pair.a)
        b!!.max(pair.b)
        return this
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + if (a == null || a == null) 0 else a.hashCode()
        result = prime * result + if (b == null || b == null) 0 else b.hashCode()
        return result
    }

    /**
     * Two pairs match only with the same runtime class and with a and b each equal or both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val pair = other as Vector2DPair
        if (a == null) {
            if (pair.a != null) return false
        } else if (a != pair.a) return false
        if (b == null) {
            if (pair.b != null) return false
        } else if (b != pair.b) return false
        return true
    }

    /**
     * Copies both vectors through their own copy overrides, so a Size stays a Size, but this
     * implementation builds a plain Vector2DPair.
     */
    open fun copy(): Any =
        Vector2DPair(a!!.copy(), b!!.copy())

    companion object {
        @JvmField
        val PROPERTY_A: String? = null
        @JvmField
        val PROPERTY_B: String? = null
    }
}
