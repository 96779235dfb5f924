/*
 * Pairs a face attribute identifier with a range of double values.
 */
package com.bribetra.dot.capture2

import com.bribetra.iface.enums.FaceAttributeId

data class FaceAttribute2(
    val attributeId: FaceAttributeId,
    val value: DoubleRange,
)
