package com.bribetra.dot.capture2

public data class AttributeThreshold(public val attribute: AttributeFilter, public val threshold: Double)
