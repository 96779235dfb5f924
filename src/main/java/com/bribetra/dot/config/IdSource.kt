package com.bribetra.dot.config

/**
 * Where a device id for licence binding comes from. [prefix] is the first character of a licence
 * device code of this source and of the hash computed for it (see HashEncoder).
 */
enum class IdSource(@JvmField val prefix: Char) {
    PACKAGE_NAME('P'),
    ANDROID_ID('A')
}
