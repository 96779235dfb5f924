/*
 * Immutable result of parsing a TD1 zone, holding the element read at each descriptor position
 * plus the outcome of the composite check. Fields are set only in the constructor and returned
 * unchanged by the getters. Nothing is validated or recomputed here, so hasValidChecksum reports
 * whatever the parser resolved.
 */
package com.bribetra.dot.mrzparser.td1;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import java.util.List;

import strings.NativeReporter;

public final class Td1MachineReadableZone {

    private final Element documentCode;

    private final Element issuingStateOrOrganization;

    /**
     * Document number together with the result of its own check digit, which sits at upper-line
     * column 14.
     */
    private final ElementWithChecksum documentNumber;

    /**
     * Birth date from lower-line columns 0 to 5, with its check digit at column 6.
     */
    private final DateElementWithChecksum dateOfBirth;

    private final Element sex;

    private final DateElementWithChecksum dateOfExpiry;

    private final Element nationality;

    private final NameElement name;

    /**
     * Optional data parsed from the two spans listed in Td1MrzDescriptor.optionalData, stored as
     * the list the constructor received.
     */
    private final List<Element> optionalData;

    /**
     * Result of the composite check over the spans in Td1MrzDescriptor.compositeCheckDigit,
     * resolved by the parser before construction.
     */
    private final boolean validChecksum;

    /**
     * Character at the composite check digit position, lower-line column 29. It is fetched
     * separately from validChecksum, so the stored digit is kept whether or not the check passed.
     */
    private final Character checkDigitValue;

    /**
     * Several parameters share the type Element, so swapped arguments still compile. Callers must
     * keep this exact order, as DefaultTd1MrzParser does.
     */
    public Td1MachineReadableZone(Element documentCode,
                                  Element issuingStateOrOrganization,
                                  ElementWithChecksum documentNumber,
                                  DateElementWithChecksum dateOfBirth,
                                  Element sex,
                                  DateElementWithChecksum dateOfExpiry,
                                  Element nationality,
                                  NameElement name,
                                  List<Element> optionalData,
                                  boolean validChecksum,
                                  Character checkDigitValue) {
        this.documentCode = documentCode;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.dateOfExpiry = dateOfExpiry;
        this.nationality = nationality;
        this.name = name;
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

    public List<Element> getOptionalData() {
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
        return NativeReporter.getString(65014) + documentCode +
                NativeReporter.getString(65015) + issuingStateOrOrganization +
                NativeReporter.getString(65016) + documentNumber +
                NativeReporter.getString(65017) + dateOfBirth +
                NativeReporter.getString(65018) + sex +
                NativeReporter.getString(65019) + dateOfExpiry +
                NativeReporter.getString(65020) + nationality +
                NativeReporter.getString(65021) + name +
                NativeReporter.getString(65022) + optionalData +
                NativeReporter.getString(65023) + validChecksum +
                NativeReporter.getString(65024) + checkDigitValue +
                '}';
    }

}
