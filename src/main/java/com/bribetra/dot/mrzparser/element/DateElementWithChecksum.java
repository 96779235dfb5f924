/*
 * Element whose value also carries a parsed Date, along with the checksum outcome and the raw
 * check digit it inherits from ElementWithChecksum. DefaultElementParser builds it for date fields
 * after cutting the text, parsing it and comparing the check digit.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;

import java.util.Collections;
import java.util.List;

import strings.NativeReporter;

public final class DateElementWithChecksum extends ElementWithChecksum {

    private final Date date;

    /**
     * The char passed by of is autoboxed to the Character that the superclass stores.
     */
    private DateElementWithChecksum(String value, List<StringPosition> positions, Date date, boolean validChecksum, Character checkDigitValue) {
        super(value, positions, validChecksum, checkDigitValue);
        this.date = date;
    }

    /**
     * A date always occupies one contiguous field, so its single position is wrapped in an
     * immutable singleton list.
     */
    public static DateElementWithChecksum of(String value, StringPosition position, Date date, boolean validChecksum,
            char checkDigitValue) {
        return new DateElementWithChecksum(value, Collections.singletonList(position), date, validChecksum, checkDigitValue);
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(8187) + value + '\'' + NativeReporter.getString(8188) + positions
                + NativeReporter.getString(8189) + date + NativeReporter.getString(8190)
                + validChecksum + NativeReporter.getString(8191) + checkDigitValue + '}';
    }
}
