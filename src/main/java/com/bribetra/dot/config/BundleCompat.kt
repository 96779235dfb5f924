/*
 * Reads a typed Serializable from a Bundle on every Android version.
 */
package com.bribetra.dot.config

import android.os.Build
import android.os.Bundle
import java.io.Serializable

inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return this.getSerializable(key, T::class.java)
    } else {
        // Older APIs lack the typed lookup, so a safe cast returns null when the type does not
        // match.
        @Suppress("DEPRECATION")
        return this.getSerializable(key) as? T
    }
}
