package sk.tb.ib.tatraandroid.model.generic.actions;

import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.PhoneCall;

/**
 * A call that the user has confirmed.
 */
public class PhoneCallConfirmed extends Action {

    private final PhoneCall phoneCall;

    public PhoneCallConfirmed(PhoneCall phoneCall) {
        this.phoneCall = phoneCall;
    }

    public PhoneCall getPhoneCall() {
        return phoneCall;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
