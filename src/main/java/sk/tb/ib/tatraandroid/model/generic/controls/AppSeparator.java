package sk.tb.ib.tatraandroid.model.generic.controls;

import sk.tb.mobapp.types.forms.controls.Control;
import sk.tb.mobapp.types.forms.controls.ControlVisitor;

/**
 * A separator line that the app puts between controls of a form.
 */
public class AppSeparator extends Control {

    /**
     * Only the app's visitors know the separator; another visitor answers null, as for a kind
     * that it does not handle.
     */
    @Override
    public <R, P> R accept(ControlVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppControlVisitor ? ((AppControlVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
