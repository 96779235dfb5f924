package sk.tb.ib.tatraandroid.model.generic.actions;

import lombok.Getter;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.OpenUrl;

/**
 * A link that the user agreed to open.
 */
@Getter
public class OpenUrlConfirmed extends Action {

    private final OpenUrl openUrl;

    public OpenUrlConfirmed(OpenUrl openUrl) {
        this.openUrl = openUrl;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
