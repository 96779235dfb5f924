package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * Outcome of a validation: passed until a rule fails, with the error text of the failing rule.
 */
public class ValidationResult {
    private Boolean result = true;
    private String errorText;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
