/*
 * Holds a nullable Mobile section and an evaluation flag, and is nested under Contract. Every
 * field defaults to null.
 */
package com.bribetra.dot.core.license

import strings.E

data class Dot(
        val mobile: Mobile? = null,
        val evaluation: Boolean? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(25001))
        return ByteArray(0).decodeToString()
    }
}
