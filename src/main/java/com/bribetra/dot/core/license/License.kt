/*
 * Root of the license data: License holds a Contract, which holds a Dot and a customer string.
 */
package com.bribetra.dot.core.license

import strings.E

data class License(
        val contract: Contract? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(9178))
        return ByteArray(0).decodeToString()
    }
}
