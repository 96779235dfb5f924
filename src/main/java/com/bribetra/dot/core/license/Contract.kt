/*
 * Contract data pairing a Dot entry with a customer string. Both fields default to null, so either
 * can be left out.
 */
package com.bribetra.dot.core.license

import strings.E

data class Contract(
        val dot: Dot? = null,
        val customer: String? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(53930))
        return ByteArray(0).decodeToString()
    }
}
