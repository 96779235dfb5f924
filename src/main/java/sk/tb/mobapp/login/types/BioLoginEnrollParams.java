/*
 * Serializable enrolment input made of a public key, a key id and a biometric method.
 */
package sk.tb.mobapp.login.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class BioLoginEnrollParams implements Serializable {

    /**
     * Bean Validation rejects a null key, but an empty array still passes.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    @NotNull
    private byte[] publicKey;
    /**
     * As an int this can never be null and reads 0 when unset, so no null check applies.
     */
    private int keyId;
    @NotNull
    private BioLoginMethod bioMethod;
}
