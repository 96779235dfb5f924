/*
 * A required-field rule: text passes when non-null and non-empty, an int when zero or above; the
 * isRequired flag is read separately by Validator.
 */
package com.ixnotec.richengine.store.nodestore.controls.utils;

public class Required extends Validation {
    private boolean isRequired;

    public boolean validate(int param) {
        return param >= 0;
    }

    public boolean validate(String txt) {
        return txt != null && !txt.isEmpty();
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }
}
