/*
 * Verification request pairing a biometric method with the challenge response bytes.
 */
package sk.tb.mobapp.login.types;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class BioLoginVerifyRequest {
    
    @NotNull
    private BioLoginMethod method;
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    @NotNull
    private byte[] challengeResponse;
}
