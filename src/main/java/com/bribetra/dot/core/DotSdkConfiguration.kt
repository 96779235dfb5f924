package com.bribetra.dot.core

import android.content.Context

data class DotSdkConfiguration(
    val context: Context,
    val licenseBytes: ByteArray,
    val libraries: List<DotLibrary>
) {
    /** Compares licenseBytes by content; the generated equality would compare the arrays by reference */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DotSdkConfiguration

        if (context != other.context) return false
        if (!licenseBytes.contentEquals(other.licenseBytes)) return false
        if (libraries != other.libraries) return false

        return true
    }

    /** Hashes licenseBytes by content, consistent with equals */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + licenseBytes.contentHashCode()
        result = 31 * result + libraries.hashCode()
        return result
    }
}
