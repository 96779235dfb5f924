/*
 * Mutable, serializable parameters for moving an app identity, made of a device id string and two
 * byte arrays, with Lombok accessors and content-based equality.
 */
package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class AppIdMigrationParams implements Serializable {
    private String migrationDeviceId;
    /**
     * Lombok's onMethod_ puts the SECRET audit marking on the generated getter, not on the field,
     * and both byte arrays get it.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private byte[] migrationLrs;
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.SECRET))
    private byte[] migrationKey;

}
