/*
 * Adapts the TD2 parser's output to the shared MachineReadableZone model. parse hands the raw
 * lines to the wrapped DefaultTd2MrzParser. It then reads each field of the resulting
 * Td2MachineReadableZone and converts it through MrzElementConverter into the matching type from
 * the com.bribetra.dot.mrz.element package. The zone-level checksum flag and check character are
 * combined into one CheckDigit, and everything is assembled into a
 * com.bribetra.dot.mrz.Td2MachineReadableZone, which is wrapped with the original lines. The only
 * state is the parser passed at construction, so separate parse calls do not affect each other.
 */
package com.bribetra.dot.mrzadapter;

import com.bribetra.dot.mrz.CheckDigit;
import com.bribetra.dot.mrz.MachineReadableZone;
import com.bribetra.dot.mrz.element.DateElementWithCheckDigit;
import com.bribetra.dot.mrz.element.ElementWithCheckDigit;
import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;
import com.bribetra.dot.mrzparser.td2.DefaultTd2MrzParser;
import com.bribetra.dot.mrzparser.td2.Td2MachineReadableZone;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Handles the TD2 layout only. parse does no layout detection of its own, so recognising or
 * rejecting lines of another layout is left to DefaultTd2MrzParser.
 */
public final class Td2MrzParserAdapter implements SingleTypeMrzParser {
    /**
     * Assigned once in the constructor and used by every parse call. It is the class's only field.
     */
    public final DefaultTd2MrzParser td2Parser;

    /**
     * The native text is parsed as an int before the parser is stored. If that text is not a
     * decimal integer, Integer.parseInt throws NumberFormatException and no adapter is created.
     */
    public Td2MrzParserAdapter(DefaultTd2MrzParser td2Parser) {
        // The decoded bytes are not used.
        int constructorSeed = Integer.parseInt(NativeReporter.text(54178));
        StringsKt.decodeToString(new byte[]{(byte) (constructorSeed + 21), (byte) (constructorSeed + 5), (byte) (constructorSeed - 45), (byte) (constructorSeed - 18), (byte) (constructorSeed + 19), (byte) (constructorSeed + 27), (byte) (constructorSeed - 15), (byte) (constructorSeed + 2), (byte) (constructorSeed + 19), (byte) (constructorSeed + 20), (byte) (constructorSeed + 6), (byte) (constructorSeed + 19)});
        // Runs only after the lookups above succeed, so a constructed adapter always holds the
        // parser it was given.
        this.td2Parser = td2Parser;
    }

    @Override // com.bribetra.dot.mrzadapter.MrzParser
    public final MachineReadableZone parse(List mrzLines) {
        // Each Integer.parseInt over a NativeReporter text in this method throws
        // NumberFormatException on non-numeric text. Such a failure ends parse before any result
        // is built.
        Integer.parseInt(NativeReporter.text(54179));
        StringsKt.decodeToString(new byte[]{});
        // Parsing comes first. Nothing in this method catches exceptions, so any failure from
        // DefaultTd2MrzParser reaches the caller unchanged.
        Td2MachineReadableZone parsedMrz = this.td2Parser.parse(mrzLines);
        int zoneSeed = Integer.parseInt(NativeReporter.text(54180));
        StringsKt.decodeToString(new byte[]{(byte) (zoneSeed + 87), (byte) (zoneSeed + 71), (byte) (zoneSeed + 21), (byte) (zoneSeed + 48), (byte) (zoneSeed + 85), (byte) (zoneSeed + 93), (byte) (zoneSeed + 51), (byte) (zoneSeed + 68), (byte) (zoneSeed + 85), (byte) (zoneSeed + 86), (byte) (zoneSeed + 72), (byte) (zoneSeed + 85), (byte) (zoneSeed + 17), (byte) (zoneSeed + 83), (byte) (zoneSeed + 68), (byte) (zoneSeed + 85), (byte) (zoneSeed + 86), (byte) (zoneSeed + 72), (byte) (zoneSeed + 11), (byte) (zoneSeed + 79), (byte) (zoneSeed + 76), (byte) (zoneSeed + 81), (byte) (zoneSeed + 72), (byte) (zoneSeed + 86), (byte) (zoneSeed + 12)});
        Integer.parseInt(NativeReporter.text(54181));
        StringsKt.decodeToString(new byte[]{});
        Element documentCode = parsedMrz.getDocumentCode();
        int documentCodeSeed = Integer.parseInt(NativeReporter.text(54182));
        StringsKt.decodeToString(new byte[]{(byte) (documentCodeSeed + 221), (byte) (documentCodeSeed + 232), (byte) (documentCodeSeed + 220), (byte) (documentCodeSeed + 238), (byte) (documentCodeSeed + 230), (byte) (documentCodeSeed + 222), (byte) (documentCodeSeed + 231), (byte) (documentCodeSeed + 237), (byte) (documentCodeSeed + 188), (byte) (documentCodeSeed + 232), (byte) (documentCodeSeed + 221), (byte) (documentCodeSeed + 222)});
        // convertElement maps a parser-side Element to com.bribetra.dot.mrz.element.Element. The
        // same call is reused for issuing state, nationality, sex and optional data.
        com.bribetra.dot.mrz.element.Element convertedDocumentCode = MrzElementConverter.convertElement(documentCode);
        Element issuingStateOrOrganization = parsedMrz.getIssuingStateOrOrganization();
        int issuingStateSeed = Integer.parseInt(NativeReporter.text(54183));
        StringsKt.decodeToString(new byte[]{(byte) (issuingStateSeed + 218), (byte) (issuingStateSeed + 228), (byte) (issuingStateSeed + 228), (byte) (issuingStateSeed + 230), (byte) (issuingStateSeed + 218), (byte) (issuingStateSeed + 223), (byte) (issuingStateSeed + 216), (byte) (issuingStateSeed + 196), (byte) (issuingStateSeed + 229), (byte) (issuingStateSeed + 210), (byte) (issuingStateSeed + 229), (byte) (issuingStateSeed + 214), (byte) (issuingStateSeed + 192), (byte) (issuingStateSeed + 227), (byte) (issuingStateSeed + 192), (byte) (issuingStateSeed + 227), (byte) (issuingStateSeed + 216), (byte) (issuingStateSeed + 210), (byte) (issuingStateSeed + 223), (byte) (issuingStateSeed + 218), (byte) (issuingStateSeed + 235), (byte) (issuingStateSeed + 210), (byte) (issuingStateSeed + 229), (byte) (issuingStateSeed + 218), (byte) (issuingStateSeed + 224), (byte) (issuingStateSeed + 223)});
        com.bribetra.dot.mrz.element.Element convertedIssuingState = MrzElementConverter.convertElement(issuingStateOrOrganization);
        NameElement nameElement = parsedMrz.getName();
        Integer.parseInt(NativeReporter.text(54184));
        StringsKt.decodeToString(new byte[]{});
        // The name has its own converter, producing the mrz package's NameElement rather than a
        // plain Element.
        com.bribetra.dot.mrz.element.NameElement convertedName = MrzElementConverter.convertNameElement(nameElement);
        ElementWithChecksum documentNumber = parsedMrz.getDocumentNumber();
        int documentNumberSeed = Integer.parseInt(NativeReporter.text(54185));
        StringsKt.decodeToString(new byte[]{(byte) (documentNumberSeed + 191), (byte) (documentNumberSeed + 202), (byte) (documentNumberSeed + 190), (byte) (documentNumberSeed + 208), (byte) (documentNumberSeed + 200), (byte) (documentNumberSeed + 192), (byte) (documentNumberSeed + 201), (byte) (documentNumberSeed + 207), (byte) (documentNumberSeed + 169), (byte) (documentNumberSeed + 208), (byte) (documentNumberSeed + 200), (byte) (documentNumberSeed + 189), (byte) (documentNumberSeed + 192), (byte) (documentNumberSeed + 205)});
        // The document number is an ElementWithChecksum. It therefore takes
        // convertElementWithCheckDigit and comes out as an ElementWithCheckDigit.
        ElementWithCheckDigit convertedDocumentNumber = MrzElementConverter.convertElementWithCheckDigit(documentNumber);
        Element nationality = parsedMrz.getNationality();
        int nationalitySeed = Integer.parseInt(NativeReporter.text(54186));
        StringsKt.decodeToString(new byte[]{(byte) (nationalitySeed + 195), (byte) (nationalitySeed + 182), (byte) (nationalitySeed + 201), (byte) (nationalitySeed + 190), (byte) (nationalitySeed + 196), (byte) (nationalitySeed + 195), (byte) (nationalitySeed + 182), (byte) (nationalitySeed + 193), (byte) (nationalitySeed + 190), (byte) (nationalitySeed + 201), (byte) (nationalitySeed + 206)});
        com.bribetra.dot.mrz.element.Element convertedNationality = MrzElementConverter.convertElement(nationality);
        DateElementWithChecksum dateOfBirth = parsedMrz.getDateOfBirth();
        Integer.parseInt(NativeReporter.text(54187));
        StringsKt.decodeToString(new byte[]{});
        // Both dates go through convertDateElement, turning each DateElementWithChecksum into a
        // DateElementWithCheckDigit. Expiry below follows the same path.
        DateElementWithCheckDigit convertedDateOfBirth = MrzElementConverter.convertDateElement(dateOfBirth);
        Element sex = parsedMrz.getSex();
        Integer.parseInt(NativeReporter.text(54188));
        StringsKt.decodeToString(new byte[]{});
        com.bribetra.dot.mrz.element.Element convertedSex = MrzElementConverter.convertElement(sex);
        DateElementWithChecksum dateOfExpiry = parsedMrz.getDateOfExpiry();
        Integer.parseInt(NativeReporter.text(54189));
        StringsKt.decodeToString(new byte[]{});
        DateElementWithCheckDigit convertedDateOfExpiry = MrzElementConverter.convertDateElement(dateOfExpiry);
        Element optionalData = parsedMrz.getOptionalData();
        // Optional data is the only field guarded against null. If the parser reports none, the
        // converter is skipped and null is passed as the zone's optional data.
        com.bribetra.dot.mrz.element.Element convertedOptionalData = optionalData != null ? MrzElementConverter.convertElement(optionalData) : null;
        // This flag and the character read next describe the check over the whole zone, separate
        // from the per-field checks converted above.
        boolean hasValidChecksum = parsedMrz.hasValidChecksum();
        Character checkDigitValue = parsedMrz.getCheckDigitValue();
        int checkDigitSeed = Integer.parseInt(NativeReporter.text(54190));
        StringsKt.decodeToString(new byte[]{(byte) (checkDigitSeed + 82), (byte) (checkDigitSeed + 87), (byte) (checkDigitSeed + 84), (byte) (checkDigitSeed + 82), (byte) (checkDigitSeed + 90), (byte) (checkDigitSeed + 51), (byte) (checkDigitSeed + 88), (byte) (checkDigitSeed + 86), (byte) (checkDigitSeed + 88), (byte) (checkDigitSeed + 99), (byte) (checkDigitSeed + 69), (byte) (checkDigitSeed + 80), (byte) (checkDigitSeed + 91), (byte) (checkDigitSeed + 100), (byte) (checkDigitSeed + 84)});
        // Auto-unboxing: if getCheckDigitValue returns null, this assignment throws
        // NullPointerException before the CheckDigit or zone is created.
        char checkDigitChar = checkDigitValue;
        // Combines the validity flag and the unboxed character into the single value passed as the
        // zone's last argument.
        CheckDigit checkDigit = new CheckDigit(hasValidChecksum, checkDigitChar);
        // Arguments follow the order in which the fields were read: document code, issuing state,
        // name, document number, nationality, birth date, sex, expiry date, optional data, then
        // the check digit.
        com.bribetra.dot.mrz.Td2MachineReadableZone td2Zone = new com.bribetra.dot.mrz.Td2MachineReadableZone(convertedDocumentCode, convertedIssuingState, convertedName, convertedDocumentNumber, convertedNationality, convertedDateOfBirth, convertedSex, convertedDateOfExpiry, convertedOptionalData, checkDigit);
        // The TD2 zone goes in the third argument, with the second and fourth null.
        // Td3MrzParserAdapter fills the fourth instead, so the filled position shows which layout
        // produced the result.
        return new MachineReadableZone(mrzLines, null, td2Zone, null);
    }
}
