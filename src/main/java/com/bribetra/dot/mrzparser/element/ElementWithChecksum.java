/*
 * Element that also records the raw check digit character and whether it matched the computed
 * checksum. The two of factories take either one position, wrapped in a singleton list, or a
 * caller-supplied list. The list form is what a long document number uses for its two fields.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;

import java.util.Collections;
import java.util.List;

import strings.NativeReporter;

public class ElementWithChecksum extends Element {

    protected final boolean validChecksum;

    /**
     * The character read at the check digit position, which may be a filler, for example when an
     * empty optional field is accepted.
     */
    protected final Character checkDigitValue;

    public static ElementWithChecksum of(String value, StringPosition position, boolean validChecksum, Character checkDigitValue) {
        return new ElementWithChecksum(value, Collections.singletonList(position), validChecksum, checkDigitValue);
    }

    public static ElementWithChecksum of(String value, List<StringPosition> positions, boolean validChecksum, Character checkDigitValue) {
        return new ElementWithChecksum(value, positions, validChecksum, checkDigitValue);
    }

    protected ElementWithChecksum(String value, List<StringPosition> positions, boolean validChecksum, Character checkDigitValue) {
        super(value, positions);
        this.validChecksum = validChecksum;
        this.checkDigitValue = checkDigitValue;
    }

    public Character getCheckDigitValue() {
        return checkDigitValue;
    }

    /**
     * Holds the result computed by the parser at construction time; it is not recomputed from
     * value.
     */
    public boolean hasValidChecksum() {
        return validChecksum;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(30612) + value + '\''
                + NativeReporter.getString(30613) + positions + NativeReporter.getString(30614) + validChecksum
                + NativeReporter.getString(30615)
                + checkDigitValue + '}';
    }
}
