/*
 * Face section with a nullable enabled flag and a nested FaceFeatures. Both default to null.
 */
package com.bribetra.dot.core.license

import strings.E

data class Face(
        val enabled: Boolean? = null,
        val features: FaceFeatures? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(31379))
        return ByteArray(0).decodeToString()
    }
}
