package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

/**
 * Props for a set of items: a control whose own props are the items.
 */
public class ItemsProps extends PropsBase {
    private Control control;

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
        // Delegates to the items, so setControl must have been called first.
        control.reset();
    }

    public Control getControl() {
        return control;
    }

    public void setControl(Control control) {
        this.control = control;
    }
}
