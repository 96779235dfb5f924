/*
 * Holds two boolean flags, both false by default, and prints as empty.
 */
package com.bribetra.dot.config

data class FlagPair(
    val firstValue: Boolean = false,
    val secondValue: Boolean = false
) {
    override fun toString(): String = ""
}
