package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest;

/**
 * The login is confirmed by the PIN.
 */
@JsonTypeName("PinLoginAction")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PinLoginAction extends LoginAction {

    private PINAuthorizationRequest authorizationRequest;
    private OperationId operationId;

    @Override
    public void accept(LoginActionVisitor visitor) {
        visitor.visit(this);
    }

}
