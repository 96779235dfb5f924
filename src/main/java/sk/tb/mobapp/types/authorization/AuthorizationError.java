package sk.tb.mobapp.types.authorization;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.OperationId;

/**
 * An authorization failed: the server started the operation again with a new authorization request.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AuthorizationError implements Serializable {

    private OperationId operationId;
    private AuthorizationRequest reinitRequest;

}
