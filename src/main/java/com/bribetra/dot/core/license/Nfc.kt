package com.bribetra.dot.core.license

import strings.NativeReporter

data class Nfc(
    val enabled: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Nfc) return false

        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        return enabled?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The parsed value is unused; only the lookup and parse are performed
        Integer.parseInt(NativeReporter.getString(38934))
        return ""
    }
}
