/*
 * Request holding the required byte array ms; the explicit getter replaces Lombok's and carries
 * the SECRET audit-conversion marker.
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
public class SmsActivationVerifyRequest {

    @NotNull
    private byte[] ms;

    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getMs() {
        return ms;
    }
}
