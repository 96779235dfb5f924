package sk.tb.ib.tatraandroid.model.generic.actions;

import lombok.Getter;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.PhoneCall;

/**
 * A phone call that the user agreed to make.
 */
@Getter
public class PhoneCallConfirmed extends Action {

    private final PhoneCall phoneCall;

    public PhoneCallConfirmed(PhoneCall phoneCall) {
        this.phoneCall = phoneCall;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
