/*
 * Contract for reading MRZ elements from positions and descriptors; DefaultElementParser
 * implements it over a fixed grid of lines. The INITIALIZED constant calls initialize when the
 * interface is initialized, which registers the interface with NativeReporter once.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;

import java.util.List;

import strings.NativeReporter;

public interface ElementParser {

    /**
     * The same '<' filler that the implementation strips from values and checks for in check digit
     * positions.
     */
    char FILLER_CHARACTER = '<';

    boolean INITIALIZED = initialize();

    static boolean initialize() {
        NativeReporter.register(ElementParser.class, 1010);
        return true;
    }

    Element parseElement(StringPosition position);

    Character parseCompositeCheckDigitValue(CompositeCheckDigit checkDigit);

    DateElementWithChecksum parseDateElementWithChecksum(ElementWithCheckDigitDescriptor dateDescriptor);

    /**
     * The second position is read only when the main field's check digit is a filler, marking a
     * long number.
     */
    ElementWithChecksum parseDocumentNumberWithChecksum(ElementWithCheckDigitDescriptor documentNumberDescriptor, StringPosition suffixOfLongDocumentNumberPosition);

    ElementWithChecksum parseElementWithChecksum(ElementWithCheckDigitDescriptor elementDescriptor);

    NameElement parseName(StringPosition nameRowPosition);

    Element parseOptionalDataElement(ElementWithCheckDigitDescriptor descriptor, StringPosition elementPosition);

    List<Element> parseOptionalDataElements(ElementWithCheckDigitDescriptor elementDescriptor, List<StringPosition> elementPositions);

    boolean resolveCompositeChecksumValidity(CompositeCheckDigit checkDigit);
}
