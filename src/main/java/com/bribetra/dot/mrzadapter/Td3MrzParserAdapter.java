/*
 * Adapts the TD3 parser's output to the shared MachineReadableZone model, following the same steps
 * as the TD2 adapter. parse runs the wrapped DefaultTd3MrzParser, then reads each field of its
 * Td3MachineReadableZone and converts it with MrzElementConverter. It assembles a
 * com.bribetra.dot.mrz.Td3MachineReadableZone from the converted fields plus a CheckDigit built
 * from the zone-level flag and character. Two fields differ from TD2: the passport number stands
 * where TD2 has the document number, and the personal-number field carries its own check digit
 * with no null branch. The only state is the parser passed at construction.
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
import com.bribetra.dot.mrzparser.td3.DefaultTd3MrzParser;
import com.bribetra.dot.mrzparser.td3.Td3MachineReadableZone;

import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Handles the TD3 layout only. Deciding whether the lines really are TD3 is left to
 * DefaultTd3MrzParser.
 */
public final class Td3MrzParserAdapter implements SingleTypeMrzParser {
    /**
     * Set once by the constructor and used on every parse call. It is the class's only field.
     */
    public final DefaultTd3MrzParser td3Parser;

    /**
     * Parses a native text as an int before storing the parser. Non-numeric text makes
     * Integer.parseInt throw NumberFormatException, and no adapter is created.
     */
    public Td3MrzParserAdapter(DefaultTd3MrzParser td3Parser) {
        // The decoded bytes are not used.
        int constructorSeed = Integer.parseInt(NativeReporter.text(54134));
        StringsKt.decodeToString(new byte[]{(byte) (constructorSeed + 240), (byte) (constructorSeed + 224), (byte) (constructorSeed + 175), (byte) (constructorSeed + 201), (byte) (constructorSeed + 238), (byte) (constructorSeed + 246), (byte) (constructorSeed + 204), (byte) (constructorSeed + 221), (byte) (constructorSeed + 238), (byte) (constructorSeed + 239), (byte) (constructorSeed + 225), (byte) (constructorSeed + 238)});
        // Runs only after the lookup above succeeds, so any constructed adapter holds the given
        // parser.
        this.td3Parser = td3Parser;
    }

    @Override // com.bribetra.dot.mrzadapter.MrzParser
    public final MachineReadableZone parse(List mrzLines) {
        // Each Integer.parseInt of a NativeReporter text here throws NumberFormatException on
        // non-numeric text. That ends parse before any result exists.
        Integer.parseInt(NativeReporter.text(54135));
        StringsKt.decodeToString(new byte[]{});
        // Parsing happens before any field is read. Exceptions from DefaultTd3MrzParser are not
        // caught here and reach the caller as thrown.
        Td3MachineReadableZone parsedMrz = this.td3Parser.parse(mrzLines);
        int zoneSeed = Integer.parseInt(NativeReporter.text(54136));
        StringsKt.decodeToString(new byte[]{(byte) (zoneSeed + 94), (byte) (zoneSeed + 78), (byte) (zoneSeed + 29), (byte) (zoneSeed + 55), (byte) (zoneSeed + 92), (byte) (zoneSeed + 100), (byte) (zoneSeed + 58), (byte) (zoneSeed + 75), (byte) (zoneSeed + 92), (byte) (zoneSeed + 93), (byte) (zoneSeed + 79), (byte) (zoneSeed + 92), (byte) (zoneSeed + 24), (byte) (zoneSeed + 90), (byte) (zoneSeed + 75), (byte) (zoneSeed + 92), (byte) (zoneSeed + 93), (byte) (zoneSeed + 79), (byte) (zoneSeed + 18), (byte) (zoneSeed + 86), (byte) (zoneSeed + 83), (byte) (zoneSeed + 88), (byte) (zoneSeed + 79), (byte) (zoneSeed + 93), (byte) (zoneSeed + 19)});
        Integer.parseInt(NativeReporter.text(54137));
        StringsKt.decodeToString(new byte[]{});
        Element documentCode = parsedMrz.getDocumentCode();
        int documentCodeSeed = Integer.parseInt(NativeReporter.text(54138));
        StringsKt.decodeToString(new byte[]{(byte) (documentCodeSeed + 119), (byte) (documentCodeSeed + 130), (byte) (documentCodeSeed + 118), (byte) (documentCodeSeed + 136), (byte) (documentCodeSeed + 128), (byte) (documentCodeSeed + 120), (byte) (documentCodeSeed + 129), (byte) (documentCodeSeed + 135), (byte) (documentCodeSeed + 86), (byte) (documentCodeSeed + 130), (byte) (documentCodeSeed + 119), (byte) (documentCodeSeed + 120)});
        // Plain fields (document code, issuing state, nationality, sex) all go through
        // convertElement into com.bribetra.dot.mrz.element.Element.
        com.bribetra.dot.mrz.element.Element convertedDocumentCode = MrzElementConverter.convertElement(documentCode);
        Element issuingStateOrOrganization = parsedMrz.getIssuingStateOrOrganization();
        int issuingStateSeed = Integer.parseInt(NativeReporter.text(54139));
        StringsKt.decodeToString(new byte[]{(byte) (issuingStateSeed + 213), (byte) (issuingStateSeed + 223), (byte) (issuingStateSeed + 223), (byte) (issuingStateSeed + 225), (byte) (issuingStateSeed + 213), (byte) (issuingStateSeed + 218), (byte) (issuingStateSeed + 211), (byte) (issuingStateSeed + 191), (byte) (issuingStateSeed + 224), (byte) (issuingStateSeed + 205), (byte) (issuingStateSeed + 224), (byte) (issuingStateSeed + 209), (byte) (issuingStateSeed + 187), (byte) (issuingStateSeed + 222), (byte) (issuingStateSeed + 187), (byte) (issuingStateSeed + 222), (byte) (issuingStateSeed + 211), (byte) (issuingStateSeed + 205), (byte) (issuingStateSeed + 218), (byte) (issuingStateSeed + 213), (byte) (issuingStateSeed + 230), (byte) (issuingStateSeed + 205), (byte) (issuingStateSeed + 224), (byte) (issuingStateSeed + 213), (byte) (issuingStateSeed + 219), (byte) (issuingStateSeed + 218)});
        com.bribetra.dot.mrz.element.Element convertedIssuingState = MrzElementConverter.convertElement(issuingStateOrOrganization);
        NameElement nameElement = parsedMrz.getName();
        Integer.parseInt(NativeReporter.text(54140));
        StringsKt.decodeToString(new byte[]{});
        // The name uses the dedicated name converter and yields the mrz package's NameElement.
        com.bribetra.dot.mrz.element.NameElement convertedName = MrzElementConverter.convertNameElement(nameElement);
        // TD3 exposes a passport number. It takes the fourth constructor argument, the position
        // the TD2 adapter uses for its document number.
        ElementWithChecksum passportNumber = parsedMrz.getPassportNumber();
        int passportNumberSeed = Integer.parseInt(NativeReporter.text(54141));
        StringsKt.decodeToString(new byte[]{(byte) (passportNumberSeed + 118), (byte) (passportNumberSeed + 103), (byte) (passportNumberSeed + 121), (byte) (passportNumberSeed + 121), (byte) (passportNumberSeed + 118), (byte) (passportNumberSeed + 117), (byte) (passportNumberSeed + 120), (byte) (passportNumberSeed + 122), (byte) (passportNumberSeed + 84), (byte) (passportNumberSeed + 123), (byte) (passportNumberSeed + 115), (byte) (passportNumberSeed + 104), (byte) (passportNumberSeed + 107), (byte) (passportNumberSeed + 120)});
        // The passport number carries a check digit, so it is converted from ElementWithChecksum
        // to ElementWithCheckDigit.
        ElementWithCheckDigit convertedPassportNumber = MrzElementConverter.convertElementWithCheckDigit(passportNumber);
        Element nationality = parsedMrz.getNationality();
        int nationalitySeed = Integer.parseInt(NativeReporter.text(54142));
        StringsKt.decodeToString(new byte[]{(byte) (nationalitySeed + 166), (byte) (nationalitySeed + 153), (byte) (nationalitySeed + 172), (byte) (nationalitySeed + 161), (byte) (nationalitySeed + 167), (byte) (nationalitySeed + 166), (byte) (nationalitySeed + 153), (byte) (nationalitySeed + 164), (byte) (nationalitySeed + 161), (byte) (nationalitySeed + 172), (byte) (nationalitySeed + 177)});
        com.bribetra.dot.mrz.element.Element convertedNationality = MrzElementConverter.convertElement(nationality);
        DateElementWithChecksum dateOfBirth = parsedMrz.getDateOfBirth();
        int dateOfBirthSeed = Integer.parseInt(NativeReporter.text(54143));
        StringsKt.decodeToString(new byte[]{(byte) (dateOfBirthSeed - 5), (byte) (dateOfBirthSeed - 8), (byte) (dateOfBirthSeed + 11), (byte) (dateOfBirthSeed - 4), (byte) (dateOfBirthSeed - 26), (byte) (dateOfBirthSeed - 3), (byte) (dateOfBirthSeed - 39), (byte) dateOfBirthSeed, (byte) (dateOfBirthSeed + 9), (byte) (dateOfBirthSeed + 11), (byte) (dateOfBirthSeed - 1)});
        // Birth and expiry dates use convertDateElement, mapping DateElementWithChecksum to
        // DateElementWithCheckDigit.
        DateElementWithCheckDigit convertedDateOfBirth = MrzElementConverter.convertDateElement(dateOfBirth);
        Element sex = parsedMrz.getSex();
        // The fetched text is kept in sexKey and parsed twice: once here and again for
        // personalNumberSeed. The second step therefore reuses this string instead of making a new
        // NativeReporter lookup.
        String sexKey = NativeReporter.text(54144);
        Integer.parseInt(sexKey);
        StringsKt.decodeToString(new byte[]{});
        com.bribetra.dot.mrz.element.Element convertedSex = MrzElementConverter.convertElement(sex);
        DateElementWithChecksum dateOfExpiry = parsedMrz.getDateOfExpiry();
        Integer.parseInt(NativeReporter.text(54145));
        StringsKt.decodeToString(new byte[]{});
        DateElementWithCheckDigit convertedDateOfExpiry = MrzElementConverter.convertDateElement(dateOfExpiry);
        // TD3's ninth field is an ElementWithChecksum, where TD2's optional data is a plain
        // Element.
        ElementWithChecksum personalNumberOrOtherOptionalData = parsedMrz.getPersonalNumberOrOtherOptionalData();
        int personalNumberSeed = Integer.parseInt(sexKey);
        StringsKt.decodeToString(new byte[]{(byte) personalNumberSeed, (byte) (personalNumberSeed - 11), (byte) (personalNumberSeed + 2), (byte) (personalNumberSeed + 3), (byte) (personalNumberSeed - 1), (byte) (personalNumberSeed - 2), (byte) (personalNumberSeed - 15), (byte) (personalNumberSeed - 4), (byte) (personalNumberSeed - 34), (byte) (personalNumberSeed + 5), (byte) (personalNumberSeed - 3), (byte) (personalNumberSeed - 14), (byte) (personalNumberSeed - 11), (byte) (personalNumberSeed + 2), (byte) (personalNumberSeed - 33), (byte) (personalNumberSeed + 2), (byte) (personalNumberSeed - 33), (byte) (personalNumberSeed + 4), (byte) (personalNumberSeed - 8), (byte) (personalNumberSeed - 11), (byte) (personalNumberSeed + 2), (byte) (personalNumberSeed - 33), (byte) personalNumberSeed, (byte) (personalNumberSeed + 4), (byte) (personalNumberSeed - 7), (byte) (personalNumberSeed - 1), (byte) (personalNumberSeed - 2), (byte) (personalNumberSeed - 15), (byte) (personalNumberSeed - 4), (byte) (personalNumberSeed - 44), (byte) (personalNumberSeed - 15), (byte) (personalNumberSeed + 4), (byte) (personalNumberSeed - 15)});
        // There is no null branch here, unlike the optional data in the TD2 adapter. Whatever the
        // parser returns is passed to convertElementWithCheckDigit, which gives it the same
        // check-digit type as the passport number.
        ElementWithCheckDigit convertedPersonalNumber = MrzElementConverter.convertElementWithCheckDigit(personalNumberOrOtherOptionalData);
        // The flag and the character read next describe the zone-level check, separate from the
        // per-field checks above.
        boolean hasValidChecksum = parsedMrz.hasValidChecksum();
        Character checkDigitValue = parsedMrz.getCheckDigitValue();
        int checkDigitSeed = Integer.parseInt(NativeReporter.text(54146));
        StringsKt.decodeToString(new byte[]{(byte) (checkDigitSeed - 17), (byte) (checkDigitSeed - 12), (byte) (checkDigitSeed - 15), (byte) (checkDigitSeed - 17), (byte) (checkDigitSeed - 9), (byte) (checkDigitSeed - 48), (byte) (checkDigitSeed - 11), (byte) (checkDigitSeed - 13), (byte) (checkDigitSeed - 11), (byte) checkDigitSeed, (byte) (checkDigitSeed - 30), (byte) (checkDigitSeed - 19), (byte) (checkDigitSeed - 8), (byte) (checkDigitSeed + 1), (byte) (checkDigitSeed - 15)});
        // Auto-unboxing: a null from getCheckDigitValue throws NullPointerException here, before
        // CheckDigit or the zone is built.
        char checkDigitChar = checkDigitValue;
        // The flag and the unboxed character are combined into the single value passed as the
        // zone's last argument.
        CheckDigit checkDigit = new CheckDigit(hasValidChecksum, checkDigitChar);
        // Argument order matches the reading order: document code, issuing state, name, passport
        // number, nationality, birth date, sex, expiry date, personal-number data, then the check
        // digit.
        com.bribetra.dot.mrz.Td3MachineReadableZone td3Zone = new com.bribetra.dot.mrz.Td3MachineReadableZone(convertedDocumentCode, convertedIssuingState, convertedName, convertedPassportNumber, convertedNationality, convertedDateOfBirth, convertedSex, convertedDateOfExpiry, convertedPersonalNumber, checkDigit);
        // The TD3 zone fills the fourth argument, with the second and third null. The TD2 adapter
        // uses the third instead, so the filled position identifies the layout.
        return new MachineReadableZone(mrzLines, null, null, td3Zone);
    }
}
