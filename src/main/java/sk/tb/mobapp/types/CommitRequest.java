package sk.tb.mobapp.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.authorization.AuthorizationResponse;

/**
 * Finishes an operation that an init call started; the authorization answers the init result's
 * authorization request.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CommitRequest implements Serializable {

    private OperationId operationId;
    private AuthorizationResponse authorization;

    public CommitRequest() {
    }

    public CommitRequest(OperationId operationId) {
        this(operationId, null);
    }

    public CommitRequest(OperationId operationId, AuthorizationResponse authorization) {
        this.operationId = Objects.requireNonNull(operationId);
        this.authorization = authorization;
    }

}
