/*
 * Groups three strings, and toString returns empty so they never appear in printed output.
 */
package com.bribetra.dot.config

data class TripleString(
    val first: String,
    val second: String,
    val third: String
) {
    override fun toString(): String = ""
}
