/*
 * MRZ line holding optional text and an untyped set of values.
 */
package com.bribetra.dot.autocapture

internal data class MrzLine(val text: String? = null, val values: Set<*>? = null)
