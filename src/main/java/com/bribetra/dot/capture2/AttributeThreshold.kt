/*
 * Holds an attribute filter together with a separate threshold value.
 */
package com.bribetra.dot.capture2

public data class AttributeThreshold(@JvmField public val attribute: AttributeFilter, @JvmField public val threshold: Double)
