/*
 * Groups optional glasses and mask results; either may be null, the default.
 */
package com.bribetra.dot.face.quality

import strings.E

data class Wearables(

    val glasses: Glasses? = null,

    val mask: FaceAttribute? = null

) {

    override fun toString(): String {
        return E.a(66793) + glasses + E.a(66794) + mask + E.a(66795)
    }

}
