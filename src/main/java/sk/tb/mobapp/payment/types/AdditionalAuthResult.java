package sk.tb.mobapp.payment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;

/**
 * A further authorization that a payment needs.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AdditionalAuthResult implements Serializable {

    private OperationId operationId;
    private AuthorizationRequest authorization;

}
