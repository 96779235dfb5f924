package com.ixnotec.richengine.event;

/**
 * A control whose validation failed, with the error text to show on it.
 */
public class ErrorEvent {
    private String controlID;
    private String errorText;

    public String getControlID() {
        return controlID;
    }

    public void setControlID(String controlID) {
        this.controlID = controlID;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
