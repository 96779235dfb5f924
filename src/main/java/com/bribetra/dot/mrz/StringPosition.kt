/*
 * Immutable record of a line index plus start and end indices; nothing here checks their ranges or
 * that start precedes end.
 */
package com.bribetra.dot.mrz

import strings.NativeReporter

data class StringPosition(val lineIndex: Int, val startIndex: Int, val endIndex: Int) {

    /**
     * Interleaves the three numbers with labels fetched from NativeReporter.
     */
    override fun toString(): String =
        buildString {
            append(NativeReporter.get(64957))
            append(this@StringPosition.lineIndex)
            append(NativeReporter.get(64958))
            append(this@StringPosition.startIndex)
            append(NativeReporter.get(64959))
            append(this@StringPosition.endIndex)
            append(NativeReporter.get(64960))
        }
}
