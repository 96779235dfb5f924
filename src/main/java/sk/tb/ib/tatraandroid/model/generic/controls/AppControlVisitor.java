package sk.tb.ib.tatraandroid.model.generic.controls;

import sk.tb.mobapp.types.forms.controls.ControlVisitor;

/**
 * Visits the server's form controls and the app's own ones.
 */
public interface AppControlVisitor<R, P> extends ControlVisitor<R, P> {

    default R visit(AppSeparator separator, P argument) {
        return null;
    }
}
