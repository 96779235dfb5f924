package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

/**
 * Props for a toggle button: its text and its action. Nothing is entered in it, so it has no output and nothing to validate.
 */
public class ToggleButtonProps extends PropsBase {
    private String text;
    private String actionType;

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
