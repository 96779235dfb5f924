/*
 * Holds raw license bytes next to a License value, with equality and hashing based on the array
 * contents rather than on the array reference.
 */
package com.bribetra.dot.core.license

import strings.NativeReporter

data class LicenseFile(
    val bytes: ByteArray,
    val license: License
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LicenseFile

        if (!bytes.contentEquals(other.bytes)) return false
        if (license != other.license) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashCode consistent with contentEquals, so arrays with equal
        // contents give equal hashes.
        var result = bytes.contentHashCode()
        result = 31 * result + license.hashCode()
        return result
    }

    override fun toString(): String {
        // The parsed value is unused; only the lookup and parse are performed
        Integer.parseInt(NativeReporter.getString(34677))
        return ""
    }
}
