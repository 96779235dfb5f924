package sk.tb.ib.tatraandroid.model.generic.actions;

import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.SendMail;

/**
 * A mail to write that the user has confirmed.
 */
public class SendMailConfirmed extends Action {

    private final SendMail sendMail;

    public SendMailConfirmed(SendMail sendMail) {
        this.sendMail = sendMail;
    }

    public SendMail getSendMail() {
        return sendMail;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
