/*
 * Immutable result of parsing a TD2 zone, holding the element read at each descriptor position
 * plus the outcome of the composite check. Fields are set only in the constructor and returned
 * unchanged by the getters. Nothing is validated here, so hasValidChecksum reports whatever the
 * parser resolved.
 */
package com.bribetra.dot.mrzparser.td2;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import strings.NativeReporter;

public final class Td2MachineReadableZone {

    private final Element documentCode;

    private final Element issuingStateOrOrganization;

    /**
     * The name comes from upper-line columns 5 to 35, so it is the third field here rather than
     * the eighth as in TD1.
     */
    private final NameElement name;

    /**
     * Document number from lower-line columns 0 to 8, with its check digit at column 9.
     */
    private final ElementWithChecksum documentNumber;

    private final Element nationality;

    private final DateElementWithChecksum dateOfBirth;

    private final Element sex;

    private final DateElementWithChecksum dateOfExpiry;

    /**
     * A single optional data element from lower-line columns 28 to 34, unlike the list kept for
     * TD1.
     */
    private final Element optionalData;

    /**
     * Outcome of the composite check over the lower-line spans in
     * Td2MrzDescriptor.compositeCheckDigit.
     */
    private final boolean validChecksum;

    /**
     * Character found at lower-line column 35, the composite digit position, fetched independently
     * of validChecksum.
     */
    private final Character checkDigitValue;

    /**
     * Several parameters share the type Element, so swapped arguments still compile. This order
     * also differs from the TD1 constructor, so callers must match it exactly, as
     * DefaultTd2MrzParser does.
     */
    public Td2MachineReadableZone(Element documentCode,
                                  Element issuingStateOrOrganization,
                                  NameElement name,
                                  ElementWithChecksum documentNumber,
                                  Element nationality,
                                  DateElementWithChecksum dateOfBirth,
                                  Element sex,
                                  DateElementWithChecksum dateOfExpiry,
                                  Element optionalData,
                                  boolean validChecksum,
                                  Character checkDigitValue) {
        this.documentCode = documentCode;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.name = name;
        this.documentNumber = documentNumber;
        this.nationality = nationality;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.dateOfExpiry = dateOfExpiry;
        this.optionalData = optionalData;
        this.validChecksum = validChecksum;
        this.checkDigitValue = checkDigitValue;
    }

    public Character getCheckDigitValue() {
        return checkDigitValue;
    }

    public DateElementWithChecksum getDateOfBirth() {
        return dateOfBirth;
    }

    public DateElementWithChecksum getDateOfExpiry() {
        return dateOfExpiry;
    }

    public Element getDocumentCode() {
        return documentCode;
    }

    public ElementWithChecksum getDocumentNumber() {
        return documentNumber;
    }

    public Element getIssuingStateOrOrganization() {
        return issuingStateOrOrganization;
    }

    public NameElement getName() {
        return name;
    }

    public Element getNationality() {
        return nationality;
    }

    public Element getOptionalData() {
        return optionalData;
    }

    public Element getSex() {
        return sex;
    }

    public boolean hasValidChecksum() {
        return validChecksum;
    }

    /**
     * Puts a label fetched by id before each field, prints each value with its own toString, and
     * closes with a brace.
     */
    @Override
    public String toString() {
        return NativeReporter.getString(33388) + documentCode +
                NativeReporter.getString(33389) + issuingStateOrOrganization +
                NativeReporter.getString(33390) + name +
                NativeReporter.getString(33391) + documentNumber +
                NativeReporter.getString(33392) + nationality +
                NativeReporter.getString(33393) + dateOfBirth +
                NativeReporter.getString(33394) + sex +
                NativeReporter.getString(33395) + dateOfExpiry +
                NativeReporter.getString(33396) + optionalData +
                NativeReporter.getString(33397) + validChecksum +
                NativeReporter.getString(33398) + checkDigitValue +
                '}';
    }

}
