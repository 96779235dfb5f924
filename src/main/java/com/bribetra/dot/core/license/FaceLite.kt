/*
 * License entry holding only a nullable enabled flag, which defaults to null.
 */
package com.bribetra.dot.core.license

import strings.E

data class FaceLite(
        val enabled: Boolean? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(53760))
        return ByteArray(0).decodeToString()
    }
}
