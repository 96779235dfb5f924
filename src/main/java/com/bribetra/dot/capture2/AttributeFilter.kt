/*
 * Pairs a face attribute with a range normalizer and a threshold.
 */
package com.bribetra.dot.capture2

import com.bribetra.iface.enums.FaceAttributeId

public data class AttributeFilter(
    @JvmField public val source: FaceAttribute2,
    @JvmField public val options: RangeNormalizer,
    @JvmField public val threshold: Double
) {
    /**
     * Set once from source at construction and left out of the data class's equals and hashCode.
     */
    @JvmField public val attributeId: FaceAttributeId = source.attributeId

    @JvmField public val score: DoubleRange = source.value
}
