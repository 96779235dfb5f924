/*
 * Holds the hamk byte array; its getter is marked SECRET for audit conversion, and equality
 * compares the array by content.
 */
package sk.tb.mobapp.login.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class SrpVerification {
    private byte[] hamk;

    @AuditConversion(AuditConversionType.SECRET)
    public byte[] getHamk() {
        return hamk;
    }
}
