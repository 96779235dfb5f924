/*
 * Parses a three-line MRZ into a Td1MachineReadableZone by reading each field at the fixed
 * positions in Td1MrzDescriptor. One DefaultElementParser is built over the input lines and shared
 * by every field lookup. The composite check digit descriptor is used twice, once to resolve
 * validity and once to fetch the stored character. The results go to the zone constructor in its
 * parameter order.
 */
package com.bribetra.dot.mrzparser.td1;

import com.bribetra.dot.mrzparser.element.DefaultElementParser;
import com.bribetra.dot.mrzparser.element.ElementParser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public class DefaultTd1MrzParser implements Td1MrzParser {

    private static final int NUMBER_OF_LINES = 0;

    private static final int NUMBER_OF_CHARACTERS_IN_LINE = 0;

    static {
        NativeReporter.registerClass(DefaultTd1MrzParser.class, 772);
    }

    @NotNull
    @Override
    public Td1MachineReadableZone parse(@NotNull List<String> mrz) {
        ElementParser parser = new DefaultElementParser(mrz, 3, 30);

        var documentCode = parser.parseElement(Td1MrzDescriptor.documentCode);
        var issuingStateOrOrganization = parser.parseElement(Td1MrzDescriptor.issuingStateOrOrganization);
        // The upper-line optional data span (columns 15 to 29) is passed with the document number
        // descriptor; it starts right after the document number's check digit at column 14.
        var documentNumber = parser.parseDocumentNumberWithChecksum(Td1MrzDescriptor.documentNumber, Td1MrzDescriptor.optionalData.get(0));
        var dateOfBirth = parser.parseDateElementWithChecksum(Td1MrzDescriptor.dateOfBirth);
        var sex = parser.parseElement(Td1MrzDescriptor.sex);
        var dateOfExpiry = parser.parseDateElementWithChecksum(Td1MrzDescriptor.dateOfExpiry);
        var nationality = parser.parseElement(Td1MrzDescriptor.nationality);
        var name = parser.parseName(Td1MrzDescriptor.name);
        // The plural method takes both optional data spans as a list and also receives the
        // document number descriptor.
        var optionalData = parser.parseOptionalDataElements(Td1MrzDescriptor.documentNumber, Td1MrzDescriptor.optionalData);
        var validChecksum = parser.resolveCompositeChecksumValidity(Td1MrzDescriptor.compositeCheckDigit);
        var checkDigitValue = parser.parseCompositeCheckDigitValue(Td1MrzDescriptor.compositeCheckDigit);

        return new Td1MachineReadableZone(documentCode, issuingStateOrOrganization, documentNumber, dateOfBirth, sex, dateOfExpiry, nationality,
            name, optionalData, validChecksum, checkDigitValue);
    }

}
