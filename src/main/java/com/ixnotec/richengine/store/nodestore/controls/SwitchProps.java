package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

/**
 * Props for a switch: on or off, starting from its default.
 */
public class SwitchProps extends PropsBase {
    private boolean defaultValue;
    private boolean active;

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return String.valueOf(active);
    }

    @Override
    public void reset() {
        active = defaultValue;
    }

    public boolean isActive() {
        return active;
    }

    public void setDefault(boolean defaultValue) {
        this.defaultValue = defaultValue;
        this.active = defaultValue;
    }
}
