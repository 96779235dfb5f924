package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Start of an onboarding process: the operation, or an action, or why the process is not available.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidInitResponse implements Serializable {

    private OperationId operationId;
    private AuthorizationRequest authorization;
    private String product;
    private String processNotAvailableInfo;
    private Action action;

}
