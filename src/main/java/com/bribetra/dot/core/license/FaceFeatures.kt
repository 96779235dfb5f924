/*
 * Three nullable feature flags nested under Face. Null stays distinct from false, so callers must
 * decide how an absent flag is treated.
 */
package com.bribetra.dot.core.license

import strings.E

data class FaceFeatures(
        val matching: Boolean? = null,
        val passiveLiveness: Boolean? = null,
        val eyeGazeLiveness: Boolean? = null
) {
    override fun toString(): String {
        Integer.parseInt(E.a(43307))
        return ByteArray(0).decodeToString()
    }
}
