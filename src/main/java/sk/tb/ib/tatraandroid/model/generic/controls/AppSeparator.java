package sk.tb.ib.tatraandroid.model.generic.controls;

import sk.tb.mobapp.types.forms.controls.Control;
import sk.tb.mobapp.types.forms.controls.ControlVisitor;

/**
 * A line between controls that the app puts into a form.
 */
public class AppSeparator extends Control {

    @Override
    public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppControlVisitor ? ((AppControlVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
