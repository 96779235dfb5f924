/*
 * Base holder pairing an int saltKey with a required encryptedLrs byte array whose getter is
 * marked SECRET for audit conversion.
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
public class SetLrsBase {

    /**
     * Primitive, so an unset key reads as 0 rather than null.
     */
    private int saltKey;

    @NotNull
    private byte[] encryptedLrs;

    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getEncryptedLrs() {
        return encryptedLrs;
    }

}
