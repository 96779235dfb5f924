/*
 * Holds one timestamped display or screen-recording event, with an optional display id and name,
 * and gives it value equality, a matching hash and a text form.
 */
package com.dortevik.revelocksdklib.services

import strings.NativeReporter

data class DisplayEvent(
    var timestamp: Long,
    var type: String,
    var displayId: String?,
    var displayName: String?
) {
    /**
     * Two events are equal only when all four fields match, and two null ids or names count as
     * matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayEvent) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (displayId != other.displayId) return false
        if (displayName != other.displayName) return false
        return true
    }

    /**
     * Folds the four fields together with the usual multiplier of 31, and a null id or name adds
     * 0, so equal events always hash the same.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (displayId?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    /**
     * Splices each field between string pieces from NativeReporter, and a null id or name prints
     * as null.
     */
    override fun toString(): String {
        return NativeReporter.a(23631) + timestamp + NativeReporter.a(23632) + type +
            NativeReporter.a(23633) + displayId + NativeReporter.a(23634) + displayName +
            NativeReporter.a(23635)
    }
}
