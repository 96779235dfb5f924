@file:JvmName("DefaultDataProviderKt")

package com.braladex.android.devicefingerprint.impl

// Upper-cases the first character when it is lower-case.
fun String.capitalize(): String {
    // An empty string is returned unchanged; only the first character can change.
    return if (isNotEmpty())
        (if (first().isLowerCase()) first().uppercaseChar().toString() else first().toString()) + substring(1)
    else this
}
