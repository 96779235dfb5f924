/*
 * Pairs a check-digit character with whether it validated, and toString wraps both fields in text
 * looked up from NativeReporter by numeric key.
 */
package com.bribetra.dot.mrz

import strings.NativeReporter

data class CheckDigit(val isValid: Boolean, val value: Char) {

    override fun toString(): String =
        buildString {
            append(NativeReporter.get(57767))
            append(this@CheckDigit.isValid)
            append(NativeReporter.get(57768))
            append(this@CheckDigit.value)
            append(NativeReporter.get(57769))
        }
}
