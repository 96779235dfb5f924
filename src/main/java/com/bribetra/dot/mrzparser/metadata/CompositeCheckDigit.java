/*
 * Immutable description of a composite check digit: the MRZ spans whose characters it covers and
 * the one position where the digit itself is stored. Each format descriptor builds one through of,
 * and the instance is handed to the element parser both to resolve validity and to read the stored
 * digit.
 */
package com.bribetra.dot.mrzparser.metadata;

import com.bribetra.dot.mrzparser.CharacterPosition;
import com.bribetra.dot.mrzparser.StringPosition;

import java.util.List;

import strings.NativeReporter;

public final class CompositeCheckDigit {

    /**
     * Spans in the order the caller gave them, kept as the same list object that was passed in.
     */
    private final List<StringPosition> elementsPositions;

    private final CharacterPosition checkDigitPosition;

    public CompositeCheckDigit(List<StringPosition> elementsPositions, CharacterPosition checkDigitPosition) {
        this.elementsPositions = elementsPositions;
        this.checkDigitPosition = checkDigitPosition;
    }

    public static CompositeCheckDigit of(List<StringPosition> elementsPositions, CharacterPosition checkDigitPosition) {
        return new CompositeCheckDigit(elementsPositions, checkDigitPosition);
    }

    public CharacterPosition getCheckDigitPosition() {
        return checkDigitPosition;
    }

    public List<StringPosition> getElementsPositions() {
        return elementsPositions;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(26313) +
                elementsPositions +
                NativeReporter.getString(26314) + checkDigitPosition +
                '}';
    }

}
