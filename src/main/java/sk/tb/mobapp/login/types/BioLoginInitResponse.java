/*
 * Response holding one encrypted byte array whose getter carries the SECRET audit marking.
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
public class BioLoginInitResponse {
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private byte[] encryptedKeyAndChallenge;
}
