package sk.tb.ib.tatraandroid.model.generic.actions;

import lombok.Getter;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ActionVisitor;
import sk.tb.mobapp.types.forms.actions.SendMail;

/**
 * A mail that the user agreed to write.
 */
@Getter
public class SendMailConfirmed extends Action {

    private final SendMail sendMail;

    public SendMailConfirmed(SendMail sendMail) {
        this.sendMail = sendMail;
    }

    @Override
    public <R, P> R accept(ActionVisitor<R, P> visitor, P argument) {
        return visitor instanceof AppActionVisitor ? ((AppActionVisitor<R, P>) visitor).visit(this, argument) : null;
    }
}
