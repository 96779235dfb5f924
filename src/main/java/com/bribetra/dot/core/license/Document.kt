/*
 * License entry with a single nullable enabled flag, which defaults to null.
 */
package com.bribetra.dot.core.license

import strings.E

data class Document(
        val enabled: Boolean? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(56282))
        return ByteArray(0).decodeToString()
    }
}
