/*
 * Holds the parsed fields of a TD2 layout, the same kinds as Td1 but with name third, after the
 * issuing state, and optional data as one nullable element. Like Td1 it only carries values, and
 * MachineReadableZone takes it as td2 only when td1 and td3 are null.
 */
package com.bribetra.dot.mrz

import com.bribetra.dot.mrz.element.DateElementWithCheckDigit
import com.bribetra.dot.mrz.element.Element
import com.bribetra.dot.mrz.element.ElementWithCheckDigit
import com.bribetra.dot.mrz.element.NameElement
import strings.NativeReporter

/**
 * Generated componentN functions follow this order, so destructuring a Td2 and a Td1 by position
 * yields different fields from the third onward.
 */
data class Td2MachineReadableZone(
    val documentCode: Element,
    val issuingStateOrOrganization: Element,
    val name: NameElement,
    val documentNumber: ElementWithCheckDigit,
    val nationality: Element,
    val dateOfBirth: DateElementWithCheckDigit,
    val sex: Element,
    val dateOfExpiry: DateElementWithCheckDigit,
    val optionalData: Element?,
    val compositeCheckDigit: CheckDigit
) {

    /**
     * Labels come from NativeReporter under consecutive keys 48127 to 48137.
     */
    override fun toString(): String =
        buildString {
            append(NativeReporter.get(48127))
            append(this@Td2MachineReadableZone.documentCode)
            append(NativeReporter.get(48128))
            append(this@Td2MachineReadableZone.issuingStateOrOrganization)
            append(NativeReporter.get(48129))
            append(this@Td2MachineReadableZone.name)
            append(NativeReporter.get(48130))
            append(this@Td2MachineReadableZone.documentNumber)
            append(NativeReporter.get(48131))
            append(this@Td2MachineReadableZone.nationality)
            append(NativeReporter.get(48132))
            append(this@Td2MachineReadableZone.dateOfBirth)
            append(NativeReporter.get(48133))
            append(this@Td2MachineReadableZone.sex)
            append(NativeReporter.get(48134))
            append(this@Td2MachineReadableZone.dateOfExpiry)
            append(NativeReporter.get(48135))
            // When optionalData is null, StringBuilder.append writes the text null in its place.
            append(this@Td2MachineReadableZone.optionalData)
            append(NativeReporter.get(48136))
            append(this@Td2MachineReadableZone.compositeCheckDigit)
            append(NativeReporter.get(48137))
        }
}
