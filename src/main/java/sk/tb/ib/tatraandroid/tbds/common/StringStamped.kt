/*
 * Pairs a resolved string with a numeric stamp and gives both a custom string form.
 */
package sk.tb.ib.tatraandroid.tbds.common

import strings.NativeReporter

/**
 * Resolved string together with its stamp.
 */
data class StringStamped(
    val text: String,
    val stamp: Long
) {
    override fun toString(): String = NativeReporter.string(1686) + text + NativeReporter.string(1687) + stamp + NativeReporter.string(1688)
}
