package com.ixnotec.nina.ssml;

/**
 * A closed SSML document: its text, and whether it was built only from escaped parts (raw markup
 * added to the builder makes it unsafe).
 */
public final class SsmlObject {
    private final String text;
    private final boolean safe;

    SsmlObject(String text, boolean safe) {
        this.text = text;
        this.safe = safe;
    }

    public boolean isSafe() {
        return safe;
    }

    @Override
    public String toString() {
        return text;
    }
}
