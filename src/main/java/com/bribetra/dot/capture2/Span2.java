/*
 * Immutable value holding a start position, an end position and a label, created only through the
 * static factory of. Nothing checks that start and end are in order.
 */
package com.bribetra.dot.capture2;

public final class Span2 {

    private final int start;

    private final int end;

    private final String label;

    public static Span2 of(int start, int end, String label) {
        return new Span2(start, end, label);
    }

    private Span2(int start, int end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }
}
