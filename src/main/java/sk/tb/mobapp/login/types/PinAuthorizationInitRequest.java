package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.OperationId;

/**
 * Starts authorizing an operation by the PIN: the operation and the client's SRP value a.
 */
@Getter
@EqualsAndHashCode
public class PinAuthorizationInitRequest implements Serializable {

    private final OperationId operationId;

    @AuditConversion(AuditConversionType.SECRET)
    private final byte[] a;

    @JsonCreator
    public PinAuthorizationInitRequest(@JsonProperty("operationId") OperationId operationId, @JsonProperty("a") byte[] a) {
        this.operationId = Objects.requireNonNull(operationId);
        this.a = Objects.requireNonNull(a);
    }
}
