package sk.tb.ib.tatraandroid.model.generic.actions;

import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.AuthorizeInitResult;

/**
 * An authorization that the server has prepared (its target and init result, with the info to
 * show) and that the user is to confirm.
 */
public class AuthorizeConfirmed extends Action {

    private final String target;
    private final AuthorizeInitResult initResult;
    private final FormattedText info;

    public AuthorizeConfirmed(String target, AuthorizeInitResult initResult, FormattedText info) {
        this.target = target;
        this.initResult = initResult;
        this.info = info;
    }

    public String getTarget() {
        return target;
    }

    public AuthorizeInitResult getInitResult() {
        return initResult;
    }

    public FormattedText getInfo() {
        return info;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
