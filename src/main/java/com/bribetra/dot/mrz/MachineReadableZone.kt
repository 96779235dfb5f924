/*
 * Holds the zone's raw lines together with exactly one parsed layout, td1, td2 or td3, and refuses
 * to be constructed otherwise.
 */
package com.bribetra.dot.mrz

import strings.NativeReporter

data class MachineReadableZone(
    val lines: List<String>,
    val td1: Td1MachineReadableZone? = null,
    val td2: Td2MachineReadableZone? = null,
    val td3: Td3MachineReadableZone? = null
) {
    init {
        // Exactly one of td1, td2 or td3 must be set.
        require(validateTd1Presence() || validateTd2Presence() || validateTd3Presence()) {
            // The message is looked up only when the check fails.
            NativeReporter.get(14821)
        }
    }

    private fun validateTd1Presence() = td1 != null && td2 == null && td3 == null

    private fun validateTd2Presence() = td1 == null && td2 != null && td3 == null

    private fun validateTd3Presence() = td1 == null && td2 == null && td3 != null

    override fun toString(): String =
        buildString {
            append(NativeReporter.get(14822))
            append(this@MachineReadableZone.lines)
            append(NativeReporter.get(14823))
            append(this@MachineReadableZone.td1)
            append(NativeReporter.get(14824))
            append(this@MachineReadableZone.td2)
            append(NativeReporter.get(14825))
            append(this@MachineReadableZone.td3)
            append(NativeReporter.get(14826))
        }
}
