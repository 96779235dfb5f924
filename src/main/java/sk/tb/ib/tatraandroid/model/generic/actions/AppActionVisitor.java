package sk.tb.ib.tatraandroid.model.generic.actions;

import sk.tb.mobapp.types.forms.actions.ActionVisitor;

/**
 * Visits the server's actions and the actions that the app makes of them once the user has
 * confirmed them.
 */
public abstract class AppActionVisitor<R, P> implements ActionVisitor<R, P> {

    public R visit(AuthorizeConfirmed action, P argument) {
        return null;
    }

    public R visit(OpenUrlConfirmed action, P argument) {
        return null;
    }

    public R visit(SendMailConfirmed action, P argument) {
        return null;
    }

    public R visit(PhoneCallConfirmed action, P argument) {
        return null;
    }
}
