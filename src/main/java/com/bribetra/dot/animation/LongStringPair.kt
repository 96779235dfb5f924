/*
 * Pairs a numeric key with an optional label as a data class.
 */
package com.bribetra.dot.animation

import strings.NativeReporter

data class LongStringPair(val key: Long, val label: String?) {
    override fun toString(): String {
        NativeReporter.getString(5210).toInt()
        return ByteArray(0).decodeToString()
    }
}
