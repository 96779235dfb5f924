/*
 * Pairs the primary and secondary name parts cut from a name field at the two-filler separator.
 * Either part may be null when the parser finds no such part or only fillers.
 */
package com.bribetra.dot.mrzparser.element;

import strings.NativeReporter;

public final class NameElement {

    private final Element primaryElement;

    private final Element secondaryElement;

    private NameElement(Element primaryElement, Element secondaryElement) {
        this.primaryElement = primaryElement;
        this.secondaryElement = secondaryElement;
    }

    public static NameElement of(Element primaryElement, Element secondaryElement) {
        return new NameElement(primaryElement, secondaryElement);
    }

    public Element getPrimaryElement() {
        return primaryElement;
    }

    public Element getSecondaryElement() {
        return secondaryElement;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(61477) + primaryElement + NativeReporter.getString(61478) + secondaryElement
                + '}';
    }
}
