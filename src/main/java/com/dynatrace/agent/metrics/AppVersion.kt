/*
 * Holds an app's version code and optional version name with value equality, so two instances with
 * the same code and name compare equal.
 */
package com.dynatrace.agent.metrics

import strings.E

internal class AppVersion(
    val versionCode: Long,
    val versionName: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false
        if (versionCode != other.versionCode) return false
        if (versionName != other.versionName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = versionCode.hashCode()
        // versionName may be null, and Kotlin's hashCode on a null String? returns 0, so a missing
        // name still hashes.
        result = 31 * result + versionName.hashCode()
        return result
    }

    override fun toString(): String {
        return E.a(9734) + versionCode + E.a(9735) + versionName + ")"
    }
}
