package com.bribetra.dot.capture2

import com.bribetra.iface.enums.FaceAttributeId

public data class AttributeFilter(
    public val source: AttributeSource,
    public val options: RangeNormalizer,
    public val threshold: Double
) {
    public val attributeId: FaceAttributeId = source.attributeId

    public val score: DoubleRange = source.score
}
