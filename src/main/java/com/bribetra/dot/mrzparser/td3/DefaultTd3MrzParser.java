/*
 * Turns the two text lines of a TD3 machine-readable zone into a Td3MachineReadableZone. Each call
 * builds its own DefaultElementParser over the given lines. It reads every field from the fixed
 * positions in Td3MrzDescriptor, then resolves the composite check digit's validity and its
 * character from the same parser. The results go to the zone's constructor in the order that
 * constructor declares.
 */
package com.bribetra.dot.mrzparser.td3;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.DefaultElementParser;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementParser;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import strings.E;

public class DefaultTd3MrzParser implements Td3MrzParser {

    static {
        E.a(DefaultTd3MrzParser.class, 1244);
    }

    @NotNull
    @Override
    public Td3MachineReadableZone parse(@NotNull final List<String> lines) {
        // TD3 MRZ: 2 lines of 44 characters
        final ElementParser parser = new DefaultElementParser(lines, 2, 44);

        final Element documentCode = parser.parseElement(Td3MrzDescriptor.documentCode);
        final Element issuingStateOrOrganization = parser.parseElement(Td3MrzDescriptor.issuingStateOrOrganization);
        final NameElement name = parser.parseName(Td3MrzDescriptor.name);
        final ElementWithChecksum passportNumber = parser.parseElementWithChecksum(Td3MrzDescriptor.passportNumber);
        final Element nationality = parser.parseElement(Td3MrzDescriptor.nationality);
        final DateElementWithChecksum dateOfBirth = parser.parseDateElementWithChecksum(Td3MrzDescriptor.dateOfBirth);
        final Element sex = parser.parseElement(Td3MrzDescriptor.sex);
        final DateElementWithChecksum dateOfExpiry = parser.parseDateElementWithChecksum(Td3MrzDescriptor.dateOfExpiry);
        final ElementWithChecksum personalNumberOrOtherOptionalData = parser.parseElementWithChecksum(Td3MrzDescriptor.personalNumberOrOtherOptionalData);

        final CompositeCheckDigit compositeCheckDigit = Td3MrzDescriptor.compositeCheckDigit;
        // Validity and the read character are fetched separately, so the zone keeps the character
        // that was read even when the composite check fails.
        final boolean validChecksum = parser.resolveCompositeChecksumValidity(compositeCheckDigit);
        final Character checkDigitValue = parser.parseCompositeCheckDigitValue(compositeCheckDigit);

        // Order must match the constructor's parameters. Several share a type, such as the four
        // plain Elements, so a swap would still compile.
        return new Td3MachineReadableZone(documentCode, issuingStateOrOrganization, name, passportNumber, nationality, dateOfBirth, sex, dateOfExpiry, personalNumberOrOtherOptionalData, validChecksum, checkDigitValue);
    }

}
