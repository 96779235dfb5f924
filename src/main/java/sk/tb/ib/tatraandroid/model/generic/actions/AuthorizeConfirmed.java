package sk.tb.ib.tatraandroid.model.generic.actions;

import lombok.Getter;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.AuthorizeInitResult;

/**
 * An authorization that the server prepared (initResult) for the form target, to be signed by
 * the user; info is the text shown with it, if any.
 */
@Getter
public class AuthorizeConfirmed extends Action {

    private final String target;
    private final AuthorizeInitResult initResult;
    private final FormattedText info;

    public AuthorizeConfirmed(String target, AuthorizeInitResult initResult, FormattedText info) {
        this.target = target;
        this.initResult = initResult;
        this.info = info;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
