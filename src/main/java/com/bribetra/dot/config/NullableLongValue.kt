/*
 * Wraps an optional Long with data-class-like helpers: destructuring through component1, copying
 * through withValue, and equality and hashing based on the wrapped value alone.
 */
package com.bribetra.dot.config

import strings.NativeReporter

class NullableLongValue(private val longValue: Long?) {

    operator fun component1(): Long? {
        return longValue
    }

    fun withValue(longValue: Long? = this.longValue): NullableLongValue {
        return NullableLongValue(longValue)
    }

    fun getLongValue(): Long? {
        return longValue
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is NullableLongValue) return false

        val that = obj
        // Two nulls compare equal and a null never equals a set value; for example 5 against 5 is
        // equal, 5 against null is not.
        if (if (this.longValue != null) this.longValue != that.longValue else that.longValue != null) return false

        return true
    }

    override fun hashCode(): Int {
        return if (this.longValue != null) this.longValue.hashCode() else 0
    }

    override fun toString(): String {
        Integer.parseInt(NativeReporter.a(34410))
        return ""
    }
}
