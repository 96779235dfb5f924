package sk.tb.mobapp.info.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.login.types.LoginAction;
import sk.tb.mobapp.login.types.LoginActionVisitor;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A message shown to the user during login.
 */
@JsonTypeName("LoginMessage")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LoginMessage extends LoginAction {

    private String title;
    private FormattedText text;
    private Action action;

    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }

}
