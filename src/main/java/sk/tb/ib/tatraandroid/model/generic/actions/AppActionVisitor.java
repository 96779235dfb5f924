package sk.tb.ib.tatraandroid.model.generic.actions;

import sk.tb.mobapp.types.forms.actions.ActionVisitor;

/**
 * Visits the server's form actions and the app's own ones: the actions that run once the user
 * has confirmed them. A kind that a visitor does not handle answers null.
 */
public abstract class AppActionVisitor<R, P> implements ActionVisitor<R, P> {

    public R visit(AuthorizeConfirmed action, P argument) {
        return null;
    }

    public R visit(OpenUrlConfirmed action, P argument) {
        return null;
    }

    public R visit(PhoneCallConfirmed action, P argument) {
        return null;
    }

    public R visit(SendMailConfirmed action, P argument) {
        return null;
    }
}
