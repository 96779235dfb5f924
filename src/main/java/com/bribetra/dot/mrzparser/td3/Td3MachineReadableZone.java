/*
 * Holds what one TD3 parse produced: nine parsed fields, the outcome of the composite check and
 * the composite check digit as read. Every field is final and is set once by the constructor,
 * which stores its arguments as given without validation, so nulls pass through. Getters return
 * the stored references unchanged. toString joins all eleven values into one line of text, in
 * constructor order.
 */
package com.bribetra.dot.mrzparser.td3;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import strings.E;

public final class Td3MachineReadableZone {

    private final Element documentCode;
    private final Element issuingStateOrOrganization;
    private final NameElement name;
    private final ElementWithChecksum passportNumber;
    private final Element nationality;
    private final DateElementWithChecksum dateOfBirth;
    private final Element sex;
    private final DateElementWithChecksum dateOfExpiry;
    private final ElementWithChecksum personalNumberOrOtherOptionalData;
    /**
     * Outcome of the composite check only. It is kept apart from the per-field checks that the
     * checksum elements carry.
     */
    private final boolean validChecksum;
    /**
     * Boxed Character rather than char, so it may hold null; the parser's
     * parseCompositeCheckDigitValue supplies it.
     */
    private final Character checkDigitValue;

    /**
     * Parameters arrive in the order DefaultTd3MrzParser passes them. The two date fields share a
     * type, as do the passport number and the optional data, so mixing up any such pair still
     * compiles and silently swaps the getters' results.
     */
    public Td3MachineReadableZone(final Element documentCode, final Element issuingStateOrOrganization, final NameElement name, final ElementWithChecksum passportNumber, final Element nationality, final DateElementWithChecksum dateOfBirth, final Element sex, final DateElementWithChecksum dateOfExpiry, final ElementWithChecksum personalNumberOrOtherOptionalData, final boolean validChecksum, final Character checkDigitValue) {
        this.documentCode = documentCode;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.name = name;
        this.passportNumber = passportNumber;
        this.nationality = nationality;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.dateOfExpiry = dateOfExpiry;
        this.personalNumberOrOtherOptionalData = personalNumberOrOtherOptionalData;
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

    public Element getIssuingStateOrOrganization() {
        return issuingStateOrOrganization;
    }

    public NameElement getName() {
        return name;
    }

    public Element getNationality() {
        return nationality;
    }

    public ElementWithChecksum getPassportNumber() {
        return passportNumber;
    }

    public ElementWithChecksum getPersonalNumberOrOtherOptionalData() {
        return personalNumberOrOtherOptionalData;
    }

    public Element getSex() {
        return sex;
    }

    /**
     * Reports the composite check alone, not each field's own check digit.
     */
    public boolean hasValidChecksum() {
        return validChecksum;
    }

    @Override
    public String toString() {
        // Each nested element contributes its own toString output. A null field or a null
        // checkDigitValue is rendered as the text "null" by string concatenation rather than
        // throwing.
        return E.a(65467) + documentCode +
                E.a(65468) + issuingStateOrOrganization +
                E.a(65469) + name +
                E.a(65470) + passportNumber +
                E.a(65471) + nationality +
                E.a(65472) + dateOfBirth +
                E.a(65473) + sex +
                E.a(65474) + dateOfExpiry +
                E.a(65475) + personalNumberOrOtherOptionalData +
                E.a(65476) + validChecksum +
                E.a(65477) + checkDigitValue +
                "}";
    }

}
