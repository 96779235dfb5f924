package sk.tb.ib.tatraandroid.model.generic.controls;

import sk.tb.mobapp.types.forms.controls.ControlVisitor;

/**
 * Visits the server's controls and the controls that the app adds to its forms.
 */
public interface AppControlVisitor<R, P> extends ControlVisitor<R, P> {

    default R visit(AppSeparator separator, P argument) {
        return null;
    }
}
