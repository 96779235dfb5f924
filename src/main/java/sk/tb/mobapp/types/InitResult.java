package sk.tb.mobapp.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.authorization.AuthorizationRequest;

/**
 * Result of an init call: the operation to commit and how it is authorized.
 */
@Getter
@Setter
@EqualsAndHashCode
public class InitResult implements Serializable {

    private OperationId operationId;
    private AuthorizationRequest authorization;

}
