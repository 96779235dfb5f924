package com.bribetra.dot.mrzparser;

import strings.NativeReporter;

/**
 * Position of a substring on an MRZ line, given by the line index and the start and end
 * character indices on that line. Both <code>startIndex</code> and <code>endIndex</code>
 * are inclusive.
 */
public final class StringPosition {

    private final int lineIndex;

    private final int startIndex;

    private final int endIndex;

    /**
     * Indices are stored unchecked; nothing enforces startIndex <= endIndex.
     */
    private StringPosition(int lineIndex, int startIndex, int endIndex) {
        this.lineIndex = lineIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Always a new instance. With no equals override it equals only itself, so a comparison
     * against a descriptor constant matches only that same instance.
     */
    public static StringPosition of(int lineIndex, int startIndex, int endIndex) {
        return new StringPosition(lineIndex, startIndex, endIndex);
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getLineIndex() {

        return lineIndex;
    }

    public int getStartIndex() {

        return startIndex;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(38286) + lineIndex + NativeReporter.getString(38287) + startIndex
                + NativeReporter.getString(38288) + endIndex
                + '}';
    }
}
