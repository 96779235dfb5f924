package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The server ends the session.
 */
@JsonTypeName("LogoutAction")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LogoutAction extends LoginAction {

    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }

}
