/*
 * Holds the parsed fields of a TD1 layout as typed elements: the document number and both dates
 * carry their own check digits, and one composite check digit covers the zone. It does no parsing
 * or validation itself, and a MachineReadableZone accepts it as td1 only when td2 and td3 are
 * null.
 */
package com.bribetra.dot.mrz

import com.bribetra.dot.mrz.element.DateElementWithCheckDigit
import com.bribetra.dot.mrz.element.Element
import com.bribetra.dot.mrz.element.ElementWithCheckDigit
import com.bribetra.dot.mrz.element.NameElement
import strings.NativeReporter

/**
 * Data-class equals, hashCode, copy and componentN follow this constructor order, so reordering
 * parameters changes destructuring results; optionalData is a list here, unlike Td2's single
 * nullable element.
 */
data class Td1MachineReadableZone(
    val documentCode: Element,
    val issuingStateOrOrganization: Element,
    val documentNumber: ElementWithCheckDigit,
    val dateOfBirth: DateElementWithCheckDigit,
    val sex: Element,
    val dateOfExpiry: DateElementWithCheckDigit,
    val nationality: Element,
    val name: NameElement,
    val optionalData: List<Element>,
    val compositeCheckDigit: CheckDigit
) {

    override fun toString(): String =
        buildString {
            append(NativeReporter.get(11584))
            append(this@Td1MachineReadableZone.documentCode)
            append(NativeReporter.get(11585))
            append(this@Td1MachineReadableZone.issuingStateOrOrganization)
            append(NativeReporter.get(11586))
            append(this@Td1MachineReadableZone.documentNumber)
            append(NativeReporter.get(11587))
            append(this@Td1MachineReadableZone.dateOfBirth)
            append(NativeReporter.get(11588))
            append(this@Td1MachineReadableZone.sex)
            append(NativeReporter.get(11589))
            append(this@Td1MachineReadableZone.dateOfExpiry)
            append(NativeReporter.get(11590))
            append(this@Td1MachineReadableZone.nationality)
            append(NativeReporter.get(11591))
            append(this@Td1MachineReadableZone.name)
            append(NativeReporter.get(11592))
            // The list is rendered in its own bracketed form, element by element.
            append(this@Td1MachineReadableZone.optionalData)
            append(NativeReporter.get(11593))
            append(this@Td1MachineReadableZone.compositeCheckDigit)
            append(NativeReporter.get(11594))
        }
}
