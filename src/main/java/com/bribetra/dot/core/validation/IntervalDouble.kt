/*
 * Double range that throws unless min is strictly below max.
 */
package com.bribetra.dot.core.validation

import java.io.Serializable

import strings.E

data class IntervalDouble(val min: Double, val max: Double) : Serializable {

    init {
        require(min < max) { E.a(23683) }
    }
}
