/*
 * Translates parse results from the mrzparser element types into the matching mrz element types,
 * copying values, positions and check-digit results field by field. convertElement handles plain
 * elements. convertElementWithCheckDigit and convertDateElement repeat its position copying and
 * add a CheckDigit built from the source's checksum flag and digit. convertDateElement also
 * rebuilds the date from its year, month and day, and convertNameElement passes each name part to
 * convertElement. No method keeps state, so they can be called in any order.
 */
package com.bribetra.dot.mrzadapter;

import com.bribetra.dot.mrz.CheckDigit;
import com.bribetra.dot.mrz.StringPosition;
import com.bribetra.dot.mrz.element.DateElementWithCheckDigit;
import com.bribetra.dot.mrz.element.Element;
import com.bribetra.dot.mrz.element.ElementWithCheckDigit;
import com.bribetra.dot.mrz.element.NameElement;
import com.bribetra.dot.mrzparser.element.Date;
import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Only static methods are declared, so callers use them through the class name without an
 * instance.
 */
public abstract class MrzElementConverter {
    /**
     * Returns a new mrz Element with the same value string and one mrz StringPosition per source
     * position, in the source's iteration order. An empty positions iterable gives an empty list.
     */
    public static final Element convertElement(com.bribetra.dot.mrzparser.element.Element element) {
        String value = element.getValue();
        int parseInt = Integer.parseInt(NativeReporter.get(54259));
        StringsKt.decodeToString(new byte[]{});
        Iterable<com.bribetra.dot.mrzparser.StringPosition> positions = element.getPositions();
        int parseInt2 = Integer.parseInt(NativeReporter.get(54260));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 94), (byte) (parseInt2 + 93), (byte) (parseInt2 + 97), (byte) (parseInt2 + 87), (byte) (parseInt2 + 98), (byte) (parseInt2 + 87), (byte) (parseInt2 + 93), (byte) (parseInt2 + 92), (byte) (parseInt2 + 97)});
        // collectionSizeOrDefault sizes the list to the source's size when the source is a
        // Collection and to 10 otherwise. This only affects initial capacity, not the content.
        ArrayList<StringPosition> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (com.bribetra.dot.mrzparser.StringPosition stringPosition : positions) {
            int parseInt3 = Integer.parseInt(NativeReporter.get(54261));
            StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 53), (byte) (parseInt3 + 64)});
            arrayList.add(new StringPosition(stringPosition.getLineIndex(), stringPosition.getStartIndex(), stringPosition.getEndIndex()));
        }
        return new Element(value, arrayList);
    }

    /**
     * Value and positions are copied exactly as in convertElement, and then the source's checksum
     * result is attached as a CheckDigit.
     */
    public static final ElementWithCheckDigit convertElementWithCheckDigit(ElementWithChecksum elementWithChecksum) {
        String value = elementWithChecksum.getValue();
        int parseInt = Integer.parseInt(NativeReporter.get(54262));
        StringsKt.decodeToString(new byte[]{});
        Iterable<com.bribetra.dot.mrzparser.StringPosition> positions = elementWithChecksum.getPositions();
        int parseInt2 = Integer.parseInt(NativeReporter.get(54263));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 38), (byte) (parseInt2 + 37), (byte) (parseInt2 + 41), (byte) (parseInt2 + 31), (byte) (parseInt2 + 42), (byte) (parseInt2 + 31), (byte) (parseInt2 + 37), (byte) (parseInt2 + 36), (byte) (parseInt2 + 41)});
        ArrayList<StringPosition> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (com.bribetra.dot.mrzparser.StringPosition stringPosition : positions) {
            int parseInt3 = Integer.parseInt(NativeReporter.get(54264));
            StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 116), (byte) (parseInt3 + 127)});
            int lineIndex = stringPosition.getLineIndex();
            int startIndex = stringPosition.getStartIndex();
            int endIndex = stringPosition.getEndIndex();
            arrayList.add(new StringPosition(lineIndex, startIndex, endIndex));
        }
        // The validity flag is taken as the source already computed it; no checksum is
        // recalculated here.
        boolean hasValidChecksum = elementWithChecksum.hasValidChecksum();
        Character checkDigitValue = elementWithChecksum.getCheckDigitValue();
        int parseInt4 = Integer.parseInt(NativeReporter.get(54265));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 60), (byte) (parseInt4 + 65), (byte) (parseInt4 + 62), (byte) (parseInt4 + 60), (byte) (parseInt4 + 68), (byte) (parseInt4 + 29), (byte) (parseInt4 + 66), (byte) (parseInt4 + 64), (byte) (parseInt4 + 66), (byte) (parseInt4 + 77), (byte) (parseInt4 + 47), (byte) (parseInt4 + 58), (byte) (parseInt4 + 69), (byte) (parseInt4 + 78), (byte) (parseInt4 + 62)});
        // If the source returns a null Character, this unboxing to char throws
        // NullPointerException.
        char checkDigitChar = checkDigitValue;
        CheckDigit checkDigit = new CheckDigit(hasValidChecksum, checkDigitChar);
        return new ElementWithCheckDigit(value, arrayList, checkDigit);
    }

    /**
     * The parsed date is rebuilt as an mrz Date first. Value, positions and check digit are then
     * copied the same way as in convertElementWithCheckDigit.
     */
    public static final DateElementWithCheckDigit convertDateElement(DateElementWithChecksum dateElementWithChecksum) {
        Date date = dateElementWithChecksum.getDate();
        int parseInt = Integer.parseInt(NativeReporter.get(54252));
        StringsKt.decodeToString(new byte[]{});
        Number year = date.getYear();
        int parseInt2 = Integer.parseInt(NativeReporter.get(54253));
        StringsKt.decodeToString(new byte[]{});
        // Year, month and day arrive as Number and are narrowed with intValue, so a non-integral
        // Number would be truncated toward zero.
        int intValue = year.intValue();
        Number month = date.getMonth();
        int parseInt3 = Integer.parseInt(NativeReporter.get(54254));
        StringsKt.decodeToString(new byte[]{});
        int intValue2 = month.intValue();
        Number day = date.getDay();
        int parseInt4 = Integer.parseInt(NativeReporter.get(54255));
        StringsKt.decodeToString(new byte[]{});
        int intValue3 = day.intValue();
        // Arguments go in year, month, day order, matching the getters they came from.
        com.bribetra.dot.mrz.Date mrzDate = new com.bribetra.dot.mrz.Date(intValue, intValue2, intValue3);
        String value = dateElementWithChecksum.getValue();
        int parseInt5 = Integer.parseInt(NativeReporter.get(54256));
        StringsKt.decodeToString(new byte[]{});
        Iterable<com.bribetra.dot.mrzparser.StringPosition> positions = dateElementWithChecksum.getPositions();
        int parseInt6 = Integer.parseInt(NativeReporter.get(54257));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt6 + 186), (byte) (parseInt6 + 185), (byte) (parseInt6 + 189), (byte) (parseInt6 + 179), (byte) (parseInt6 + 190), (byte) (parseInt6 + 179), (byte) (parseInt6 + 185), (byte) (parseInt6 + 184), (byte) (parseInt6 + 189)});
        ArrayList<StringPosition> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (com.bribetra.dot.mrzparser.StringPosition stringPosition : positions) {
            int parseInt7 = Integer.parseInt(NativeReporter.get(54258));
            StringsKt.decodeToString(new byte[]{(byte) (parseInt7 - 3), (byte) (parseInt7 + 8)});
            arrayList.add(new StringPosition(stringPosition.getLineIndex(), stringPosition.getStartIndex(), stringPosition.getEndIndex()));
        }
        boolean hasValidChecksum = dateElementWithChecksum.hasValidChecksum();
        Character checkDigitValue = dateElementWithChecksum.getCheckDigitValue();
        int parseInt8 = Integer.parseInt(NativeReporter.get(54258));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt8 - 9), (byte) (parseInt8 - 4), (byte) (parseInt8 - 7), (byte) (parseInt8 - 9), (byte) (parseInt8 - 1), (byte) (parseInt8 - 40), (byte) (parseInt8 - 3), (byte) (parseInt8 - 5), (byte) (parseInt8 - 3), (byte) (parseInt8 + 8), (byte) (parseInt8 - 22), (byte) (parseInt8 - 11), (byte) parseInt8, (byte) (parseInt8 + 9), (byte) (parseInt8 - 7)});
        // The same null-unboxing rule as in convertElementWithCheckDigit applies here.
        char checkDigitChar = checkDigitValue;
        CheckDigit checkDigit = new CheckDigit(hasValidChecksum, checkDigitChar);
        // The converted date comes before the value string, the positions and the check digit.
        return new DateElementWithCheckDigit(mrzDate, value, arrayList, checkDigit);
    }

    /**
     * Each name part is converted on its own. A null primary or secondary part stays null instead
     * of being converted, so a name with only a primary part yields a NameElement whose second
     * part is null.
     */
    public static final NameElement convertNameElement(com.bribetra.dot.mrzparser.element.NameElement nameElement) {
        com.bribetra.dot.mrzparser.element.Element primaryElement = nameElement.getPrimaryElement();
        Element convertedPrimary = primaryElement != null ? convertElement(primaryElement) : null;
        com.bribetra.dot.mrzparser.element.Element secondaryElement = nameElement.getSecondaryElement();
        return new NameElement(convertedPrimary, secondaryElement != null ? convertElement(secondaryElement) : null);
    }
}
