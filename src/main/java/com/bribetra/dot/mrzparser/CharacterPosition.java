/*
 * Immutable pair of a zero-based line index and a character index on that line, used to point at a
 * single character such as a check digit. Instances come only from the static of factory, and
 * toString joins looked-up text fragments with both indices.
 */
package com.bribetra.dot.mrzparser;

import strings.NativeReporter;

/**
 * Position of a single character on an MRZ line.
 */
public final class CharacterPosition {

    private final int lineIndex;

    private final int characterIndex;

    private CharacterPosition(int lineIndex, int characterIndex) {
        this.lineIndex = lineIndex;
        this.characterIndex = characterIndex;
    }

    /**
     * Arguments go through unchanged; no range check is made, so negative or oversized indices are
     * stored as given.
     */
    public static CharacterPosition of(int lineIndex, int index) {
        return new CharacterPosition(lineIndex, index);
    }

    public int getCharacterIndex() {
        return characterIndex;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    @Override
    public String toString() {
        return NativeReporter.getString(52174) + lineIndex + NativeReporter.getString(52175) + characterIndex
                + '}';
    }
}
