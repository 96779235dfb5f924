/*
 * Wraps one nullable reporting flag, and equality and hashing depend on that flag alone, so null,
 * true and false give three distinct values.
 */
package com.bribetra.dot.core.license

import strings.NativeReporter

data class MobileFeatures(
    val realTimeTransactionReportingEnabled: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileFeatures) return false

        if (realTimeTransactionReportingEnabled != other.realTimeTransactionReportingEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0, while true and false use Boolean.hashCode, which gives 1231 and
        // 1237.
        return realTimeTransactionReportingEnabled?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The parsed value is unused; only the lookup and parse are performed
        Integer.parseInt(NativeReporter.getString(38094))
        return ""
    }
}
