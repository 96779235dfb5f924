/*
 * Parses a two-line MRZ into a Td2MachineReadableZone by reading each field at the fixed positions
 * in Td2MrzDescriptor. A single DefaultElementParser over the input serves every lookup, and
 * fields are read in layout order. The composite check digit descriptor is used twice, once to
 * resolve validity and once to fetch the stored character.
 */
package com.bribetra.dot.mrzparser.td2;

import com.bribetra.dot.mrzparser.element.DefaultElementParser;
import com.bribetra.dot.mrzparser.element.ElementParser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import strings.NativeReporter;

public class DefaultTd2MrzParser implements Td2MrzParser {

    private static final int NUMBER_OF_LINES = 0;

    private static final int NUMBER_OF_CHARACTERS_IN_LINE = 0;

    static {
        NativeReporter.registerClass(DefaultTd2MrzParser.class, 1327);
    }

    @NotNull
    @Override
    public Td2MachineReadableZone parse(@NotNull List<String> mrz) {
        ElementParser parser = new DefaultElementParser(mrz, 2, 36);

        var documentCode = parser.parseElement(Td2MrzDescriptor.documentCode);
        var issuingStateOrOrganization = parser.parseElement(Td2MrzDescriptor.issuingStateOrOrganization);
        var name = parser.parseName(Td2MrzDescriptor.name);
        // Unlike TD1, there is one optional data span, lower-line columns 28 to 34, so it is
        // passed as a single position rather than a list entry.
        var documentNumber = parser.parseDocumentNumberWithChecksum(Td2MrzDescriptor.documentNumber, Td2MrzDescriptor.optionalData);
        var nationality = parser.parseElement(Td2MrzDescriptor.nationality);
        var dateOfBirth = parser.parseDateElementWithChecksum(Td2MrzDescriptor.dateOfBirth);
        var sex = parser.parseElement(Td2MrzDescriptor.sex);
        var dateOfExpiry = parser.parseDateElementWithChecksum(Td2MrzDescriptor.dateOfExpiry);
        // The singular method is used because TD2 has one optional data span; it still receives
        // the document number descriptor.
        var optionalData = parser.parseOptionalDataElement(Td2MrzDescriptor.documentNumber, Td2MrzDescriptor.optionalData);
        var validChecksum = parser.resolveCompositeChecksumValidity(Td2MrzDescriptor.compositeCheckDigit);
        var checkDigitValue = parser.parseCompositeCheckDigitValue(Td2MrzDescriptor.compositeCheckDigit);

        return new Td2MachineReadableZone(documentCode, issuingStateOrOrganization, name, documentNumber, nationality, dateOfBirth, sex, dateOfExpiry,
            optionalData, validChecksum, checkDigitValue);
    }

}
