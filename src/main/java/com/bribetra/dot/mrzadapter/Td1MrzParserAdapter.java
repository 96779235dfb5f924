/*
 * Adapts the default TD1 parser to the SingleTypeMrzParser contract. parse runs the wrapped parser
 * on the OCR lines and converts each field of its TD1 result through MrzElementConverter into the
 * mrz types. It then builds an mrz Td1MachineReadableZone with a zone-level CheckDigit and wraps
 * it in a MachineReadableZone together with the input lines. The adapter holds only the wrapped
 * parser, which is set once in the constructor.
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
import com.bribetra.dot.mrzparser.td1.DefaultTd1MrzParser;
import com.bribetra.dot.mrzparser.td1.Td1MachineReadableZone;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class Td1MrzParserAdapter implements SingleTypeMrzParser
{
    /**
     * Set once by the constructor and used on every parse call; the adapter adds no other state.
     */
    public final DefaultTd1MrzParser parser;

    /**
     * Any exception thrown by the wrapped parser or by a conversion propagates unchanged, because
     * nothing here catches it.
     */
    @Override
    public final MachineReadableZone parse(List<String> ocrLines)
    {
        int parseInt = Integer.parseInt(NativeReporter.get(54212));
        StringsKt.decodeToString(new byte[]{});
        Td1MachineReadableZone parsedTd1 = this.parser.parse(ocrLines);
        int parseInt1 = Integer.parseInt(NativeReporter.get(54213));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 86), (byte) (parseInt1 + 70), (byte) (parseInt1 + 19), (byte) (parseInt1 + 47), (byte) (parseInt1 + 84), (byte) (parseInt1 + 92), (byte) (parseInt1 + 50), (byte) (parseInt1 + 67), (byte) (parseInt1 + 84), (byte) (parseInt1 + 85), (byte) (parseInt1 + 71), (byte) (parseInt1 + 84), (byte) (parseInt1 + 16), (byte) (parseInt1 + 82), (byte) (parseInt1 + 67), (byte) (parseInt1 + 84), (byte) (parseInt1 + 85), (byte) (parseInt1 + 71), (byte) (parseInt1 + 10), (byte) (parseInt1 + 78), (byte) (parseInt1 + 75), (byte) (parseInt1 + 80), (byte) (parseInt1 + 71), (byte) (parseInt1 + 85), (byte) (parseInt1 + 11)});
        int parseInt2 = Integer.parseInt(NativeReporter.get(54214));
        StringsKt.decodeToString(new byte[]{});
        // The document code is typed as a plain Element with no checksum, so it is converted with
        // convertElement.
        Element documentCodeElement = parsedTd1.getDocumentCode();
        int parseInt3 = Integer.parseInt(NativeReporter.get(54215));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 207), (byte) (parseInt3 + 218), (byte) (parseInt3 + 206), (byte) (parseInt3 + 224), (byte) (parseInt3 + 216), (byte) (parseInt3 + 208), (byte) (parseInt3 + 217), (byte) (parseInt3 + 223), (byte) (parseInt3 + 174), (byte) (parseInt3 + 218), (byte) (parseInt3 + 207), (byte) (parseInt3 + 208)});
        // Fields without a check digit go through convertElement, the document number through
        // convertElementWithCheckDigit, and the two dates through convertDateElement. Each field
        // keeps its own positions.
        com.bribetra.dot.mrz.element.Element documentCode = MrzElementConverter.convertElement(documentCodeElement);
        Element issuingStateOrOrganization = parsedTd1.getIssuingStateOrOrganization();
        int parseInt4 = Integer.parseInt(NativeReporter.get(54216));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 155), (byte) (parseInt4 + 165), (byte) (parseInt4 + 165), (byte) (parseInt4 + 167), (byte) (parseInt4 + 155), (byte) (parseInt4 + 160), (byte) (parseInt4 + 153), (byte) (parseInt4 + 133), (byte) (parseInt4 + 166), (byte) (parseInt4 + 147), (byte) (parseInt4 + 166), (byte) (parseInt4 + 151), (byte) (parseInt4 + 129), (byte) (parseInt4 + 164), (byte) (parseInt4 + 129), (byte) (parseInt4 + 164), (byte) (parseInt4 + 153), (byte) (parseInt4 + 147), (byte) (parseInt4 + 160), (byte) (parseInt4 + 155), (byte) (parseInt4 + 172), (byte) (parseInt4 + 147), (byte) (parseInt4 + 166), (byte) (parseInt4 + 155), (byte) (parseInt4 + 161), (byte) (parseInt4 + 160)});
        com.bribetra.dot.mrz.element.Element issuingElement = MrzElementConverter.convertElement(issuingStateOrOrganization);
        // The document number is typed ElementWithChecksum, so its own check digit and validity
        // flag are carried over.
        ElementWithChecksum documentNumber = parsedTd1.getDocumentNumber();
        int parseInt5 = Integer.parseInt(NativeReporter.get(54217));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt5 + 146), (byte) (parseInt5 + 157), (byte) (parseInt5 + 145), (byte) (parseInt5 + 163), (byte) (parseInt5 + 155), (byte) (parseInt5 + 147), (byte) (parseInt5 + 156), (byte) (parseInt5 + 162), (byte) (parseInt5 + 124), (byte) (parseInt5 + 163), (byte) (parseInt5 + 155), (byte) (parseInt5 + 144), (byte) (parseInt5 + 147), (byte) (parseInt5 + 160)});
        ElementWithCheckDigit documentNumberElementWithCheckDigit = MrzElementConverter.convertElementWithCheckDigit(documentNumber);
        DateElementWithChecksum dateOfBirth = parsedTd1.getDateOfBirth();
        int parseInt6 = Integer.parseInt(NativeReporter.get(54218));
        StringsKt.decodeToString(new byte[]{});
        // Date of birth and date of expiry each carry their own check digit, which is kept
        // separate from the zone-level check digit built further down.
        DateElementWithCheckDigit dateOfBirthElementWithCheckDigit = MrzElementConverter.convertDateElement(dateOfBirth);
        Element sex = parsedTd1.getSex();
        int parseInt7 = Integer.parseInt(NativeReporter.get(54219));
        StringsKt.decodeToString(new byte[]{});
        com.bribetra.dot.mrz.element.Element sexElement = MrzElementConverter.convertElement(sex);
        DateElementWithChecksum dateOfExpiry = parsedTd1.getDateOfExpiry();
        int parseInt8 = Integer.parseInt(NativeReporter.get(54220));
        StringsKt.decodeToString(new byte[]{});
        DateElementWithCheckDigit dateOfExpiryElementWithCheckDigit = MrzElementConverter.convertDateElement(dateOfExpiry);
        Element nationality = parsedTd1.getNationality();
        int parseInt9 = Integer.parseInt(NativeReporter.get(54221));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt9 + 15), (byte) (parseInt9 + 2), (byte) (parseInt9 + 21), (byte) (parseInt9 + 10), (byte) (parseInt9 + 16), (byte) (parseInt9 + 15), (byte) (parseInt9 + 2), (byte) (parseInt9 + 13), (byte) (parseInt9 + 10), (byte) (parseInt9 + 21), (byte) (parseInt9 + 26)});
        com.bribetra.dot.mrz.element.Element nationalityElement = MrzElementConverter.convertElement(nationality);
        NameElement name = parsedTd1.getName();
        int parseInt10 = Integer.parseInt(NativeReporter.get(54222));
        StringsKt.decodeToString(new byte[]{});
        // The primary and secondary name parts are kept, and convertNameElement passes a null part
        // through as null.
        com.bribetra.dot.mrz.element.NameElement nameElement = MrzElementConverter.convertNameElement(name);
        Iterable<Element> optionalData = parsedTd1.getOptionalData();
        int parseInt11 = Integer.parseInt(NativeReporter.get(54223));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt11 + 111), (byte) (parseInt11 + 112), (byte) (parseInt11 + 116), (byte) (parseInt11 + 105), (byte) (parseInt11 + 111), (byte) (parseInt11 + 110), (byte) (parseInt11 + 97), (byte) (parseInt11 + 108), (byte) (parseInt11 + 68), (byte) (parseInt11 + 97), (byte) (parseInt11 + 116), (byte) (parseInt11 + 97)});
        // The capacity is the optional-data size when it is a Collection and 10 otherwise. The
        // list ends up holding one converted element per source element, in iteration order, and
        // is empty when there is no optional data.
        int optionalElementCount = CollectionsKt.collectionSizeOrDefault(optionalData, 10);
        ArrayList<com.bribetra.dot.mrz.element.Element> arrayList = new ArrayList<>(optionalElementCount);
        for (Element optionalElement : optionalData)
        {
            int parseInt12 = Integer.parseInt(NativeReporter.get(54224));
            StringsKt.decodeToString(new byte[]{(byte) (parseInt12 + 109), (byte) (parseInt12 + 120)});
            arrayList.add(MrzElementConverter.convertElement(optionalElement));
        }
        // This flag and digit describe the whole TD1 zone rather than any one field. The Character
        // is unboxed below, which throws NullPointerException if it is null.
        boolean hasValidChecksum = parsedTd1.hasValidChecksum();
        Character checkDigitValue = parsedTd1.getCheckDigitValue();
        int parseInt14 = Integer.parseInt(NativeReporter.get(54225));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt14 + 170), (byte) (parseInt14 + 175), (byte) (parseInt14 + 172), (byte) (parseInt14 + 170), (byte) (parseInt14 + 178), (byte) (parseInt14 + 139), (byte) (parseInt14 + 176), (byte) (parseInt14 + 174), (byte) (parseInt14 + 176), (byte) (parseInt14 + 187), (byte) (parseInt14 + 157), (byte) (parseInt14 + 168), (byte) (parseInt14 + 179), (byte) (parseInt14 + 188), (byte) (parseInt14 + 172)});
        char checkDigitChar = checkDigitValue;
        CheckDigit checkDigit = new CheckDigit(hasValidChecksum, checkDigitChar);
        // Arguments are passed in the same order the fields were read above: document code,
        // issuing state or organization, document number, date of birth, sex, date of expiry,
        // nationality, name, optional data, check digit.
        com.bribetra.dot.mrz.Td1MachineReadableZone td1Zone = new com.bribetra.dot.mrz.Td1MachineReadableZone(documentCode, issuingElement, documentNumberElementWithCheckDigit, dateOfBirthElementWithCheckDigit, sexElement, dateOfExpiryElementWithCheckDigit, nationalityElement, nameElement, arrayList, checkDigit);
        // The input OCR lines go first and the TD1 zone second, and the two remaining arguments
        // are null, so the result keeps the raw lines alongside the parsed fields.
        return new MachineReadableZone(ocrLines, td1Zone, null, null);
    }

    /**
     * MrzParserFactory passes a new DefaultTd1MrzParser here.
     */
    public Td1MrzParserAdapter(DefaultTd1MrzParser parser)
    {
        int parseInt = Integer.parseInt(NativeReporter.get(54211));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 100), (byte) (parseInt + 84), (byte) (parseInt + 33), (byte) (parseInt + 61), (byte) (parseInt + 98), (byte) (parseInt + 106), (byte) (parseInt + 64), (byte) (parseInt + 81), (byte) (parseInt + 98), (byte) (parseInt + 99), (byte) (parseInt + 85), (byte) (parseInt + 98)});
        this.parser = parser;
    }
}
