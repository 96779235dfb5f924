/*
 * Success result that adds an encryptedSalt to the inherited hamk; callSuper makes equality also
 * compare the superclass's array.
 */
package sk.tb.mobapp.login.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SmsOk extends SrpVerification {
    private byte[] encryptedSalt;

    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getEncryptedSalt() {
        return encryptedSalt;
    }
}
