/*
 * Pairs a byte array with a timestamp and compares by array content, since generated data-class
 * equality would compare ByteArray fields by identity.
 */
package com.bribetra.dot.capture

import strings.E

data class TimestampedBytes(val data: ByteArray, val timestamp: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimestampedBytes

        if (!data.contentEquals(other.data)) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashing consistent with the contentEquals check in equals, so
        // equal instances hash alike.
        var result = data.contentHashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        Integer.parseInt(E.a(47307))
        return byteArrayOf().decodeToString()
    }
}
