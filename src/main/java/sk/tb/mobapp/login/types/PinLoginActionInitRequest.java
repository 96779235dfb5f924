package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

/**
 * Starts confirming a login action by the PIN: the client's SRP value a.
 */
@Getter
@EqualsAndHashCode
public class PinLoginActionInitRequest implements Serializable {

    @AuditConversion(AuditConversionType.SECRET)
    private final byte[] a;

    @JsonCreator
    public PinLoginActionInitRequest(@JsonProperty("a") byte[] a) {
        this.a = Objects.requireNonNull(a);
    }
}
