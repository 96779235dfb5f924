package com.ixnotec.richengine.store.nodestore.controls.utils;

public class Pattern extends Validation {
    private String pattern;

    /**
     * The whole text must match the regular expression; a null text fails.
     */
    public boolean validate(String txt) {
        return txt != null && txt.matches(pattern);
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
