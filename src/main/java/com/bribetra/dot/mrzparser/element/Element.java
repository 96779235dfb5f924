/*
 * Holds one extracted MRZ value together with the inclusive positions it was read from. The list
 * form lets a value span several fields, as a long document number does. The of factory wraps a
 * single position in an immutable singleton list; subclasses pass their own lists through the
 * protected constructor.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;

import java.util.Collections;
import java.util.List;

import strings.NativeReporter;

public class Element {

    protected final String value;

    protected final List<StringPosition> positions;

    protected Element(String value, List<StringPosition> positions) {
        this.value = value;
        this.positions = positions;
    }

    public static Element of(String value, StringPosition position) {
        return new Element(value, Collections.singletonList(position));
    }

    public List<StringPosition> getPositions() {
        return positions;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(45649) + value + '\''
                + NativeReporter.getString(45650) + positions + '}';
    }
}
