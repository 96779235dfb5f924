package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * Base of one validation rule: the error text shown when the rule fails.
 */
public class Validation {
    private String errorText;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
